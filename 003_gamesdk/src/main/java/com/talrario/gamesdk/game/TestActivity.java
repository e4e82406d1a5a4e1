/*
 * Test screen that inflates activity_main and then calls discoverCtrls on a new TvHomeSDK, passing
 * this activity.
 */
package com.talrario.gamesdk.game;

import android.app.Activity;
import android.os.Bundle;

import com.talrario.gamesdk.R;

public class TestActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		TvHomeSDK tvHomeSDK = new TvHomeSDK();
		tvHomeSDK.discoverCtrls(this);
	}
}
