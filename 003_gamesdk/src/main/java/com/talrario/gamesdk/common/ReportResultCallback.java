/*
 * Receives HTTP progress and result events as an HttpResultListener on behalf of the
 * CampaignReporter passed to its constructor.
 */
package com.talrario.gamesdk.common;

import com.talrario.gamesdk.http.HttpResultListener;
import com.talrario.gamesdk.http.Response;

final class ReportResultCallback implements HttpResultListener {

	ReportResultCallback(CampaignReporter campaignReporter) {
		this.owner = campaignReporter;
	}

	@Override
	public void onProgress(String tag, boolean inProgress) {

	}

	@Override
	public void onResult(String tag, Response response) {

	}
	
	/**
	 * Set once at construction and never reassigned.
	 */
	private final CampaignReporter owner;

}
