/*
 * Requests a RongCloud user token as a signed form POST. The app key, nonce, timestamp and
 * signature go in headers, and the user ID, name and portrait URI go in the form body. Gson
 * decodes the reply into RongIMToken, delivered as an RxJava Observable.
 */
package com.lordalia.xiaoy.tv.server.model;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface ObtainTokenService {

	@FormUrlEncoded
	@POST("user/getToken.json")
	Observable<RongIMToken> obtainTokenObservable(@Header("RC-App-Key") String appKey,
											   @Header("RC-Nonce") String nonce,
											   @Header("RC-Timestamp") String timestamp,
											   @Header("RC-Signature") String signature,
											   @Field("userId") String userId,
											   @Field("name") String name,
											   @Field("portraitUri") String portraitUri);

	class Factory {
		/** System property with the address of RongCloud's server API, by default its own. */
		public static final String API_URL = "rongcloud.api.url";

		public static ObtainTokenService create() {
			// The base address is read from the rongcloud.api.url system property on each create()
			// call. Setting the property before that call redirects the client.
			Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty(API_URL, "https://api.cn.ronghub.com/"))
					.addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
			return retrofit.create(ObtainTokenService.class);
		}
	}
}
