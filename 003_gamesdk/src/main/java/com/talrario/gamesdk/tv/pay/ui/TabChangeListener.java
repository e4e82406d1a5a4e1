package com.talrario.gamesdk.tv.pay.ui;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	final PayPhoneDialog dialog;

	TabChangeListener(PayPhoneDialog payPhoneDialog) {
		dialog = payPhoneDialog;
	}

	/**
	 * tab1 and tab2 stop any voice playback, and tab3 re-enables the sound button. Any other tab
	 * id is ignored.
	 */
	@Override
	public final void onTabChanged(String tabId) {

		if (tabId.equals("tab1")) {
			if (dialog.voicePlaying)
				dialog.stopVoicePlay();
		} else if (tabId.equals("tab2")) {
			if (dialog.voicePlaying)
				dialog.stopVoicePlay();
		} else if (tabId.equals("tab3")) {
			dialog.voicePlayButton.setClickable(true);
		}
	}
}
