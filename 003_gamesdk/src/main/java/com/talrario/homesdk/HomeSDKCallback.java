package com.talrario.homesdk;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

/**
 * What the game implements to hear from the SDK: its start and end, the controllers (phones)
 * joining, leaving and sending input, help dialogs and pay results. The last three methods have
 * defaults because games written for the older callback don't implement them.
 */
public interface HomeSDKCallback {

    void onGameHelpOpen(boolean isOpen);

    void onAskToJoin(Controller controller);

    void onOffline(Controller controller);

    void onLogout(Controller controller);

    void onIsAniming(boolean isAniming);

    void onCtrlUpdate(Controller controller);

    void onCtrlKeyEvent(Controller controller, KeyEvent event);

    void onCtrlMotionEvent(Controller controller, MotionEvent event);

    void onCtrlSensorEvent(Controller controller, int sensorType, float[] values);

    void onGameStart();

    void onGameEnd();

    void onDataRecv(Controller controller, byte[] data);

    void onDisComplete(List<Controller> controllers);

    void onPayResult(PayResultInfo payResult);

    default void onGameResume() {
    }

    default void onGamePause() {
    }

    default void onIsGamePadOn(boolean isOn) {
    }
}
