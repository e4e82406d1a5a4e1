package com.talrario.gamesdk.tv.input;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.rpc.ConnectionListener;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.homesdk.HomeSDKCallback;

public final class MouseController extends BaseInput implements ConnectionListener {

    private Context context;
    private HomeSDKCallback callback = null;
    private int screenWidth;
    private int screenHeight;
    private float lastX;
    private float lastY;

    private boolean sdkShowing;

    boolean waitingForEvent = false;

    private Instrumentation instrumentation = new Instrumentation();

    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    mouseCursor.moveBy(data.getFloat("mouse_x"),
                            data.getFloat("mouse_y"), cursorVisible);
                    break;
                case 1:
                    if(msg.arg1 == 1) {
                        if(!cursorVisible) {
                            mouseCursor.addToWindow();
                            mouseCursor.show();
                            cursorVisible = true;
                        }
                    }else if(msg.arg1 == 2) {
                        if(cursorVisible) {
                            mouseCursor.removeFromWindow();
                            cursorVisible = false;
                        }
                    }else if(msg.arg1 == 4) {
                        mouseCursor.setCursorResource(msg.arg2);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    MouseCursor mouseCursor;
    boolean cursorVisible = false;

    public MouseController() {

        ServiceLocator.getCommandServer().addListener(this);
    }

    private void sendMouseMove(float offsetX, float offsetY) {
        Message msg = new Message();
        Bundle b = new Bundle();
        msg.what = 0;
        b.putFloat("mouse_x", offsetX);
        b.putFloat("mouse_y", offsetY);
        msg.setData(b);
        handler.sendMessage(msg);
    }

    private void injectEvent(MotionEvent event) {
        try {
            instrumentation.sendPointerSync(event);
        } catch (Exception ex) {
            logMessage("inputTouch:" + ex.toString());
        }
    }

    private void dispatchMotion(String extLink, int opcode, float x, float y) {

        lastX = x;
        lastY = y;
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), opcode, x, y,
                0);

        if (sdkShowing || null == callback) {
            injectEvent(event);
        } else {
            injectEvent(event);
            callback.onCtrlMotionEvent(ServiceLocator.getUserManager().getUser(extLink),
                    event);
        }
    }

    public void setCursorMode(int mode) {
        waitingForEvent = false;
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = mode;
        handler.sendMessage(msg);
    }

    @Override
    public void init(Context context) {

        this.context = context;

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        if (mouseCursor == null) {
            mouseCursor = new MouseCursor(context);
        }

        logMessage("mW = " + screenWidth + " mH = " + screenHeight);
    }

    @Override
    public void setCallback(HomeSDKCallback callback) {
        this.callback = callback;
    }

    protected void logMessage(String msg) {
        GameLog.logDebug(context, msg, true);
    }

    public void setSdkShowing(boolean showing) {
        logMessage("-------setSDKShowing--------- " + showing);
        sdkShowing = showing;
    }

    @Override
    public boolean onCommand(String extLink, int category, int key,
                             Object[] values) {

        boolean res = false;
        switch (category) {
            case 3:

                switch (key) {
                    case 22: {
                        setCursorMode(2);

                        byte action = (Byte) values[0];
                        int keyCode = (Integer) values[1];
                        KeyEvent keyEvent = new KeyEvent(action, keyCode);
                        logMessage(" key : " + keyEvent);
                        if (sdkShowing || null == callback) {
                            instrumentation.sendKeySync(keyEvent);
                        } else {
                            callback.onCtrlKeyEvent(ServiceLocator.getUserManager().getUser(extLink),
                                    keyEvent);
                        }
                        break;
                    }
                    case 21: {

                        setCursorMode(2);
                        byte opcode = (Byte) values[0];
                        float touchX = (Float) values[1];
                        float touchY = (Float) values[2];

                        touchX *= screenWidth;
                        touchY *= screenHeight;

                        dispatchMotion(extLink, opcode, touchX, touchY);
                        break;
                    }
                    case 24: {
                        setCursorMode(1);
                        // the opcode is read but not used
                        ((Integer) values[0]).intValue();
                        float offsetX = (Float) values[1];
                        float offsetY = (Float) values[2];
                        sendMouseMove(offsetX, offsetY);
                        break;
                    }
                    case 25: {
                        setCursorMode(1);
                        ((Integer) values[0]).intValue();
                        int opcode = (Integer) values[1];
                        float offsetX = (Float) values[2];
                        float offsetY = (Float) values[3];
                        sendMouseMove(offsetX, offsetY);

                        LayoutParams lp = mouseCursor.getLayoutParams();
                        float curX = offsetX + lp.x + screenWidth / 2 - lp.width / 2;
                        float curY = offsetY + lp.y + screenHeight / 2 - lp.height / 2;

                        // keep the touch point on the screen
                        if (curX < 0.0f) {
                            curX = 0.0f;
                        } else if (curX > screenWidth) {
                            curX = screenWidth;
                        }
                        if (curY < 0.0f) {
                            curY = 0.0f;
                        } else if (curY > screenHeight) {
                            curY = screenHeight;
                        }
                        dispatchMotion(extLink, opcode, curX, curY);
                        break;
                    }
                    case 26: {
                        setCursorMode(1);
                        // click at the last touch point
                        if ((Integer) values[0] == 2) {
                            dispatchMotion(extLink, 0, lastX, lastY);
                            dispatchMotion(extLink, 1, lastX, lastY);
                            break;
                        }
                        // click at the cursor position
                        LayoutParams lp = mouseCursor.getLayoutParams();

                        float curX = lp.x + screenWidth / 2 - lp.width / 2;
                        float curY = lp.y + screenHeight / 2 - lp.height / 2;
                        dispatchMotion(extLink, 0, curX, curY);
                        dispatchMotion(extLink, 1, curX, curY);
                        break;
                    }
                    case 23: {
                        int sensorType = (Integer) values[0];
                        float[] sensorData = (float[]) values[1];

                        if (callback != null && !sdkShowing) {
                            callback.onCtrlSensorEvent(ServiceLocator.getUserManager().getUser(extLink),
                                    sensorType, sensorData);
                        }
                        break;
                    }
                    case 27: {
                        String text = values[1].toString();
                        instrumentation.sendStringSync(text);
                        break;
                    }
                    default:
                        break;
                }
                res = true;
                break;
            default:
                break;
        }

        return res;
    }


    public void setMouseIcon(int resId) {
        logMessage("-------setMouserIcon--------- " + resId);
        handler.obtainMessage(1, 4, resId).sendToTarget();
    }
}
