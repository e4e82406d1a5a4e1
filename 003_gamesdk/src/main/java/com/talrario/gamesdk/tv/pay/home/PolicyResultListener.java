/*
 * Sets the manager's temporary billing policy to 4 when the result parses to the integer 1. Any
 * other value leaves it as it was.
 */
package com.talrario.gamesdk.tv.pay.home;

import com.talrario.gamesdk.tv.pay.callback.StringResultCallback;

final class PolicyResultListener implements StringResultCallback {

	final PayBillingManager manager;
	
	PolicyResultListener(PayBillingManager manager){
		this.manager = manager;
	}
	
	@Override
	public void onResult(String result) {
		if (Integer.parseInt(result) == 1) {
			manager.mBillingPolicyTemp = 4;
		}
	}
}
