/*
 * Runs an endless loop. Each pass sleeps for half the offline time and schedules a send with
 * arguments 1 and 21 and no payload to every controller's IP. It then times out controllers whose
 * last connect time is older than the offline time. It changes the owner's controller list and
 * reads its selected set and callback.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.gamesdk.connection.ConnectionManager;
import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.homesdk.Controller;

final class OfflineChecker
		implements Runnable
{
	final TvSessionManager owner;

	OfflineChecker(TvSessionManager tvsessionmanager)
	{
		owner = tvsessionmanager;
	}

	@Override
	public final void run()
	{
		while (true)
		{
			long offlineTime;
			// Without game info the offline time is 5000 ms, so a pass runs every 2.5 s.
			if (owner.gameInfo == null)
				offlineTime = 5000L;
			else
				offlineTime = owner.gameInfo.getOfflineTime();
			try
			{
				Thread.sleep(offlineTime / 2L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			int i = owner.controllers.size();
			while (i > 0)
			{
				String ip = ((Controller)owner.controllers.get(i - 1)).getIP();
				ConnectionManager.getInstance().scheduleSend(ip, 1, 21, new Object[0]);
				i--;
			}
			// Controllers silent for longer than the offline time are dropped, or marked offline if selected.
			int j = owner.controllers.size();
			// Walks from the end so that removing the current controller does not shift the ones
			// not yet visited.
			while (j > 0)
			{
				Controller controller = (Controller)owner.controllers.get(j - 1);
				long preConnectTime = controller.getDeivce().getPreConnectTime();
				j--;
				// A connect time of zero is never timed out.
				if (preConnectTime != 0L && System.currentTimeMillis() - preConnectTime > offlineTime)
				{
					if (!owner.selectedControllers.contains(controller))
					{
						owner.controllers.remove(controller);
						DeviceDiscovery.getInstance().removeDevice(controller.getDeivce());
						continue;
					}
					if (!controller.isOffline())
					{
						owner.callback.onOffline(controller);
						controller.setOffline(true);
					}
				}
			}
		}
	}
}
