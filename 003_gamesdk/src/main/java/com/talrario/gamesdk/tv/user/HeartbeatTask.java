/*
 * Runs forever on the thread that UserManager's constructor starts. Every half offline period, it
 * schedules command 21 to each known controller and then checks when each one last reached the TV.
 * A joined controller that has been silent longer than the offline period is marked offline and
 * reported once. A silent controller that has not joined is dropped from the manager's list and
 * from device discovery.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.gamesdk.rpc.RpcEndpoint;
import com.talrario.homesdk.Controller;

final class HeartbeatTask implements Runnable {
	final UserManager mManager;

	HeartbeatTask(UserManager mManager) {
		this.mManager = mManager;
	}

	@Override
	public final void run() {
		while (true) {
			long offlineTime;
			int i;
			if (mManager.gameInfo == null) {
				// Without game info, the period defaults to 5000 ms, so messages go out every 2.5
				// s.
				offlineTime = 5000L;
			} else {
				offlineTime =mManager.gameInfo.getOfflineTime();
			}

			try {
				Thread.sleep(offlineTime / 2L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			i=mManager.controllers.size();
			while (i-- > 0) {
				Controller controller =mManager.controllers.get(i);
				RpcEndpoint.getInstance().schedule(controller.getIP(), 1, 21);
			}
			i = mManager.controllers.size();
			// Walking the indexes downward lets remove() drop the current element without skipping
			// the next one.
			while (i-- > 0) {
				Controller controller =mManager.controllers.get(i);
				long preConnectTime = controller.getDeivce().getPreConnectTime();
				// A zero pre-connect time is skipped. handle() stamps this time on every message
				// from a known controller.
				if ((preConnectTime != 0L)
						&& (System.currentTimeMillis() - preConnectTime > offlineTime)) {
					if (mManager.selectedControllers.contains(controller)) {
						// The offline flag makes onOffline fire once per silence. handle() clears
						// the flag when the controller speaks again.
						if (!controller.isOffline()) {
							mManager.callback.onOffline(controller);
							controller.setOffline(true);
						}

					} else {
						mManager.controllers.remove(controller);
						DeviceDiscovery.getInstance().removeDevice(controller.getDeivce());

					}
				}
			}
		}
	}
}
