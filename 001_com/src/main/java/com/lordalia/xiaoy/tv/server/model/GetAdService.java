/*
 * Declares the placard lookup as a Retrofit form POST that sends gameId and channel. Gson turns
 * the JSON reply into an AdResult, delivered through an RxJava Observable. Factory builds the
 * client against a fixed base URL.
 */
package com.lordalia.xiaoy.tv.server.model;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface GetAdService {

	@FormUrlEncoded
	@POST("placardAction_getPlacardDetail")
	Observable<AdResult> getAdService(@Field("gameId") String gameId,@Field("channel") String channel);

	class Factory {
		public static GetAdService create() {
			Retrofit retrofit = new Retrofit.Builder().baseUrl("http://ads.example/wshouyou/")
					.addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
			return retrofit.create(GetAdService.class);
		}
	}
}
