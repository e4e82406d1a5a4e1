/*
 * Sends a device search three times, one second apart. The sleeps block the running thread for
 * about three seconds.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.gamesdk.tv.ServiceLocator;

final class ScanDevicesTask implements Runnable {
	final UserMainDialog dialog;

	ScanDevicesTask(UserMainDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		int i=0;
		while (i<3) {
			ServiceLocator.getDeviceManager().sendSearch();
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			i++;
		}
	}
}
