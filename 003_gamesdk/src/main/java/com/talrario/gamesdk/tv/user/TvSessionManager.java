/*
 * Process-wide session state for a TV game. It learns about controller phones from discovery
 * events and from the commands that the command server passes to handle. It keeps every known
 * controller plus the joined subset, with at most one master, and answers each phone through the
 * command server with type 1 commands. Joins, leaves, master changes and status updates go to
 * three listener lists and to the HomeSDKCallback. setCallback, setGameInfo and loadIcon must run
 * before discovery or commands arrive, since handle, sendGameInfo and onDeviceFound dereference
 * callback, gameInfo and icon.
 */
package com.talrario.gamesdk.tv.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.connection.CommandHandler;
import com.talrario.gamesdk.discovery.DeviceListener;
import com.talrario.gamesdk.tv.ConnectivityListener;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.mouse.MouseController;
import com.talrario.homesdk.Controller;
import com.talrario.homesdk.Device;
import com.talrario.homesdk.GameInfo;
import com.talrario.homesdk.HomeSDKCallback;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public final class TvSessionManager implements DeviceListener, CommandHandler, ConnectivityListener {

    /**
     * Created lazily by getInstance. The constructor registers the instance with the command
     * server and the device manager, so creating it starts the flow of events.
     */
    private static TvSessionManager instance;

    Context context;
    HomeSDKCallback callback;
    GameInfo gameInfo;

    /**
     * Every controller seen, joined or not. This class removes entries only in resetGame, which
     * clears them all.
     */
    Vector controllers = new Vector();
    /**
     * Joined controllers in join order; when the master leaves, the first remaining entry is
     * promoted.
     */
    Vector selectedControllers = new Vector();

    /**
     * Last mode sent by broadcastJoinMode, also echoed in select replies. It starts at 0; in a
     * join request, 0 admits the phone at once and any other value asks the callback.
     */
    private int joinMode;
    /**
     * At most one master; updateMaster keeps this field and each controller's master flag in step.
     */
    private Controller masterController;
    private Bitmap icon;
    /**
     * statusListeners get join-mode and status changes, stateListeners get master changes, and
     * controllerListeners get found, joined, removed and changed events.
     */
    private Vector statusListeners = new Vector();
    private Vector stateListeners = new Vector();
    private Vector controllerListeners = new Vector();

    /**
     * Method: getInstance
     */
    public static synchronized TvSessionManager getInstance() {
        // Synchronized so two threads cannot each build an instance and register it twice.
        if (instance == null) {
            instance = new TvSessionManager();
        }
        return instance;
    }

    public final void loadIcon(Context context) {
        // The decoded application icon is later PNG-encoded and sent to each phone by
        // sendGameInfo, so this must run first.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        this.icon = bitmap;
    }

    private TvSessionManager() {
        ServiceLocator.getCommandServer().addHandler(this);
        ServiceLocator.getDeviceManager().addListener(this);
        // OfflineChecker is started on its own thread, once, since the constructor is reached only
        // through getInstance.
        new Thread(new OfflineChecker(this)).start();
    }

    public final void startGame(Context context) {
        // The context is stored before the launcher is posted, so it is set when DialogLauncher
        // runs. Posting to the main looper lets startGame be called from any thread.
        this.context = context;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new DialogLauncher(this));

        ((MouseController) ServiceLocator.getSystemEventManager()).setSdkShowing(true);
        // controller ids 5 and 6 drive the mouse pointer
        if (usesMouse()) {
            ((MouseController) ServiceLocator.getSystemEventManager()).sendMouseAction(0);
        }
    }

    /**
     * Method: setCallback(HomeSDKCallback callback)
     */
    public final void setCallback(HomeSDKCallback callback) {
        this.callback = callback;
    }

    /**
     * Method: getCallback()
     */
    public final HomeSDKCallback getCallback() {
        return this.callback;
    }

    /**
     * Method: setGameInfo(GameInfo gameInfo)
     */
    public final void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * Method: getGameInfo()
     */
    public final GameInfo getGameInfo() {
        return this.gameInfo;
    }

    // Control types 5 and 6, as the game's or its main control, drive the mouse pointer.
    private boolean usesMouse() {
        return gameInfo.getGameCtrlId() == 5 || gameInfo.getGameCtrlId() == 6
                || gameInfo.getGameMainCtrlId() == 5 || gameInfo.getGameMainCtrlId() == 6;
    }

    /**
     * Method: resetGame
     */
    public final void resetGame() {
        // The mouse action and the join mode -1 go out before the lists are cleared, so every
        // known phone still receives the mode.
        if (usesMouse()) {
            ((MouseController) ServiceLocator.getSystemEventManager()).sendMouseAction(3);
        }
        broadcastJoinMode(-1);
        controllers.clear();
        selectedControllers.clear();
    }

    public final void finishGame() {
        ((MouseController) ServiceLocator.getSystemEventManager()).setSdkShowing(false);
        if (usesMouse()) {
            ((MouseController) ServiceLocator.getSystemEventManager()).sendMouseAction(1);
        }
        // The callback gets a copy of the joined list, so later changes to selectedControllers do
        // not reach it. Unlike resetGame, this keeps both lists.
        callback.onDisComplete(new Vector(selectedControllers));
        broadcastJoinMode(1);
    }

    /**
     * Method: getControllerByIp(String ip)
     */
    public final Controller getControllerByIp(String ip) {
        // Scans from the last entry backwards, so the most recently added match wins, and returns
        // null when no controller has this IP. findControllerByIp below does the same.
        Controller playerInfo = null;
        int controllerCount = controllers.size();
        while (controllerCount-- > 0) {
            Controller pInfo = (Controller) controllers.get(controllerCount);
            if (pInfo.getIP().equals(ip)) {
                playerInfo = (Controller) controllers.get(controllerCount);
                break;
            }
        }
        return playerInfo;
    }

    /**
     * Method: findIpByImei(String imei)
     */
    public final String findIpByImei(String imei) {
        String ip = null;
        int controllerCount = controllers.size();
        while (controllerCount-- > 0) {
            Controller controller = (Controller) controllers.get(controllerCount);
            // Controllers without an IMEI are skipped; null is returned when none match.
            if (controller.getImei() != null && controller.getImei().equals(imei)) {
                ip = ((Controller) controllers.get(controllerCount)).getIP();
                break;
            }
        }
        return ip;
    }

    /**
     * Method: findControllerByIp(String ip)
     */
    public final Controller findControllerByIp(String ip) {
        Controller playerInfo = null;
        int controllerCount = controllers.size();
        while (controllerCount-- > 0) {
            Controller controller = (Controller) controllers.get(controllerCount);
            if (controller.getIP().equals(ip)) {
                playerInfo = controller;
                break;
            }
        }
        return playerInfo;
    }

    /**
     * Method: getControllers()
     */
    public final Vector getControllers() {
        // Returns the live Vector, not a copy, so changes made by callers alter the session's
        // state.
        return controllers;
    }

    /**
     * Method: addControllerListener(ControllerListener controllerListener)
     */
    public final void addControllerListener(ControllerListener controllerListener) {
        if (!controllerListeners.contains(controllerListener)) {
            controllerListeners.add(controllerListener);
        }
    }

    /**
     * Method: removeControllerListener(ControllerListener controllerListener)
     */
    public final void removeControllerListener(ControllerListener controllerListener) {
        controllerListeners.remove(controllerListener);
    }

    /**
     * Method: updateController(String ip, Object[] args)
     */
    private Controller updateController(String ip, Object[] args) {
        // Expects the ten-slot layout checked by isControllerInfo. Slots 0 to 7 are strings for
        // brand, model, msisdn, imsi, imei, resolution, device type and device UUID. Slots 8 and 9
        // are the Integer TCP and UDP ports, with a null port read as -1.
        Controller controller = findControllerByIp(ip);
        String brand = args[0] == null ? null : (String) args[0];
        String model = args[1] == null ? null : (String) args[1];
        String msisdn = args[2] == null ? null : (String) args[2];
        String imsi = args[3] == null ? null : (String) args[3];
        String imei = args[4] == null ? null : (String) args[4];
        String resolution = args[5] == null ? null : (String) args[5];
        String type = args[6] == null ? null : (String) args[6];
        String deviceUuid = args[7] == null ? null : (String) args[7];
        int tcpPort = args[8] == null ? -1 : ((Integer) args[8]).intValue();
        int udpPort = args[9] == null ? -1 : ((Integer) args[9]).intValue();
        // An optional eleventh String slot overrides the msisdn from slot 2.
        if ((args.length > 10) && (args[10] != null) && (args[10] instanceof String)) {
            msisdn = (String) args[10];
        }
        boolean changed = true;
        // The lookup tries the IP first, then the device UUID, then builds a new controller. A
        // UUID match means the phone came back on a new address, so its device's IP and ports are
        // updated and changed becomes false. A new controller reuses the device manager's Device
        // for this IP when one exists.
        if (controller == null) {
            changed = false;
            int controllerCount = controllers.size();
            controller = null;
            while (controllerCount-- > 0) {
                Controller candidate = (Controller) controllers.get(controllerCount);
                if (deviceUuid != null && deviceUuid.equals(candidate.getDeivce().getUuid())) {
                    controller = (Controller) controllers.get(controllerCount);
                    break;
                }
            }
            if (controller == null) {
                changed = true;
                Device device = ServiceLocator.getDeviceManager().findDevice(ip);
                if (device == null) {
                    device = new Device("GameClient", type, deviceUuid, ip, tcpPort, udpPort);
                }
                controller = new Controller(device, brand, model, msisdn, imsi, imei, resolution);
            } else {
                changed = false;
                Device device = controller.getDeivce();
                device.setIp(ip);
                device.setTcpPort(tcpPort);
                device.setUdpPort(udpPort);
            }
        }
        controller.setBrand(brand);
        controller.setModel(model);
        controller.setMsisdn(msisdn);
        controller.setImsi(imsi);
        controller.setImei(imei);
        controller.setResolution(resolution);
        // The profile fields are overwritten on every path. The callback hears of it only when the
        // controller was found by IP or newly built and is already in the joined list.
        if (changed && selectedControllers.contains(controller)) {
            callback.onCtrlUpdate(controller);
        }
        return controller;
    }

    private void updateMaster(Controller controller) {
        // The old master is demoted and told before listeners run, and the new master is told
        // last; passing null just clears the master. Passing the current master again skips the
        // demotion but still resends its state.
        Controller oldController = masterController;
        masterController = controller;
        if (controller != null) {
            controller.setMaster(true);
        }
        if ((oldController != null) && (oldController != controller)) {
            oldController.setMaster(false);
            sendMasterState(oldController);
        }
        int listenerCount = stateListeners.size();
        while (listenerCount-- > 0) {
            ((ConnectionListener) stateListeners.get(listenerCount)).onMasterChanged();
        }
        if (controller != null) {
            sendMasterState(controller);
        }
    }

    /**
     * A null element counts as present, so callers that need a value also check that args[index]
     * is not null.
     */
    private static boolean hasArg(Object[] args, int index, Class type) {
        return args != null && index < args.length
                && (args[index] == null || type.isInstance(args[index]));
    }

    private static boolean isControllerInfo(Object[] args) {
        // Checks only the ten slots that updateController always reads; slot 10 is type-checked
        // there.
        if (args == null || args.length < 10) {
            return false;
        }
        for (int i = 0; i < 8; i++) {
            if (!hasArg(args, i, String.class)) {
                return false;
            }
        }
        return hasArg(args, 8, Integer.class) && hasArg(args, 9, Integer.class);
    }

    private static void sendHandshake(String ip) {
        // Every outgoing message uses type 1 with the command code as the third argument; this one
        // carries no arguments.
        ServiceLocator.getCommandServer().handle(ip, 1, 1, new Object[0]);
    }

    private static void sendMasterState(Controller controller) {
        // Carries the controller's current master flag, so set the flag before calling.
        ServiceLocator.getCommandServer().handle(controller.getIP(), 1, 7, new Object[]{controller.isMaster()});
    }

    public final void sendLockState(boolean isLocked) {
        // Only the master receives the lock state; with no master, nothing is sent.
        if (masterController != null) {
            ServiceLocator.getCommandServer().handle(masterController.getIP(), 1, 12, new Object[]{Boolean.valueOf(isLocked)});
        }
    }

    private void sendGameInfo(String address) {
        // Sends the game description as command 8, then the icon as PNG bytes as command 9. The
        // game port fills two slots of the description, so keep the slot order unchanged.
        ServiceLocator.getCommandServer().handle(address, 1, 8,
                new Object[]{gameInfo.getGameName(),
                        gameInfo.getGamePort(), gameInfo.getGameCtrlId(),
                        gameInfo.getPlugResId(), gameInfo.getPlugId(), gameInfo.getPlugVCode(), gameInfo.getGamePort(),
                        gameInfo.getMinPlayers(), gameInfo.getMaxPlayers(), gameInfo.getSensorTypes(), gameInfo.getGameMainCtrlId(),
                        gameInfo.getOfflineTime()});
        GameLog.log(this, "sendUserGameInfo : " + address, true, 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] imgByte = out.toByteArray();
        ServiceLocator.getCommandServer().handle(address, 1, 9, new Object[]{imgByte});
    }

    private void broadcastJoinMode(int mode) {
        // The mode is stored before sending, so later select replies and mode queries use it too.
        // Every known controller, joined or not, is told.
        joinMode = mode;
        int controllerCount = controllers.size();
        while (controllerCount-- > 0) {
            ServiceLocator.getCommandServer().handle(((Controller) controllers.get(controllerCount)).getIP(), 1, 10,
                    new Object[]{Integer.valueOf(joinMode)});
        }
        int listenerCount = statusListeners.size();
        while (listenerCount-- > 0) {
            ((StatusListener) statusListeners.get(listenerCount)).onJoinModeChanged();
        }
    }

    private void addController(Controller controller) {
        GameLog.log(this, "find device" + controller.getBrand(), true, 2);
        // Duplicates, judged by Vector.contains and so by Controller.equals, are ignored and raise
        // no onControllerFound.
        if (!controllers.contains(controller)) {
            controllers.add(controller);
            int controllerListenerCount = controllerListeners.size();
            while (controllerListenerCount-- > 0) {
                ((ControllerListener) controllerListeners.get(controllerListenerCount)).onControllerFound(controller);
            }
        }
    }

    /**
     * Method: removeController(Controller controller)
     */
    private void removeController(Controller controller) {
        // The controller leaves only the joined list; it stays in controllers.
        boolean deleted = selectedControllers.remove(controller);
        GameLog.log(this, "remove phone = " + deleted, true, 2);
        // masterController is nulled and the flag cleared before updateMaster, so the leaving
        // phone is not sent a master state. The first remaining joined controller, if any, becomes
        // master.
        if (controller.isMaster()) {
            masterController = null;
            controller.setMaster(false);
            if (!selectedControllers.isEmpty()) {
                updateMaster((Controller) selectedControllers.get(0));
            } else {
                updateMaster(null);
            }
        }
        callback.onLogout(controller);
        int controllerListenerCount = controllerListeners.size();
        while (controllerListenerCount-- > 0) {
            ((ControllerListener) controllerListeners.get(controllerListenerCount)).onControllerRemoved();
        }
    }

    /**
     * Method: getMasterController()
     */
    public final Controller getMasterController() {
        return masterController;
    }

    /**
     * Method: notifyControllersChanged()
     */
    public final void notifyControllersChanged() {
        int controllerListenerCount = controllerListeners.size();
        while (controllerListenerCount-- > 0) {
            ((ControllerListener) controllerListeners.get(controllerListenerCount)).onControllersChanged();
        }
    }

    /**
     * Method: getSelectedControllers()
     */
    public final Vector getSelectedControllers() {
        // Live joined list, not a copy; the device list reads it directly.
        return selectedControllers;
    }

    /**
     * Method: addStateListener(ConnectionListener connectionListener)
     */
    public final void addStateListener(ConnectionListener connectionListener) {
        if (!stateListeners.contains(connectionListener)) {
            stateListeners.add(connectionListener);
        }
    }

    /**
     * Method: removeStateListener(ConnectionListener connectionListener)
     */
    public final void removeStateListener(ConnectionListener connectionListener) {
        stateListeners.remove(connectionListener);
    }

    public final void sendGameInvite(Controller controller) {
        ServiceLocator.getCommandServer().handle(controller.getIP(), 1, 2, new Object[]{gameInfo.getGameName()});
    }

    public final void kickController(Controller controller) {
        // The phone is told first, then dropped from the joined list and reported through
        // onLogout. It remains among the known controllers.
        ServiceLocator.getCommandServer().handle(controller.getIP(), 1, 5, new Object[0]);
        removeController(controller);
    }

    public final void selectController(String ip, boolean master) {
        // The first controller to join always becomes master. The reply with the master flag and
        // join mode goes out in every case, but the controller is added and announced only when it
        // is known by IP and not yet joined.
        boolean isMaster = (selectedControllers.size() == 0) || master;
        ServiceLocator.getCommandServer().handle(ip, 1, 3, new Object[]{isMaster, joinMode});
        Controller controller = findControllerByIp(ip);
        if ((controller != null) && (!selectedControllers.contains(controller))) {
            if (isMaster) {
                updateMaster(controller);
            }
            selectedControllers.add(controller);
            int controllerListenerCount = controllerListeners.size();
            while (controllerListenerCount-- > 0) {
                ((ControllerListener) controllerListeners.get(controllerListenerCount)).onControllerJoined();
            }
        }
    }

    /**
     * Method: addStatusListener(StatusListener statusListener)
     */
    public final void addStatusListener(StatusListener statusListener) {
        if (!statusListeners.contains(statusListener)) {
            statusListeners.add(statusListener);
        }
    }

    /**
     * Entry point for every message from the command server. Any message from a known IP refreshes
     * its last-contact time and brings an offline controller back online. Type 5 carries game data
     * and type 1 carries session control. Other types return false, while every type 1 or 5
     * message returns true, even with an unknown command.
     */
    @Override
    public final boolean handle(String ip, int type, int command, Object[] args) {
        boolean handled = false;
        Controller controller = getControllerByIp(ip);
        if (controller != null) {
            controller.getDeivce().setPreConnectTime(System.currentTimeMillis());
            if (controller.isOffline()) {
                controller.setOffline(false);
                callback.onCtrlUpdate(controller);
            }
        }
        if (type != 5) {
            if (type == 1) {
                switch (command) {
                    // Unknown senders get a handshake; known ones are ignored.
                    case 21:
                        if (controller == null) {
                            sendHandshake(ip);
                        }
                        handled = true;
                        break;
                    // Game info goes to any sender, the handshake only to unknown ones.
                    case 25:
                        sendGameInfo(ip);
                        if (controller == null) {
                            sendHandshake(ip);
                        }
                        handled = true;
                        break;
                    case 31:
                        // Makes the known controller with the given device UUID master, but only
                        // when the sender itself is known.
                        if (hasArg(args, 0, String.class) && args[0] != null) {
                            String uuid = (String) args[0];
                            Controller player = null;
                            int i = controllers.size();
                            while (i-- > 0) {
                                Controller findController = (Controller) controllers.get(i);
                                if (uuid.equals(findController.getDeivce().getUuid())) {
                                    player = (Controller) controllers.get(i);
                                    break;
                                }
                            }
                            if (controller != null && player != null) {
                                updateMaster(player);
                            }
                        }
                        handled = true;
                        break;
                    case 22:
                        // Registers or updates the sender without joining it; malformed argument
                        // lists are ignored.
                        if (isControllerInfo(args)) {
                            Controller newController = updateController(ip, args);
                            addController(newController);
                        }
                        handled = true;
                        break;
                    case 27:
                        // An unknown sender must supply controller info, or the request is dropped
                        // without a reply.
                        if (controller == null) {
                            if (!isControllerInfo(args)) {
                                handled = true;
                                break;
                            }
                            controller = updateController(ip, args);
                            addController(controller);
                        }
                        // joinResult is -1 when the phone has already joined, 11 when it is
                        // admitted now, 12 when the game is full and 13 when the decision is left
                        // to the callback. With maxPlayers 4 and four joined, the result is 12 and
                        // the phone gets command 4 with a fixed message. With 13, no reply is sent
                        // here.
                        int joinResult = -1;
                        if (!selectedControllers.contains(controller)) {
                            int maxPlayers = gameInfo.getMaxPlayers();
                            if (maxPlayers <= selectedControllers.size()) {
                                joinResult = 12;
                            } else if (joinMode == 0) {
                                if (selectedControllers.size() == 0) {
                                    updateMaster(controller);
                                }
                                selectedControllers.add(controller);
                                int controllerListenerCount = controllerListeners.size();
                                while (controllerListenerCount-- > 0) {
                                    ((ControllerListener) controllerListeners.get(controllerListenerCount)).onControllerJoined();
                                }
                                joinResult = 11;
                            } else {
                                callback.onAskToJoin(controller);
                                joinResult = 13;
                            }
                        }
                        // Admitted or already joined phones get a select reply. Since the
                        // controller is already in the list, selectController only resends its
                        // master flag and the join mode.
                        if (joinResult == 11 || joinResult == -1) {
                            selectController(ip, controller.isMaster());
                        } else if (joinResult == 12) {
                            ServiceLocator.getCommandServer().handle(ip, 1, 4, new Object[]{"\u73a9\u5bb6\u4eba\u6570\u8fbe\u5230\u4e0a\u9650"});
                        }
                        handled = true;
                        break;
                    case 26:
                        // Replies with the current join mode to the sender only.
                        ServiceLocator.getCommandServer().handle(ip, 1, 10, new Object[]{Integer.valueOf(joinMode)});
                        handled = true;
                        break;
                    case 29:
                        if (controller != null) {
                            removeController(controller);
                        }
                        handled = true;
                        break;
                    case 30:
                        if (controller != null) {
                            updateMaster(controller);
                        }
                        handled = true;
                        break;
                    case 32:
                        // Commands 32 and 33 are handled alike: the Integer in slot 0 becomes the
                        // controller's status, then the status listeners are told.
                        if (controller != null && hasArg(args, 0, Integer.class) && args[0] != null) {
                            controller.setStatus(((Integer) args[0]).intValue());
                            int statusListenerCount = statusListeners.size();
                            while (statusListenerCount-- > 0) {
                                ((StatusListener) statusListeners.get(statusListenerCount)).onStatusChanged();
                            }
                        }
                        handled = true;
                        break;
                    case 33:
                        if (controller != null && hasArg(args, 0, Integer.class) && args[0] != null) {
                            controller.setStatus(((Integer) args[0]).intValue());
                            int statusListenerCount = statusListeners.size();
                            while (statusListenerCount-- > 0) {
                                ((StatusListener) statusListeners.get(statusListenerCount)).onStatusChanged();
                            }
                        }
                        handled = true;
                        break;
                    default:
                        handled = true;
                        break;
                }
            }
        } else {
            switch (command) {
                case 21:
                    if (controller != null) {
                        // A known controller's byte array is passed to the callback; data from
                        // unknown IPs is only logged.
                        if (hasArg(args, 0, byte[].class)) {
                            byte[] data = (byte[]) args[0];
                            callback.onDataRecv(controller, data);
                        }
                    } else {
                        GameLog.log(this, "unknown device sends game data to the TV", true, 2);
                    }
                    handled = true;
                    break;
                default:
                    handled = true;
                    break;
            }
        }
        return handled;
    }

    /**
     * Method: onDeviceFound(Device device)
     */
    @Override
    public final void onDeviceFound(Device device) {
        // Devices without an IP, and those typed GameServer, are skipped. The others get game info
        // and then a handshake, which needs gameInfo and icon to be set.
        if ((device.getIp() != null) && (!"GameServer".equals(device.getType()))) {
            sendGameInfo(device.getIp());
            sendHandshake(device.getIp());
        }
    }

    /**
     * Method: onConnectivityChanged()
     */
    @Override
    public final void onConnectivityChanged() {
        int controllerListenerCount = controllerListeners.size();
        while (controllerListenerCount-- > 0) {
            controllerListeners.get(controllerListenerCount);
        }
    }
}
