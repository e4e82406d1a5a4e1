/*
 * Runs the TV-side dialog where players' phones are searched for, listed and selected before play
 * starts. It moves through the UIMode states. The constructor, RefreshClickListener,
 * SearchTimeoutTask and onControllerAdded set uiMode and call loadUiForMode, directly or through a
 * posted timeout. loadUiForMode shows one of three containers and starts or cancels a 5000 ms
 * search timeout. Manager and discovery callbacks only post a RefreshStatusTask to a main-looper
 * handler. The list adapter takes new controller lists through a posted AdapterRefreshTask. Exit
 * goes through a ConfirmDialog and start through StartPlayClickListener. Inflation and string
 * lookups are wrapped in PluginResourceHelper hook/restore pairs.
 */
package com.talrario.gamesdk.tv.user;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.homesdk.Controller;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

public class UserMainDialog extends Dialog implements SearchStateListener, PlayerListListener, ControllerEventListener {
    Button startPlayButton;
    /**
     * Current screen state. Listeners and SearchTimeoutTask assign it directly, and loadUiForMode
     * branches on it.
     */
    UIMode uiMode = UIMode.SEARCHING_PLAYER;

    /**
     * Bound to the main looper, so posted timeouts and refresh tasks run on the UI thread
     * whichever thread raised the event.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks can cancel the pending timeout before it is posted
     * again.
     */
    private Runnable searchTimeout = new SearchTimeoutTask(this);
    /**
     * Kept for the hooks and inflation done later in the adapter and in confirmExit.
     */
    private Context context;

    private View searchingView, noResultView, resultView;
    private ListView deviceListView;
    ControllerListAdapter deviceAdapter;
    private View addPlayerProgress;
    private TextView wifiAddressView;
    private TextView connectNumberView;
    private ImageView qrCodeView;

    public UserMainDialog(Context context) {
        super(context, R.style.UserMainDialog);
        this.context = context;
        // Everything from window setup to the first-run guide runs while the context is hooked, so
        // layout, drawables and views come from plugin resources when a plugin is installed.
        try {
        PluginResourceHelper.hookContext(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_main);

        View reScanButton = findViewById(R.id.btn_refresh);
        reScanButton.setOnClickListener(new RefreshClickListener(this));

        startPlayButton = (Button) findViewById(R.id.btn_start_play);
        startPlayButton.setOnClickListener(new StartPlayClickListener(this));

        View exitButton = findViewById(R.id.btn_exit);
        exitButton.setOnClickListener(new ExitClickListener(this));

        searchingView = findViewById(R.id.container_for_searching_player);
        noResultView = findViewById(R.id.container_for_searched_player_no_result);
        resultView = findViewById(R.id.container_for_searched_player_has_result_or_add_player);
        deviceListView = (ListView)findViewById(R.id.list_view);
        deviceListView.setDivider(context.getResources().getDrawable(R.drawable.user_main_dialog_list_view_divider_line));
        deviceListView.setDividerHeight(3);
        deviceAdapter = new ControllerListAdapter();
        deviceListView.setAdapter(deviceAdapter);
        addPlayerProgress = findViewById(R.id.iv_add_player_progress_bar);

        deviceListView.setOnItemClickListener(new ControllerItemClickListener(this));

        wifiAddressView = (TextView) findViewById(R.id.txt_wifi_address);
        String wifiName = Build.MANUFACTURER + " : ";
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = null;
        if(wifiInfo != null) {
            ssid = wifiInfo.getSSID();
        }
        if (ssid != null && !ssid.contains("unknow")) {
        	ssid = "【" + ssid.replaceAll("\"", "") + "】";
        }
        else {
        	ssid = "";
        }
        wifiAddressView.setText(wifiName + ssid + getLocalIpAddress());

        connectNumberView = (TextView) findViewById(R.id.tv_connect_number_info);
        connectNumberView.setVisibility(View.GONE);

        // Registration comes before sendSearch, so any result reported after the search is sent
        // reaches this dialog.
        UserManager.getInstance().addPlayerListener(this);
        UserManager.getInstance().addDataListener(this);
        UserManager.getInstance().addStatusListener(this);
        DeviceDiscovery.getInstance().sendSearch();

        // With controllers already known the dialog opens in ADD_PLAYER and shows the list at
        // once; otherwise it starts searching.
        if (ServiceLocator.getUserManager().getControllers().size() > 0) {
            uiMode = UIMode.ADD_PLAYER;
        } else {
            uiMode = UIMode.SEARCHING_PLAYER;
        }
        loadUiForMode(uiMode);

        qrCodeView = (ImageView) findViewById(R.id.image_two_dimen_code);
        DeviceDiscovery deviceManager = ServiceLocator.getDeviceManager();
        if (deviceManager != null && deviceManager.getLocalDevice() != null) {
            // The local device's text form, with ';' replaced by '&', is encoded into the QR
            // image. If creation fails, only a log line is written.
            String localDeviceString = deviceManager.getLocalDevice().toString().replace(";", "&");
            Bitmap qrBitmap = QrCodeUtils.createQrBitmap(localDeviceString);
            if (qrBitmap != null) {
                qrCodeView.setImageBitmap(qrBitmap);
            } else {
                GameLog.logDebug(this, "creat two dimen code failed: " + localDeviceString, true);
            }
        }

        // The guide shows only while isFirst in preferences SP is unset or true. The flag is
        // written false right away, and the guide hides after 4000 ms, on touch, or on the next
        // key press.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean("isFirst", true);
        if(isFirst) {
            View view = findViewById(R.id.img_guide);
            view.setVisibility(View.VISIBLE);
            view.setOnTouchListener(new GuideTouchListener(this));
            new Handler(Looper.getMainLooper()).postDelayed(new HideViewTask(this, view), 4000);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFirst", false);
            editor.apply();
        }
        }
        finally {
			PluginResourceHelper.restoreContext(context);
		}
    }

    /**
     * Applies the state held in the uiMode field. The argument is only checked for null and
     * logged, so callers assign the field first and pass the same value.
     */
    void loadUiForMode(UIMode uiMode) {
        if (null == uiMode) {
            GameLog.logError(UserMainDialog.class, "loadUIAndData() null == uiMode", true);
            return;
        }

        GameLog.logDebug(UserMainDialog.class, "loadUIAndData(),uiMode-->"
                + uiMode.toString(), true);

        // 如果正在搜索手机
        if (UIMode.SEARCHING_PLAYER == this.uiMode) {
            // A new search is sent and the data refreshed. The connect info is then hidden again,
            // because refreshPlayerData makes it visible, and the timeout is set for 5000 ms.
            searchingView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);
            ServiceLocator.getDeviceManager().sendSearch();
            refreshPlayerData();
            hideConnectInfo();
            uiHandler.postDelayed(searchTimeout, 5000);
        }
        // 如果已经搜索完成，但无手机
        else if (UIMode.SEARCHED_PLAYER_NO_RESULT == this.uiMode) {
            searchingView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            refreshPlayerData();
            hideConnectInfo();
            // Cancelling the timeout stops a pending run from choosing the mode again later.
            uiHandler.removeCallbacks(searchTimeout);
        }
        // 如果已经搜索完成，有连接到的手机
        else if (UIMode.SEARCHED_PLAYER_HAS_RESULT == this.uiMode) {
            searchingView.setVisibility(View.GONE);
            noResultView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            deviceListView.setVisibility(View.VISIBLE);
			// The list is selected and focused with its first row selected, so gamepad navigation
			// starts at the top.
			deviceListView.setSelected(true);
            deviceListView.requestFocusFromTouch();
			deviceListView.setSelection(0);
            addPlayerProgress.setVisibility(View.GONE);
            refreshPlayerData();
            uiHandler.removeCallbacks(searchTimeout);
        }
        // 如果正在添加手机
        else if (UIMode.ADD_PLAYER == this.uiMode) {
            searchingView.setVisibility(View.GONE);
            noResultView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            deviceListView.setVisibility(View.VISIBLE);
            // Here the progress indicator stays on and the refresh is posted instead of run
            // inline. The timeout posted next later picks a result state from the controller count
            // at that time.
            addPlayerProgress.setVisibility(View.VISIBLE);
            scheduleUiUpdate();
            uiHandler.postDelayed(searchTimeout, 5000);
        } else {
            GameLog.logDebug(UserMainDialog.class, "loadUIAndData(),无效操作...", true);
        }
    }

    /**
     * Builds the connect info from a resource string holding both counts, and colours the first
     * occurrence of connectNumber green (#86C611).
     */
    final void setConnectInfo(String connectNumber, String maxConnectNumber) {
        TextView infoTextView = connectNumberView;
        GameLog.logError(this, "setConnectInfo() --1", true);
        if (null == infoTextView) {
            GameLog.logDebug(this, "setConnectInfo() null == textview", true);
        } else {
            final String selectedCount = connectNumber;
            String totalCount = maxConnectNumber;
            ForegroundColorSpan countSpan = new ForegroundColorSpan(
                    Color.parseColor("#86C611"));
            // Empty or null counts become a single space. Example: with an empty connectNumber,
            // the first space in the text is coloured.
            if (TextUtils.isEmpty(selectedCount)) {
                connectNumber = " ";
            } else {
                connectNumber = selectedCount;
            }
            if (TextUtils.isEmpty(totalCount)) {
                maxConnectNumber = " ";
            } else {
                maxConnectNumber = totalCount;
            }
            String txt;
            Context context = getContext();
            try {
                PluginResourceHelper.hookContext(context);
                txt =context.getResources().getString(R.string.dialog_user_main_connect_info,connectNumber,maxConnectNumber);
            }
            finally {
                PluginResourceHelper.restoreContext(context);
            }
            // indexOf takes the first match, so if the max count's digits appear earlier in the
            // text, that part is coloured instead; a result of -1 leaves the text plain.
            int startPos = txt.indexOf(connectNumber);
            SpannableString styledText = new SpannableString(txt);
            int length = connectNumber.length();
            if (-1 != startPos) {
                styledText.setSpan(countSpan, startPos, length + startPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            infoTextView.setText(styledText);
        }
        // The view becomes visible on every call, which is why loadUiForMode hides it again after
        // refreshPlayerData in the non-result states.
        connectNumberView.setVisibility(View.VISIBLE);
    }

    private void hideConnectInfo() {
        connectNumberView.setVisibility(View.GONE);
    }

    private static String getLocalIpAddress() {
        String result = "127.0.0.1";
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    String ipStr = inetAddress.getHostAddress().toString();
                    GameLog.logDebug(UserMainDialog.class,
                            inetAddress.getHostAddress().toString(), true);
                    boolean isIp127 = (ipStr.indexOf("127.0.0.1") >= 0);
                    boolean isLan = (ipStr.startsWith("1") || ipStr
                            .startsWith("2"));
                    if (!inetAddress.isLoopbackAddress() && !isIp127
                            && isLan && inetAddress instanceof Inet4Address) {
                        result = ipStr;
                        GameLog.logDebug(UserMainDialog.class,
                                "return :" + ipStr, true);
                        GameLog.logDebug(UserMainDialog.class, " is127.  : "
                                + isIp127, true);
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Hands the full controller list to the adapter, which applies it later on the main thread,
     * and shows selected against total counts. For 2 selected of 5 controllers, setConnectInfo
     * receives "2" and "5".
     */
    void refreshPlayerData() {
        Vector<Controller> deviceList = ServiceLocator.getUserManager().getControllers();
        deviceAdapter.updateControllers(deviceList);

        String selectNumber = String.valueOf(UserManager.getInstance().getSelectedControllers().size());
        String deviceSize = String.valueOf(UserManager.getInstance().getControllers().size());

        setConnectInfo(selectNumber, deviceSize);
    }

    /**
     * Every listener callback below funnels through here, so the refresh runs on the main thread
     * even when the event arrives on another thread.
     */
    private void scheduleUiUpdate() {
        uiHandler.post(new RefreshStatusTask(this));
    }

    /**
     * Screen states: searching, searched with nothing found, searched with controllers, and adding
     * players with the list and a progress indicator.
     */
    enum UIMode {
        SEARCHING_PLAYER,
        SEARCHED_PLAYER_NO_RESULT,
        SEARCHED_PLAYER_HAS_RESULT,
        ADD_PLAYER
    }

    @Override
    public final void onSearchUpdate() {
        scheduleUiUpdate();
    }

    @Override
    public final void onControllerAdded(Controller added) {
        // The pending timeout is cancelled and posted to run at once. A newly added controller
        // therefore ends the 5000 ms wait immediately, and the mode is chosen again from the
        // controller count.
        scheduleUiUpdate();
        uiHandler.removeCallbacks(searchTimeout);
        uiHandler.post(searchTimeout);
    }

    @Override
    public final void onConnectionChanged() {
        scheduleUiUpdate();
    }

    @Override
    public final void onPlayerJoined() {
        scheduleUiUpdate();
    }

    @Override
    public final void onPlayerLeft() {
        scheduleUiUpdate();
    }

    @Override
    public final void onDeviceUpdate() {
        scheduleUiUpdate();
    }

    @Override
    public final void onListUpdate() {
        scheduleUiUpdate();
    }

    /**
     * Backs the device list. Its rows read controllers and the selection state of UserManager, and
     * positions beyond the list are left as they are.
     */
    final class ControllerListAdapter extends BaseAdapter {
        List<Controller> controllers = new ArrayList<Controller>();

        /**
         * Does not touch controllers itself; it posts an AdapterRefreshTask carrying the new list
         * to the main thread.
         */
        public final synchronized void updateControllers(List<Controller> list) {
            new Handler(Looper.getMainLooper()).post(new AdapterRefreshTask(this, list));
        }

        @Override
        public final int getCount() {
            return controllers.size();
        }

        @Override
        public final Object getItem(int i) {
            return controllers.get(i);
        }

        @Override
        public final long getItemId(int i) {
            return 0;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewgroup) {
            // A row is inflated, under a hook, only when no recycled view is passed in.
            if (view == null) {
            	PluginResourceHelper.hookContext(context);
                view = LayoutInflater.from(context).inflate(R.layout.dialog_user_main_list_item, viewgroup, false);
                PluginResourceHelper.restoreContext(context);
            }

            ImageView masterIcon = (ImageView) view.findViewById(R.id.iv_main_control);
            // 加入图标
            ImageView joinIcon = (ImageView) view.findViewById(R.id.iv_join);
            // 设备名称
            TextView name = (TextView) view.findViewById(R.id.tv_device_name);
            // 电话号码
            TextView telephoneNumber = (TextView) view.findViewById(R.id.tv_device_number);

            // A position at or beyond the current size leaves the row's views as inflated or
            // recycled.
            if (i < controllers.size()) {
                Controller controller = controllers.get(i);
                GameLog.logDebug(UserMainDialog.class, "device ==" + controller.getImei(), true);
                GameLog.logDebug(UserMainDialog.class, "playerInfo==" + controller, true);

                final boolean isMaster = controller.isMaster();
                final boolean isAdded = UserManager.getInstance().getSelectedControllers().contains(controller);
                
                int emptyTextColor = Color.WHITE;
                // A controller that is not selected and has status 0 or more is disabled and
                // greyed with 0x50888888, whose alpha is 0x50. Selected controllers, and those
                // with negative status, stay white and enabled.
                if (!isAdded && controller.getStatus() >= 0) {
                	view.setEnabled(false);
                    emptyTextColor = 0x50888888;
				}
                else {
                	view.setEnabled(true);
                }
                name.setTextColor(emptyTextColor);
                telephoneNumber.setTextColor(emptyTextColor);

                GameLog.logDebug(UserMainDialog.class, "isAdded = " + controller.getBrand(), true);
                String deviceName = controller.getBrand();
                String telephone = controller.getMsisdn();
                // With no phone number, the model is shown instead. Numbers longer than 7
                // characters keep the first 3, then ****, then everything from index 7, so
                // 12345678901 becomes 123****8901. Numbers of 7 or fewer characters show
                // unchanged.
                if (null == telephone || 0 == telephone.length()) {
                	telephone = controller.getModel();
                }
                else if(7 < telephone.length()) {
                    int endIndex = telephone.length();
                    telephone = telephone.substring(0, 3) + "****" + telephone.substring(7, endIndex);
                }

                // INVISIBLE rather than GONE keeps the icon's space reserved, so the rows stay
                // aligned.
                if (isMaster){
                    masterIcon.setVisibility(View.VISIBLE);
                }
                else {
                    masterIcon.setVisibility(View.INVISIBLE);
                }
                if (isAdded){
                    joinIcon.setVisibility(View.VISIBLE);
                }
                else {
                    joinIcon.setVisibility(View.INVISIBLE);
                }
                name.setText(deviceName);
                telephoneNumber.setText(telephone);
            }
            return view;
        }

        private ControllerListAdapter() {
        }
    }

    final void confirmExit() {
        // hide() rather than dismiss() keeps this dialog and its listener registrations, so
        // ExitConfirmCallback.onCancel can show it again.
        hide();
        // This hook and ConfirmDialog's own hook nest. With a plugin, the depth goes 0, 1, 2, then
        // back to 1 when the constructor restores, and to 0 in the finally below, so only that
        // restore writes the host values back.
        PluginResourceHelper.hookContext(context);
        try {
        	ConfirmDialog.ConfirmCallback exitCallback = new ExitConfirmCallback(this);
			
			ConfirmDialog dlg = new ConfirmDialog(getContext(), "是否要退出游戏?", exitCallback);
			
			dlg.show();
		}
		finally {
			PluginResourceHelper.restoreContext(context);
		}
    }

	@Override
	public void onBackPressed() {
		// Back only asks for confirmation through confirmExit; it never closes the dialog
		// directly.
		confirmExit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// While the guide shows, any key press or touch only hides it and is consumed.
		if (View.VISIBLE == findViewById(R.id.img_guide).getVisibility()) {
    		findViewById(R.id.img_guide).setVisibility(View.GONE);
    		handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		 boolean handled = true;
        // Y clicks the refresh button, which starts a new search, and X clicks the focused view.
        // Both are reported as handled even when nothing has focus.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BUTTON_Y:
                findViewById(R.id.btn_refresh).performClick();
                break;
            case KeyEvent.KEYCODE_BUTTON_X:
                View view = this.getCurrentFocus();
                if (null != view) {
                    view.performClick();
                }
            break;
            default:
                handled = super.onKeyUp(keyCode, event);
        }
		return handled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		if (View.VISIBLE == findViewById(R.id.img_guide).getVisibility()) {
    		findViewById(R.id.img_guide).setVisibility(View.GONE);
    		handled = true;
		} else {
			handled = super.onTouchEvent(event);
		}
		return handled;
	}
}
