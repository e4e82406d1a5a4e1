/*
 * Handles the reply to CampaignReporter.queryAntiRushLevel. It acts only on a successful response
 * that has data and the expected return code. It then scans the returned extension entries for the
 * antiRushLevel key and passes the parsed integer to TvHomeSDK.setAntiRushLevel, which is the only
 * state it changes.
 */
package com.talrario.gamesdk.common;

import android.text.TextUtils;

import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.reportEvent.ExecuteCampaignResponse;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

import java.util.List;

final class AntiRushLevelCallback implements HttpResultListener {

	AntiRushLevelCallback(CampaignReporter campaignReporter) {
		this.owner = campaignReporter;
	}

	@Override
	public void onProgress(String tag, boolean inProgress) {

	}

	@Override
	public void onResult(String tag, Response response) {
		if (response.getResponseCode() == Response.ResponseCode.Succeed
				&& response.getData() != null && response.getReturnCode().equals("1100020000")) {
			ExecuteCampaignResponse mSessionResponse = (ExecuteCampaignResponse) response.getData();
			List<NamedParamsBean> extensionInfo = mSessionResponse.getExtensionInfo();
			if (extensionInfo != null && extensionInfo.size() != 0) {
				for (NamedParamsBean bean : extensionInfo) {
					if (bean.getKey().equals("antiRushLevel")) {
						// Empty values and the value 999 are passed over without breaking, so a
						// later antiRushLevel entry can still be applied. The first accepted entry
						// ends the loop even when parsing it fails.
						if (!TextUtils.isEmpty(bean.getValue().toString()) && !bean.getValue().toString().equals("999")) {
							try {
								TvHomeSDK.setAntiRushLevel(Integer.parseInt(bean.getValue().toString()));
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							break;
						}
					}
				}
			}
		}
	}
	
	private final CampaignReporter owner;

}
