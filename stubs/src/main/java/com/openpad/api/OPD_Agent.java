package com.openpad.api;

import android.util.Log;

/**
 * Stand-in for the OpenPad virtual-gamepad agent (an outside SDK that no registry serves). It
 * keeps the state the SDK sets and reads: the agent counts as started, no pad is connected, the
 * pad-screen actions are only logged, and the visibility listener is kept for the pad to call.
 */
public class OPD_Agent {

    private static final String TAG = "OPD_Agent";
    private static OPD_Agent sInstance;
    private static boolean sIsSystemKeyEvent;

    private OPD_OnGamePadVisiableChangedListener mListener;

    public interface OPD_OnGamePadVisiableChangedListener {
        void onGamePadVisiableChanged(boolean isVisiable);
    }

    public static synchronized OPD_Agent getInstance() {
        if (sInstance == null) {
            sInstance = new OPD_Agent();
        }
        return sInstance;
    }

    /** True while the SDK's dialogs take the pad's keys as system keys. */
    public static void setIsSystemKeyEvent(boolean isSystemKeyEvent) {
        sIsSystemKeyEvent = isSystemKeyEvent;
    }

    public boolean isStarted() {
        return true;
    }

    public int getConnectedDeviceCount() {
        return 0;
    }

    public void setOnGamePadVisiableChangedListener(OPD_OnGamePadVisiableChangedListener listener) {
        mListener = listener;
    }

    public void showHome() {
        Log.i(TAG, "showHome");
    }

    public void showMenu() {
        Log.i(TAG, "showMenu");
    }

    public void showKeyboard() {
        Log.i(TAG, "showKeyboard");
    }

    public void switchMouse() {
        Log.i(TAG, "switchMouse");
    }
}
