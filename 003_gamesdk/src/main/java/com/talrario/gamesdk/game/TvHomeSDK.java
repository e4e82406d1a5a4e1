/*
 * Entry point a TV game calls to run the SDK: initHomeSDK puts the game info, callback and context
 * in static fields, plays a three-second video overlay, and listens for start and kill broadcasts.
 * It then wires the controller, mouse, plugin and billing services from ServiceLocator and starts
 * device discovery under a Wi-Fi multicast lock. When the overlay ends, the game either starts at
 * once or goes through controller discovery. Gamepad visibility changes pass through a main-thread
 * Handler that shows the key map and resumes, or closes it and pauses. exitGame sends an exit
 * report to the billing handler and ends the process when billing answers with message 174.
 * initHomeSDK must run first, since most methods read the static state it sets.
 */
package com.talrario.gamesdk.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import com.talrario.billingsdk.domain.ReportInfo;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.gamesdk.display.ScreenInfo;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.NetworkMonitor;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.center.TvInstallCenter;
import com.talrario.gamesdk.tv.mouse.MouseController;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.tv.plugin.PluginServer;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.homesdk.Controller;
import com.talrario.homesdk.Device;
import com.talrario.homesdk.GameInfo;
import com.talrario.homesdk.HomeSDKCallback;
import com.talrario.homesdk.PaymentInfo;
import com.openpad.api.OPD_Agent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

/**
 * Instance methods act for the game; the static fields hold state that other SDK classes read and
 * write through the static getters and setters below.
 */
public class TvHomeSDK implements OPD_Agent.OPD_OnGamePadVisiableChangedListener {

    /**
     * The version string getHomeSdkVersion logs and returns.
     */
    private static final String VERSION = "15";

    /**
     * Built once by initReportInfo and shared for the whole process; exitGame overwrites its event
     * fields in place, so cloneReportInfo exists to take a snapshot.
     */
    private static ReportInfo sReportInfo;

    /**
     * Broadcast action that makes this instance exit, but only when another process sends it (see
     * the senderPid check in the receiver).
     */
    private static final String GAME_START_ACTION = "cm.game.sdk.start.action";
    /**
     * initHomeSDK sends this action before it registers its own receiver for it; any receiver
     * already listening stops its services and exits.
     */
    private static final String KILL_ACTION = "cm.game.sdk.kill.action";
    /**
     * Fallback result of getLocalIpAddress, and the text it uses to filter out loopback addresses.
     */
    private static final String LOCALHOSTS = "127.0.0.1";

    /**
     * sContext, sCallback and sGameInfo stay null until initStaticVariable runs at the start of
     * initHomeSDK.
     */
    static Context sContext;
    static HomeSDKCallback sCallback;
    static GameInfo sGameInfo;

    /**
     * Guard for pay: set to true before a payment starts, and pay refuses new payments while it is
     * true.
     */
    static boolean sIsPaying = false;
    static Dialog sHelpDialog = null;
    /**
     * Runs on the main looper so dialogs can be shown. Message 1 (gamepad hidden) opens a mode-2
     * key map dialog if no help dialog is recorded, then resumes the game. Any other code (0,
     * gamepad visible) dismisses and clears the help dialog, then pauses the game.
     */
    static Handler sShowDialogHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (sHelpDialog == null) {
                    new GameKeyMapDialog(sContext, sCallback, 2).show();
                }
                sCallback.onGameResume();

            } else {
                if (sHelpDialog != null) {
                    sHelpDialog.dismiss();
                    setHelpDialog(null);
                }
                sCallback.onGamePause();
            }
        }
    };

    /**
     * Start time in milliseconds, set through setsTime; exitGame turns the time since then into
     * whole seconds.
     */
    private static long sTime;
    private static MediaPlayer sMediaPlayer;
    private static String sMacAddr;

    /**
     * Created lazily by getsSPreferences, or set directly at the end of initHomeSDK; both use the
     * "sdk_local_config" file.
     */
    private static SharedPreferences sSPreferences;
    /**
     * Preferences file that initHomeSDK clears on every start.
     */
    private static final String GAME_CENTER_MANAGER_DATA = "game_center_manager_data";

    private static final String BOOT_ANIMATION_FILE = "boot_movie.mov";

    /**
     * True during the loading overlay; discoverCtrls does nothing while it is set.
     */
    boolean mIsAniming = false;

    BroadcastReceiver mKillReciver;
    private static final int DEFAULT_CPPARAM_LENGTH = 16;
    /**
     * initCurrentDevice keeps only this many trailing characters of the UUID as the device name.
     */
    private static final int DEFAULT_UUID_LENGTH = 10;
    /**
     * Passed to the install center's prompt on the first discoverCtrls call that gets past the
     * animation check, then set to false for good.
     */
    private static boolean sIsFirst = true;

    GameKeyMapDialog mGameKeyDialog;

    /**
     * Acquired in allowMulticast before discovery starts, and released during the exit teardown if
     * still held.
     */
    private WifiManager.MulticastLock mMulticastLock;

    /** Set by the campaign query from the assets: a test build. */
    public static boolean isTestVer;
    /** Start of play, from which the campaign report counts the play amount. */
    public static long startGameTime;

    private static String sMsisdn;
    private static String sIdentityID;
    /** The user's anti-fraud risk level as the campaign server reports it; 0 = none. */
    private static int sAntiRushLevel;

    /**
     * send data via SOCKET_UDP
     *
     * @param controller
     * @param data
     */
    public void sendUdupData(Controller controller, byte[] data) {
        ServiceLocator.getCommandServer().send(controller.getIP(), data);
    }

    public void acceptJoin(Controller controller) {
        GameLog.log(this, "gamecalled acceptJoin" + ServiceLocator.getUserManager().getControllers().size(), true, 2);
        ServiceLocator.getUserManager().approvePlayer(controller.getIP(), false);
    }

    /**
     * Order matters here: the listener is registered before message 46 is sent, so billing's reply
     * 174 cannot arrive before anyone listens for it.
     */
    public void exitGame() {
        // 停控制器服务
        NetworkMonitor.getInstance(sContext).unregister(sContext);

        // push exit log
        sReportInfo.setEventType("5");
        sReportInfo.setEventId("E0005");
        sReportInfo.setInvokeTime(DateUtil.getRequestTime());
        sReportInfo.setChargeType("");
        sReportInfo.setPayType("");
        sReportInfo.setBillingCode("");
        // Play time in whole seconds, using integer division: 95,500 ms since sTime gives "95".
        sReportInfo.setEventInvokeTime((System.currentTimeMillis() - sTime)
                / 1000 + "");
        Message msg = new Message();
        msg.what = 46;
        msg.obj = sReportInfo;

        // exit once the billing side answers the exit log
        PayBillingManager.getInstance().addBillingMessageListener(
                new BillingMessageListener() {
                    @Override
                    public void parentMessage(Message msg) {
                        // System.exit sits in finally so the process ends even when a teardown
                        // step throws, for example unregisterReceiver on a receiver the
                        // KILL_ACTION path already removed.
                        if (msg.what == 174) {
                            try {
                                ServiceLocator.getUserManager().reset();

                                ServiceLocator.getDeviceManager().stop();
                                ServiceLocator.getCommandServer().shutdown();
                                if (mMulticastLock != null && mMulticastLock.isHeld()) {
                                    mMulticastLock.release();
                                }
                                sContext.unregisterReceiver(mKillReciver);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                System.exit(0);
                            }
                        }
                    }
                });

        PayBillingManager.getSendBillingHandler().sendMessage(msg);
    }

    public static GameInfo getHomeGameInfo() {
        return sGameInfo;
    }

    public static HomeSDKCallback getHomeSDKCallBack() {
        return sCallback;
    }

    public static String getHomeSdkVersion() {
        GameLog.log(TvHomeSDK.class, "--current sdk version is:" + VERSION, true, 2);
        return VERSION;
    }

    /**
     * Returns a new Vector filled from the manager's list, so the caller can iterate it while the
     * manager's collection changes.
     */
    public List getCtrlList() {
        return new Vector<Controller>(ServiceLocator.getUserManager().getControllers());
    }

    public static boolean getIsPaying() {
        return sIsPaying;
    }

    private String getLocalIpAddress() {

        String result = LOCALHOSTS;

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();

                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();

                    String inetAddrStr = inetAddress.getHostAddress()
                            .toString();
                    boolean is127 = (inetAddrStr.indexOf(LOCALHOSTS) >= 0);

                    // only addresses starting with 1 or 2 are taken
                    boolean isLan = (inetAddrStr.startsWith("1") || inetAddrStr
                            .startsWith("2"));

                    if (!inetAddress.isLoopbackAddress() && !is127 && isLan
                            && inetAddress instanceof Inet4Address) {
                        GameLog.log(TvHomeSDK.class,
                                "return :" + inetAddrStr,
                                true,
                                2);
                        GameLog.log(TvHomeSDK.class,
                                " is127.  : " + is127,
                                true,
                                2);

                        result = inetAddrStr;
                    }
                }
            }
        } catch (SocketException ex) {
            // If the interface list cannot be read, the method returns whatever it had found so
            // far, or the loopback fallback.
            ex.printStackTrace();
        }

        return result;
    }

    public static String getMacAddr() {
        return sMacAddr;
    }

    public static ReportInfo getReportInfo() {
        return sReportInfo;
    }

    /** A copy of the report record, so a report sent now keeps the values set now. */
    public static ReportInfo cloneReportInfo() {
        // Copies every non-static field declared on ReportInfo through reflection. The copy is
        // shallow: any object a field refers to is shared with sReportInfo.
        ReportInfo copy = new ReportInfo();
        try {
            for (Field field : ReportInfo.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, field.get(sReportInfo));
                }
            }
        } catch (IllegalAccessException e) {
            GameLog.log(TvHomeSDK.class, e.toString(), true, 3);
        }
        return copy;
    }

    public static String getsMsisdn() {
        return sMsisdn;
    }

    public static void setsMsisdn(String msisdn) {
        sMsisdn = msisdn;
    }

    public static String getIdentityID() {
        return sIdentityID;
    }

    public static void setIdentityID(String identityID) {
        sIdentityID = identityID;
    }

    /** True when the user's risk level bars campaigns. */
    public static boolean isAntiRushLevel() {
        // Any positive level counts as barred; 0 and negative values do not.
        return sAntiRushLevel > 0;
    }

    public static int getAntiRushLevel() {
        return sAntiRushLevel;
    }

    public static void setAntiRushLevel(int antiRushLevel) {
        sAntiRushLevel = antiRushLevel;
    }

    public static SharedPreferences getsSPreferences() {
        // Creating it lazily needs sContext, so the first call must come after initHomeSDK has set
        // the context.
        if (sSPreferences == null) {
            sSPreferences = sContext.getSharedPreferences("sdk_local_config",
                    Context.MODE_PRIVATE);
        }
        return sSPreferences;
    }

    public static long getsTime() {
        return sTime;
    }

    /*
     * 返回本机作为游戏服务器的设备信息，名称取自mac地址的UUID
     */
    private Device initCurrentDevice(Context ctx) {

        // Builds the description of this device as a game server. A null Wi-Fi MAC becomes "". The
        // name comes from a name-based UUID of the MAC bytes, so the same MAC always gives the
        // same name.
        WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String mac = info.getMacAddress();

        if (mac == null) {
            mac = "";
        }

        setMacAddr(mac);

        String uuid = UUID.nameUUIDFromBytes(mac.getBytes()).toString();

        String upnpName = uuid;

        // A UUID string has 36 characters, so this keeps substring(26, 36), the last ten hex
        // digits, which serve as both the id and the name of the Device.
        if (uuid.length() > DEFAULT_UUID_LENGTH) {
            upnpName = uuid.substring(uuid.length() - DEFAULT_UUID_LENGTH,
                    uuid.length());
        }

        int width = ScreenInfo.getInstance().getWidth();
        int height = ScreenInfo.getInstance().getHeight();
        return new Device("GameServer", upnpName, upnpName
                , getLocalIpAddress(),
                width, height);
    }

    private void initReportInfo(Activity activity) {
        // Only the first call fills the record; later calls keep the existing one, including any
        // event fields exitGame has changed.
        if (sReportInfo == null) {
            sReportInfo = new ReportInfo();

            List<PackageInfo> pkgList = activity.getPackageManager()
                    .getInstalledPackages(0);

            // Each of the five package names checked below adds its own power of two, so the hex
            // value shows which are installed: the first and third give 2 + 8 = 10, which is
            // "0xa", and none gives "0x0".
            int securityApp = 0;

            for (int i = 0; i < pkgList.size(); i++) {

                PackageInfo packageInfo = pkgList.get(i);

                String packageName = packageInfo.packageName;
                if ("com.lenovo.safecenter".equals(packageName)) {
                    securityApp += 2;
                } else if ("com.qihoo360.mobilesafe"
                        .equals(packageName)) {
                    securityApp += 4;
                } else if ("com.ijinshan.mguard".equals(packageName)) {
                    securityApp += 8;
                } else if ("com.tencent.qqpimsecure".equals(packageName)) {
                    securityApp += 16;
                } else if ("com.lbe.security".equals(packageName)) {
                    securityApp += 32;
                }
            }

            sReportInfo.setIsInstallSafeTool("0x"
                    + Integer.toHexString(securityApp));
            sReportInfo.setSdkSessionId(CommonUtil.getSDKSessionID());
            sReportInfo.setUuid(CommonUtil.getUUID());

            sReportInfo.setImei(LogReportUtil.getimeiString(activity));
            sReportInfo.setImsi(LogReportUtil.getimsiString(activity));
            sReportInfo.setMacAddress(LogReportUtil.getMacString(activity));
            sReportInfo.setBrand(LogReportUtil.getBrandString());
            sReportInfo.setModel(LogReportUtil.getModelString());
            sReportInfo.setScreen(LogReportUtil.getScreenString(activity));
            sReportInfo.setOperator(LogReportUtil.getOperator(activity));
            sReportInfo.setNetwork(LogReportUtil.getNetwork(activity));
            sReportInfo.setOs(LogReportUtil.getOSString());
            // Fixed codes sent with every report.
            sReportInfo.setSdkType("40");
            sReportInfo.setSdkVer(BillingSDK.VERSION);
            sReportInfo.setLogVer("h1.0");
            sReportInfo.setPackageName(LogReportUtil
                    .getPackageName(activity));
            sReportInfo.setVersionName(LogReportUtil
                    .getVersionName(activity));
            sReportInfo.setVersionCode(LogReportUtil
                    .getVersionCode(activity));
            sReportInfo.setDisplayName(LogReportUtil
                    .getDisplayName(activity));
            sReportInfo.setPayType("0");
            sReportInfo.setServiceType("28");
            sReportInfo.setEventInvokeTime("0");
        }
    }

    /**
     * set static fields
     */
    private void initStaticVariable(GameInfo info, HomeSDKCallback callback,
                                    Context context) {

        // Must run before anything else in initHomeSDK, because the animation, the handler and the
        // receivers read these fields.
        sGameInfo = info;
        sCallback = callback;
        sContext = context;
    }

    public void pay(final PaymentInfo info, final Context context) {

        // A call made while a payment is running is only logged. The flag is set before the worker
        // thread starts, so a second call right after this one is refused too; nothing in this
        // method clears it again.
        if (!getIsPaying()) {

            // Closing the help dialog through setHelpDialog(null) also turns system key handling
            // off and tells the game the help screen has closed.
            if (sHelpDialog != null) {
                if (sHelpDialog.isShowing()) {
                    sHelpDialog.dismiss();
                }

                setHelpDialog(null);
            }

            setIsPaying(true);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Polls every 100 ms until the gamepad agent reports it has started. The
                        // wait blocks only this worker thread, not the caller.
                        while (!OPD_Agent.getInstance().isStarted()) {
                            Thread.sleep(100);
                        }

                        // the pay flow opens dialogs and makes Handlers: it runs on the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    PayBillingManager.getInstance().initStartPay(info, context);
                                } catch (Exception e) {
                                    GameLog.log(TvHomeSDK.class, e.getMessage(), true, 3);
                                }
                            }
                        });

                    } catch (Exception e) {
                        GameLog.log(TvHomeSDK.class, e.getMessage(), true, 3);
                    }
                }
            }).start();
        } else {
            GameLog.log(this, "paying now!", true, 2);
        }

    }

    /**
     * Tells the controller at this IP about the rejection through a scheduled command with codes 1
     * and 4.
     */
    public void rejectJoin(Controller controller) {
        GameLog.log(this, "gamecalled rejectJoin", true, 2);

        ServiceLocator.getUserManager();
        String ip = controller.getIP();
        // The controller's IP is the only key the command server needs for it.
        ServiceLocator.getCommandServer().schedule(ip, 1, 4);

    }

    /**
     * Game payloads are queued with codes 5 and 1 rather than sent at once as sendUdupData does.
     */
    public void sendData(Controller controller, byte[] data) {

        ServiceLocator.getCommandServer()
                .schedule(controller.getIP(), 5, 1, data);
    }

    /**
     * The cast assumes the system event manager is a MouseController.
     */
    public void setMouseImg(Integer transform) {
        ((MouseController) ServiceLocator.getSystemEventManager())
                .setMouseIcon(transform);
    }

    /**
     * true sends mouse action 6 and false sends action 5.
     */
    public void setMouseShow(Boolean autoFix) {
        ((MouseController) ServiceLocator.getSystemEventManager())
                .sendMouseAction(autoFix ? 6 : 5);
    }

    /**
     * showGameCtrl and showMainCtrl differ only in the flag they pass to sendSetting: false here,
     * true there.
     */
    public void showGameCtrl() {
        ServiceLocator.getUserManager().sendSetting(false);
    }

    /**
     * Closes any help dialog that is showing, opens a mode-1 key map, and records it, which makes
     * the gamepad agent treat keys as system events while it is open.
     */
    public void showGameKeyMap() {
        GameLog.log(this, "--showGameKeyMap--", true, 2);

        if (sHelpDialog != null && sHelpDialog.isShowing()) {
            sHelpDialog.dismiss();
        }

        mGameKeyDialog = new GameKeyMapDialog(sContext, sCallback, 1);
        mGameKeyDialog.show();
        setHelpDialog(mGameKeyDialog);
    }

    public void showMainCtrl() {
        ServiceLocator.getUserManager().sendSetting(true);
    }

    /**
     * Keeps the agent's system-key mode in step with whether a help dialog is recorded. The null
     * check on sCallback lets this run before initHomeSDK.
     */
    public static void setHelpDialog(Dialog dialog) {
        sHelpDialog = dialog;
        if (dialog == null) {
            if (sCallback != null) {
                sCallback.onGameHelpOpen(false);
            }
            OPD_Agent.setIsSystemKeyEvent(false);
        } else {
            OPD_Agent.setIsSystemKeyEvent(true);
        }
    }

    public static void setIsPaying(boolean isPaying) {
        sIsPaying = isPaying;
    }

    public static void setMacAddr(String macAddr) {
        sMacAddr = macAddr;
    }

    public void setRes(Resources res, ContextWrapper wrapper) {

        PluginResourceHelper.installPlugin(res, wrapper);
    }

    public static void setsTime(long sTime) {
        TvHomeSDK.sTime = sTime;
    }

    /**
     * Shows a full-screen, non-focusable, transparent overlay, so input still reaches the
     * activity. The context is hooked to plugin resources only while the layout is inflated and is
     * restored in finally, before the delayed step runs.
     */
    private void startHomeSDKLoadingAnimation(final Context context) {

        mIsAniming = true;
        sCallback.onIsAniming(mIsAniming);

        PluginResourceHelper.hookContext(context);
        try {
            // 添加动画ui承载view
            final View layout = LayoutInflater.from(context).inflate(R.layout.home_sdk_loading_layout, null);

            final VideoView videoView = (VideoView) layout.findViewById(R.id.video_boot_anmint);
            videoView.setZOrderOnTop(true);

            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            int type = WindowManager.LayoutParams.TYPE_APPLICATION;

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, type, flags,
                    PixelFormat.TRANSPARENT);
            params.gravity = Gravity.FILL;

            try {
                // If adding the view fails, the error is logged and playback and the delayed step
                // still go ahead.
                windowManager.addView(layout, params);
            } catch (Exception e) {
                GameLog.log(TvHomeSDK.class, "mouse has already added to window manager", true, 2);
            }

            videoView.start();

            // After 3000 ms the flag is cleared first, so the discoverCtrls call below is not
            // skipped. Control id -1 starts the game directly; any other id goes through
            // controller discovery. The overlay is removed last.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsAniming = false;
                    sCallback.onIsAniming(mIsAniming);

                    videoView.stopPlayback();
                    if (sGameInfo.getGameCtrlId() == -1) {
                        sCallback.onGameStart();
                    } else {
                        discoverCtrls(context);
                    }
                    windowManager.removeView(layout);
                }
            }, 3000);
        } finally {
            PluginResourceHelper.restoreContext(context);
        }
    }

    public void discoverCtrls(Context context) {
        // Control id 0 starts the game when a gamepad is already connected, and otherwise prompts
        // to connect or install one. Any other id opens the user manager's main dialog.
        if (!mIsAniming) {
            if (sGameInfo.getGameCtrlId() == 0) {
                if ((OPD_Agent.getInstance().getConnectedDeviceCount() <= 0)) {//没有手柄连接
                    TvInstallCenter.getInstance(context).promptConnectOrInstall(sIsFirst);
                } else {
                    sCallback.onGameStart();
                }
            } else {
                ServiceLocator.getUserManager().showMainDialog(context);
            }
            sIsFirst = false;
        }
    }

    public void initGameBilling(Activity activity) {
        // The report record is built before billing initialises, and setContext comes before
        // initBillingSdk, which receives the same activity.
        initReportInfo(activity);
        PayBillingManager.getInstance();
        // set application context
        PayBillingManager.getInstance().setContext(activity);

        // 初始化计费数据
        PayBillingManager.getInstance().initBillingSdk(activity);

        TvInstallCenter.getInstance(activity).checkNewVersion();
    }


    public void initGameBillingPlus(Activity activity, String spid, String apid, String packageName) {
    }


    /**
     * start HomeSDK and initialize its modules, the loading animation and billing
     *
     * @param info the game info.
     */
    public void initHomeSDK(GameInfo info, final HomeSDKCallback callback, final Context context) {

        // The context must be an Activity, because it is cast to one for initGameBilling further
        // down.
        initStaticVariable(info, callback, context);      // 公共变量初始化

        GameLog.log(this, "official version init", true, 2);

        startHomeSDKLoadingAnimation(sContext);               // start HomeSDK

        // Sent before this instance registers its receiver below, so any receiver already
        // listening for the action stops and exits.
        context.sendBroadcast(new Intent(KILL_ACTION));


        // 添加数字手柄监听器
        OPD_Agent.getInstance().setOnGamePadVisiableChangedListener(this);

        // A start broadcast without senderPid reads as -1, never a real pid, so it counts as
        // coming from another process. A kill broadcast stops discovery and the command server,
        // then runs exitGame and unregisters the receiver in finally, even if stopping fails.
        mKillReciver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // the joystick config this SDK announces itself (StartBroadcastCallback) is not a start
                if (GAME_START_ACTION.equals(intent.getAction())
                        && intent.getIntExtra("senderPid", -1) != android.os.Process.myPid()) {

                    GameLog.log(TvHomeSDK.this, "手柄已经开启", true, 2);
                    callback.onIsGamePadOn(true);
                    exitGame();

                } else if (KILL_ACTION.equals(intent.getAction())) {
                    try {
                        ServiceLocator.getDeviceManager().stop();
                        ServiceLocator.getCommandServer().shutdown();
                    } finally {
                        exitGame();
                        sContext.unregisterReceiver(mKillReciver);
                    }
                }

            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KILL_ACTION);
        intentFilter.addAction(GAME_START_ACTION);
        context.registerReceiver(mKillReciver, intentFilter);
        context.registerReceiver(mKillReciver, new IntentFilter(KILL_ACTION));

        // The mouse and user managers get the callback and game info before the plugin server and
        // billing are set up.
        ServiceLocator.getSystemEventManager().attach(context);               // 鼠标始化
        ServiceLocator.getSystemEventManager().setCallback(callback);
        ServiceLocator.getUserManager().setCallback(callback);
        ServiceLocator.getUserManager().setGameInfo(info);
        ServiceLocator.getUserManager().loadIcon(context);

        PluginServer.getInstance().setup(context, info.getPlugResId());
        initGameBilling((Activity) context);// init pay sdk

        SharedPreferences preferences = context.getSharedPreferences(
                GAME_CENTER_MANAGER_DATA, Context.MODE_PRIVATE);
        // Wipes the game center data left from any earlier run on every start.
        preferences.edit().clear().apply();

        TvInstallCenter.getInstance(context).checkNewVersion();

        // The local device is set before start and sendSearch, and the multicast lock is taken
        // before them, because Android's Wi-Fi drops multicast packets unless an app holds such a
        // lock.
        DeviceDiscovery deviceDiscovery = ServiceLocator.getDeviceManager();
        Device localDevice = initCurrentDevice(context);
        deviceDiscovery.setLocalDevice(localDevice);
        allowMulticast(context);
        deviceDiscovery.start();
        deviceDiscovery.sendSearch();

        // Creates the monitor for this context; exitGame unregisters it.
        NetworkMonitor.getInstance(context);

        PluginServer.reportGame(info);

        sSPreferences = context.getSharedPreferences("sdk_local_config",
                Context.MODE_PRIVATE);
    }

    private void allowMulticast(Context ctx) {
        WifiManager wifi = (WifiManager) ctx
                .getSystemService(Context.WIFI_SERVICE);
        // Each call makes and acquires a new lock and overwrites the field, and the exit teardown
        // releases only the one stored there.
        mMulticastLock = wifi.createMulticastLock("multicast.test");
        mMulticastLock.acquire();
    }

    // 数字手柄变化监听器
    @Override
    public void onGamePadVisiableChanged(boolean isVisiable) {

        // Visible maps to 0 (close the dialog and pause) and hidden maps to 1 (show the key map
        // and resume), as sShowDialogHandler reads them.
        int activeType = isVisiable ? 0 : 1;

        sShowDialogHandler
                .sendEmptyMessage(activeType);

    }

    public void vibrate(Controller controller, long[] pattern, int repeat) {

        // Sends the vibration pattern and repeat value to the controller through a scheduled
        // command with codes 1 and 11.
        ServiceLocator.getCommandServer().schedule(controller.getIP(), 1, 11, pattern, repeat);
    }

    // 控制平台退出接口
    public void exitPayApp() {

    }

}
