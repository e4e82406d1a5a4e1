/*
 * Keeps the TV side's registry of phone controllers and of those that joined the game, driven by
 * network messages. handle() receives each command: it stamps a known sender's contact time,
 * forwards game data to the callback, and runs the connect, join, leave and master-handover
 * exchanges. A controller enters the joined list by the join command or approvePlayer, and one
 * joined controller is master. setGameInfo, setCallback and loadIcon must run before devices are
 * found, because sendGameInfo and the join handling read those fields.
 */
package com.talrario.gamesdk.tv.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.discovery.DeviceListener;
import com.talrario.gamesdk.rpc.ConnectionListener;
import com.talrario.gamesdk.tv.NetworkChangeListener;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.mouse.MouseController;
import com.talrario.homesdk.Controller;
import com.talrario.homesdk.Device;
import com.talrario.homesdk.GameInfo;
import com.talrario.homesdk.HomeSDKCallback;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public final class UserManager implements DeviceListener,
		ConnectionListener, NetworkChangeListener {
	/**
	 * Created lazily by getInstance(). Construction registers listeners and starts the heartbeat
	 * thread.
	 */
	private static UserManager instance = null;
	Context context;
	private Controller master;
	GameInfo gameInfo;
	/**
	 * Every controller that has announced itself, joined or not. It is shared with HeartbeatTask
	 * and returned uncopied by getControllers().
	 */
	Vector<Controller> controllers = new Vector();
	/**
	 * Joined controllers in join order, each also in controllers. Index 0 becomes master when the
	 * master leaves.
	 */
	Vector<Controller> selectedControllers = new Vector();

	private Vector<SearchStateListener> statusListeners = new Vector();
	private Vector<PlayerListListener> dataListeners = new Vector();
	private Vector<ControllerEventListener> playerListeners = new Vector();

	HomeSDKCallback callback;

	/**
	 * 0 admits joiners at once, and any other value routes joins through onAskToJoin.
	 * onGameComplete sets 1 and reset sets -1.
	 */
	private int gameMode;

	private Bitmap mIcon;

	public static synchronized UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		return instance;
	}

	private UserManager() {
		ServiceLocator.getCommandServer().addListener(this);
		ServiceLocator.getDeviceManager().addListener(this);
		// The heartbeat loop never exits, so this thread lives as long as the process.
		new Thread(new HeartbeatTask(this)).start();

	}

	/**
	 * Flags the new master first, then demotes and notifies the previous one, tells list
	 * listeners, and notifies the new master last. Null only demotes. Passing the current master
	 * again skips the demotion and just resends its state.
	 */
	private void setMaster(Controller controller) {
		Controller previous = this.master;
		this.master = controller;
		if (controller != null) {
			controller.setMaster(true);
		}
		if ((previous != null) && (previous != controller)) {
			previous.setMaster(false);
			notifyMasterState(previous);
		}
		int i = this.dataListeners.size();
		while (i-- > 0) {
			this.dataListeners.get(i)
					.onListUpdate();
		}
		if (controller != null) {
			notifyMasterState(controller);
		}
	}

	/**
	 * Sends the controller its master flag as command 7, read after setMaster has updated it.
	 */
	private static void notifyMasterState(Controller controller) {
		ServiceLocator.getCommandServer().schedule(
				controller.getIP(),
				1,
				7,
				controller.isMaster());
	}

	/**
	 * Searches from the end and returns the matching controller or null. findControllerByIp does
	 * the same search.
	 */
	public final Controller getControllerByIp(String ip) {
		int i = this.controllers.size();
		while (i-- > 0) {
			Controller controller = this.controllers.get(i);
			if (controller.getIP().equals(ip)) {
				return controller;
			}
		}
		return null;
	}

	/**
	 * Duplicate registrations are ignored, so each listener is called once per event.
	 */
	public final void addStatusListener(SearchStateListener listener) {
		if (!this.statusListeners.contains(listener))
			this.statusListeners.add(listener);
	}

	public final void addDataListener(PlayerListListener listener) {
		if (!this.dataListeners.contains(listener))
			this.dataListeners.add(listener);
	}

	public final void addPlayerListener(ControllerEventListener listener) {
		if (!this.playerListeners.contains(listener))
			this.playerListeners.add(listener);
	}

	private static void sendConnectRequest(String ip) {
		ServiceLocator.getCommandServer().schedule(ip, 1, 1);
	}

	/**
	 * Resolves the sender and copies its profile from args. It looks up by IP first, then by uuid
	 * among known controllers, and otherwise builds a new controller, reusing a discovered Device
	 * if there is one. args needs at least ten entries: brand, model, msisdn, imsi, imei,
	 * resolution, name, uuid, TCP port, UDP port. The result is not added to controllers here.
	 */
	private Controller updateController(String ip, Object[] args) {
		Controller controller = findControllerByIp(ip);
		// false only when a known controller was found again by its uuid
		boolean notifyUpdate = true;
		String brand = args[0] == null ? null
				: (String) args[0];
		String model = args[1] == null ? null
				: (String) args[1];
		String msisdn = args[2] == null ? null
				: (String) args[2];
		String imsi = args[3] == null ? null
				: (String) args[3];
		String imei = args[4] == null ? null : (String) args[4];
		String resolution = args[5] == null ? null
				: (String) args[5];
		String deviceName = args[6] == null ? null : (String) args[6];
		String uuid = args[7] == null ? null
				: (String) args[7];
		// Missing ports become -1.
		int tcpPort = args[8] == null ? -1 : ((Integer)
				args[8]).intValue();
		int udpPort = args[9] == null ? -1 : ((Integer)
				args[9]).intValue();
		// An optional eleventh string replaces the msisdn from index 2.
		if ((args.length > 10) && (args[10] != null)) {
			if ((args[10] instanceof String)) {
				msisdn = (String) args[10];
			}
		}
		int i;
		if (controller == null) {
			i = this.controllers.size();
			while (i-- > 0) {
				controller = this.controllers.get(i);
				// A null uuid never matches, so an unknown IP without a uuid always gets a new
				// controller.
				if (uuid != null && uuid.equals(controller.getDeivce().getUuid())) {
					break;
				}
				// Resetting inside the loop leaves controller null when no uuid matches.
				controller = null;
			}
			if (controller != null) {
				notifyUpdate = false;
				Device device = controller.getDeivce();
				// The matched controller keeps its identity but takes the sender's new address and
				// ports.
				device.setIp(ip);
				device.setTcpPort(tcpPort);
				device.setUdpPort(udpPort);
			} else {
				Device device = ServiceLocator.getDeviceManager().findDeviceByIp(ip);
				if (device == null) {
					device = new Device("GameClient", deviceName,
							uuid, ip, tcpPort, udpPort);
				}
				controller = new Controller(device,
						brand, model, msisdn, imsi, imei, resolution);
			}
		}
		controller.setBrand(brand);
		controller.setModel(model);
		controller.setMsisdn(msisdn);
		controller.setImsi(imsi);
		controller.setImei(imei);
		controller.setResolution(resolution);
		// Joined controllers get onCtrlUpdate after a profile refresh.
		if (notifyUpdate && (this.selectedControllers.contains(controller))) {
			this.callback.onCtrlUpdate(controller);
		}
		return controller;
	}

	/**
	 * Adds only controllers not already present, judged by equals, so listeners hear
	 * onControllerAdded once per controller.
	 */
	private void addController(Controller controller) {
		GameLog.logDebug(this, "find device" + controller.getBrand(),true);
		if (!this.controllers.contains(controller)) {
			this.controllers.add(controller);
			int i = this.playerListeners.size();
			while (i-- > 0) {
				(this.playerListeners.get(i)).onControllerAdded(controller);
			}
		}
	}

	@Override
	public final void onDeviceFound(Device device) {
		// Only devices that have an IP and are not of type GameServer get game info and a connect
		// request.
		if (device.getIp() != null && !"GameServer".equals(device.getType())) {
			sendGameInfo(device.getIp());
			sendConnectRequest(device.getIp());
		}
	}

	@Override
	public final boolean handle(String ip, int type, int command, Object[] args) {
		int i;
		Controller controller = getControllerByIp(ip);
		if (controller != null) {
			controller.getDeivce().setPreConnectTime(System.currentTimeMillis());
			if (controller.isOffline()) {
				controller.setOffline(false);
				this.callback.onCtrlUpdate(controller);
			}
		}
		boolean handled;
		// For type 5, command 21 passes args[0] as bytes to onDataRecv, and data from an unknown
		// IP is only logged.
		if (type == 5) {
			switch (command) {
			case 21:
				if (controller == null) {
					GameLog.logDebug(this, "unknown device sends game data to the TV", true);
					break;
				}
				this.callback.onDataRecv(controller,
						(byte[]) args[0]);
				break;
			}
			handled = true;
		} else if (type == 1) {
			int joinResult;
			switch (command) {
			// HeartbeatTask sends this same command. From an unknown IP, it prompts a connect
			// request.
			case 21:
				if (controller==null) {
					sendConnectRequest(ip);
				}
				break;
			case 25:
				sendGameInfo(ip);
				if (controller==null) {
					sendConnectRequest(ip);
				}

				break;
			// Replies with the current game mode as command 10.
			case 26:
				ServiceLocator.getCommandServer().schedule(ip, 1, 10,
						this.gameMode);

				break;
			case 22:
				// Creates or refreshes the controller from its profile and adds it to the known
				// list.
				controller = updateController(ip, args);
				addController(controller);
				break;
			case 27:
				if (controller==null) {
					controller=updateController(ip, args);
					addController(controller);
				}

				// 11 joined, 12 too many players, 13 waiting for approval, -1 already joined
				if (!this.selectedControllers.contains(controller)) {
					// The player limit is checked before the mode, so a full game rejects without
					// asking. For example, a maximum of 4 with 4 joined gives 12.
					if (this.gameInfo.getMaxPlayers() <= this.selectedControllers
							.size()) {
						joinResult = 12;
					} else if (this.gameMode == 0) {
						// In mode 0, the first joiner becomes master before being added.
						if (this.selectedControllers.size() == 0) {
							setMaster(controller);
						}
						this.selectedControllers.add(controller);
						i = this.playerListeners.size();
						while (i-- > 0) {
							(this.playerListeners.get(i)).onPlayerJoined();
						}

						joinResult = 11;

					} else {
						this.callback.onAskToJoin(controller);
						joinResult = 13;
					}
				}else{
					joinResult =-1;
				}
				if ((joinResult != 11) && (joinResult != -1)) {
					if (joinResult == 12) {
						ServiceLocator.getCommandServer().schedule(
								ip,1,
								4,
								"\u73a9\u5bb6\u4eba\u6570\u8fbe\u5230\u4e0a\u9650");
					}
				}else{
					// For 11, the controller is already joined, so approvePlayer only sends the
					// approval with the master flag setMaster just set. For -1, approval is
					// resent. For 13, nothing is sent until the game calls approvePlayer.
					approvePlayer(ip, controller.isMaster());
				}

				break;
			case 29:
				if (controller != null) {
					// Leaving removes the controller from the game but keeps it in the known list.
					removeController(controller);
				}
				break;
			case 30:
				if (controller!=null) {
					setMaster(controller);
				}
				break;
			case 31:
				// args[0] is the new master's uuid. It is applied only when the sender is known
				// and the uuid matches a known controller.
				String uuid = (String) args[0];
				i = this.controllers.size();
				Controller found = null;
				while (i-- > 0) {
					found = this.controllers.get(i);
					if (uuid.equals(found.getDeivce().getUuid())) {
						break;
					}
					found = null;
				}
				if (controller != null && found != null) {
					setMaster(found);
				}
				break;
			case 32:
				if (controller!=null) {
					// Commands 32 and 33 both store args[0] as the sender's status and notify
					// search listeners. Status -1 is what makes a tap send start-game.
					controller.setStatus(((Integer) args[0]).intValue());
					i = this.statusListeners.size();
					while (i-- > 0)
						(this.statusListeners.get(i)).onSearchUpdate();
				}
				break;
			case 33:
				if (controller != null) {
					controller
							.setStatus(((Integer) args[0]).intValue());
					i = this.statusListeners.size();
					while (i-- > 0) {
						(this.statusListeners.get(i)).onSearchUpdate();
					}
				}
				break;
			}
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}

	/**
	 * Sends the game description as command 8, then the app icon as PNG bytes as command 9.
	 * gameInfo and mIcon must be set. PNG is lossless, so the quality of 100 has no effect.
	 */
	private void sendGameInfo(String ip) {
		ServiceLocator.getCommandServer().schedule(ip, 1, 8, gameInfo.getGameName(), Integer.valueOf(gameInfo.getGamePort()),
				Integer.valueOf(gameInfo.getGameCtrlId()), Integer.valueOf(gameInfo.getPlugResId()),gameInfo.getPlugId(),gameInfo.getPlugVCode(), Integer.valueOf(gameInfo.getGamePort()),
				Integer.valueOf(gameInfo.getMinPlayers()), Integer.valueOf(gameInfo.getMaxPlayers()),gameInfo.getSensorTypes(),Integer.valueOf(gameInfo.getGameMainCtrlId()),Long.valueOf(gameInfo.getOfflineTime()));

		GameLog.logDebug(this, "sendUserGameInfo : " + ip, true);

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		this.mIcon.compress(Bitmap.CompressFormat.PNG, 100,
				stream);
		byte[] bytes = stream.toByteArray();
		ServiceLocator.getCommandServer().schedule(ip, 1, 9, bytes);
	}

	public final void loadIcon(Context context) {
		// Decodes the application's launcher icon, which sendGameInfo sends.
		this.mIcon = BitmapFactory.decodeResource(context.getResources(),
				context.getApplicationInfo().icon);
	}

	public final void removeDataListener(PlayerListListener listener) {
		this.dataListeners.remove(listener);
	}

	public final void removePlayerListener(ControllerEventListener listener) {
		this.playerListeners.remove(listener);
	}

	public final void sendStartGame(Controller controller) {
		// Sends the game name as command 2. ControllerItemClickListener calls this for controllers
		// whose status is -1.
		ServiceLocator.getCommandServer().schedule(controller.getIP(), 1, 2,
				this.gameInfo.getGameName());
	}

	public final void kickController(Controller controller) {
		// Tells the phone first with command 5, then removes it like a voluntary leave.
		ServiceLocator.getCommandServer().schedule(controller.getIP(),
				1, 5);

		removeController(controller);
	}

	/**
	 * Runs the leave steps even for a controller that never joined, so onLogout and onPlayerLeft
	 * still fire. A leaving master hands over to the earliest joined player left; for example,
	 * joined [B, C] makes B master, and with none left, master is null.
	 */
	private void removeController(Controller controller) {
		boolean removed = this.selectedControllers.remove(controller);
		GameLog.logDebug(this, "remove phone = " + removed, true);
		if (controller.isMaster()) {
			// Clearing master before setMaster stops the leaving controller from being demoted and
			// notified a second time.
			this.master = null;
			controller.setMaster(false);
			if (this.selectedControllers.isEmpty())
				setMaster(null);
			else {
				setMaster(this.selectedControllers.get(0));
			}
		}
		this.callback.onLogout(controller);
		int i = this.playerListeners.size();
		while (i-- > 0)
			this.playerListeners.get(i).onPlayerLeft();
	}

	@Override
	public final void onNetworkChanged() {
		int i = this.playerListeners.size();
		while (i-- > 0) {
			this.playerListeners.get(i);
		}
	}

	public final void showMainDialog(Context context) {
		// A null context or a finishing Activity is ignored.
		if ((context != null)
				&& (!(context instanceof Activity)
						|| (!((Activity) context).isFinishing()))) {
			this.context = context;
			new Handler(Looper.getMainLooper()).post(
					new ShowDialogTask(this));
			((MouseController) ServiceLocator.getSystemEventManager()).setSdkShowing(true);
			if (usesMouse())
				((MouseController) ServiceLocator.getSystemEventManager()).sendMouseAction(0);
		}
	}

	public final void notifyPlayersChanged() {
		int i = this.playerListeners.size();
		while (i-- > 0)
			(this.playerListeners.get(i)).onConnectionChanged();
	}

	public final Controller getMaster() {
		return this.master;
	}

	/**
	 * Broadcasts the mode to every known controller, not only joined ones, then tells status
	 * listeners.
	 */
	private void setGameMode(int gameMode) {
		this.gameMode = gameMode;
		int i = this.controllers.size();
		while (i-- > 0) {
			ServiceLocator.getCommandServer().schedule((this.controllers.get(i)).getIP(),1, 10,
					this.gameMode);
		}

		i = this.statusListeners.size();
		while (i-- > 0)
			(this.statusListeners.get(i)).onDeviceUpdate();
	}

	public final Controller findControllerByIp(String ip) {
		int i = this.controllers.size();
		while (i-- > 0) {
			Controller controller = this.controllers.get(i);
			if (controller.getIP().equals(ip)) {
				return controller;
			}
		}
		return null;
	}

	public final void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public final void setCallback(HomeSDKCallback callback) {
		this.callback = callback;
	}

	/**
	 * Called from the join handler, or by the game after onAskToJoin. The first player is always
	 * made master. The approval goes out even for an unknown IP, but only a known controller that
	 * has not yet joined is added and reported.
	 */
	public final void approvePlayer(String ip, boolean isMaster) {
		if (selectedControllers.size() == 0) {
			isMaster = true;
		}
		ServiceLocator.getCommandServer().schedule(ip, 1, 3,
				isMaster, gameMode);

		Controller controller = findControllerByIp(ip);

		if (controller != null
				&& !selectedControllers.contains(controller)) {
			if (isMaster){
				setMaster(controller);
			}
			selectedControllers.add(controller);
			int i = playerListeners.size();
			while (i-- > 0) {
				playerListeners.get(i).onPlayerJoined();

			}
		}
	}

	public final void sendSetting(boolean enabled) {
		// Only the master receives the setting, and nothing is sent without one.
		if (this.master != null)
			ServiceLocator.getCommandServer().schedule(this.master.getIP(),
					1, 12,
					enabled);
	}

	/**
	 * Returns the live vector, so callers such as the dialog and HeartbeatTask see changes
	 * immediately.
	 */
	public final Vector<Controller> getSelectedControllers() {
		return this.selectedControllers;
	}

	public final Vector<Controller> getControllers() {
		return this.controllers;
	}

	public final HomeSDKCallback getCallback() {
		return this.callback;
	}

	public final void onGameComplete() {
		((MouseController) ServiceLocator.getSystemEventManager()).setSdkShowing(false);
		if (usesMouse()) {
			((MouseController) ServiceLocator.getSystemEventManager()).sendMouseAction(1);
		}
		// The callback gets a copy, so later changes to the joined list do not reach it.
		this.callback.onDisComplete(new Vector(this.selectedControllers));

		// Mode 1 routes later joins through onAskToJoin.
		setGameMode(1);
	}

	public final GameInfo getGameInfo() {
		return this.gameInfo;
	}

	// Control types 5 and 6, as the game's or its main control, drive the mouse pointer.
	private boolean usesMouse() {
		return (this.gameInfo.getGameCtrlId() == 5) || (this.gameInfo.getGameCtrlId() == 6)
				|| (this.gameInfo.getGameMainCtrlId() == 5) || (this.gameInfo.getGameMainCtrlId() == 6);
	}

	public final void reset() {
		if (usesMouse()) {
			((MouseController) ServiceLocator.getSystemEventManager()).sendMouseAction(3);
		}
		// The mode is broadcast before the lists are cleared, so the controllers still known
		// receive it.
		setGameMode(-1);
		controllers.clear();
		this.selectedControllers.clear();
	}


	/**
	 * Returns the IP of the matching controller nearest the end of the list, or null. A controller
	 * with a null IMEI never matches.
	 */
	public final String getIpByImei(String imei) {
		Controller terminal;
		int cCount = this.controllers.size();
		while (cCount-- > 0) {
			terminal = this.controllers
					.get(cCount);
			if (terminal.getImei() != null && terminal.getImei().equals(imei)) {
				return terminal.getIP();
			}
		}
		return null;
	}

}
