/*
 * Bridges a network remote to Android key input. The MinaThread run by start() is given the
 * handler, which parses each data payload as a JSON Point and passes it, with the sender id from
 * arg1, to Analysis. The listener registered on Analysis maps every InputKeyEvent it receives onto
 * a KeyEvent through sendKey, which hands it to the EventCallBack. Session open and close messages
 * add or remove an input device for that id and notify the callback. A shared repeat counter and
 * the fight-mode flag set by changKeyModel shape the key mapping, and the remaining methods write
 * to, configure or count the acceptor's sessions.
 */
package com.lordalia.xiaoy.tv.server.inputmannger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lordalia.xiaoy.tv.server.model.InputKeyEvent;
import com.lordalia.xiaoy.tv.server.model.Point;
import com.lordalia.xiaoy.tv.server.server.MinaThread;
import com.lordalia.xiaoy.tv.server.server.ServerNioHanlder;
import com.lordalia.xiaoy.tv.server.server.SocketAcceptorInstance;
import com.lordalia.xiaoy.tv.server.utils.InputDeviceUtil;
import com.lordalia.xiaoy.tv.server.utils.LOG;
import com.lordalia.xiaoy.tv.server.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.mina.core.session.IoSession;

public class KeyHandler {

    /**
     * Null until setCallBack runs; sendKey drops key events while it is null.
     */
    private EventCallBack callBack;
    private static final String TAG = "KeyHandler";
    /**
     * Turns incoming Points into InputKeyEvents; its listener is installed in the constructor.
     */
    private Analysis analysis = new Analysis();
    private Executor mPool;
    /**
     * Used with the session id from msg.arg1 to register an input device when a session opens and
     * remove it when it closes.
     */
    private InputManager inputManager;
    private Executor mPool2;
    /**
     * Values of msg.what that the handler switches on.
     */
    public interface HandlerCode {
        int MESSAGE_RECEIVED = 1;
        int SESSION_CLOSED = 2;
        int SENDOUT_SCREEN = 3;
        int SESSION_CREATED = 4;
        int SESSION_VOICE = 5;
        int SESSION_VOICE_FILE = 6;
    }

    private Context context;

    /**
     * Field initializers run before this body, so handler, repeat and the fight-mode flag already
     * exist when handler is given to MinaThread. MinaThread is a Runnable and is run on its own
     * thread by start().
     */
    public KeyHandler(Context context, int port, String accountMsg, InputManager inputManager ) {
        this.inputManager = inputManager;
        minaThread = new MinaThread(handler, port, accountMsg);
        mPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
        mPool2 = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
        analysis.setKeyListener(new Analysis.KeyListener() {

            @Override
            public void onKeyListener(final InputKeyEvent event) {
                LOG.hzw("onKeyListener-->" + event);
                int action;
                // Anything other than ACTION_DOWN is treated as UP. MotionEvent's ACTION_DOWN and
                // ACTION_UP have the same values (0 and 1) as KeyEvent's, so the result is used
                // directly as the key action.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = MotionEvent.ACTION_DOWN;
                } else {
                    action = MotionEvent.ACTION_UP;
                }
                // Each call passes repeat++, so the KeyEvent carries the current count and the
                // shared counter then advances. Event codes with no case send nothing but still
                // reset repeat on UP.
                switch (event.event) {
                    case InputKeyEvent.KEY_UP:
                        // The four D-pad arrow keys pass flag value 1024, while the other mappings
                        // pass 8; sendKey copies this value into the KeyEvent flags unchanged.
                        sendKey(KeyEvent.KEYCODE_DPAD_UP, action,
                                event.downTime, event.time, repeat ++, 1024, 0,
                                event.getDeviceId());
                        break;
                    case InputKeyEvent.KEY_DOWN:
                        sendKey(KeyEvent.KEYCODE_DPAD_DOWN, action,
                                event.downTime, event.time, repeat ++, 1024, 0,
                                event.getDeviceId());
                        break;
                    case InputKeyEvent.KEY_RIGHT:
                        sendKey(KeyEvent.KEYCODE_DPAD_RIGHT, action,
                                event.downTime, event.time, repeat ++, 1024, 0,
                                event.getDeviceId());
                        break;
                    case InputKeyEvent.KEY_LEFT:
                        sendKey(KeyEvent.KEYCODE_DPAD_LEFT, action,
                                event.downTime, event.time, repeat ++, 1024, 0,
                                event.getDeviceId());
                        break;
                    case InputKeyEvent.KEY_CENTER:
                        sendKey(KeyEvent.KEYCODE_ENTER, action,
                                event.downTime, event.time, repeat ++, 8, 0,
                                event.getDeviceId());
                        break;
                    case InputKeyEvent.KEY_BACK:
                        // Back uses flag 8 on its DOWN and 520 on its UP.
                        if (action == MotionEvent.ACTION_DOWN) {
                            sendKey(KeyEvent.KEYCODE_BACK, action,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        } else {
                            sendKey(KeyEvent.KEYCODE_BACK, action,
                                    event.downTime, event.time, repeat ++, 520, 0,
                                    event.getDeviceId());
                        }

                        break;
                    case InputKeyEvent.KEY_CODE_BUTTON_B:
                        sendKey(KeyEvent.KEYCODE_BUTTON_B, action,
                                event.downTime, event.time, repeat ++, 8, 0,
                                event.getDeviceId());
                        break;
                    case InputKeyEvent.KEYCODE_BUTTON_X:
                        sendKey(KeyEvent.KEYCODE_BUTTON_X, action,
                                event.downTime, event.time, repeat ++, 8, 0,
                                event.getDeviceId());
                        break;
                    case InputKeyEvent.KEYCODE_BUTTON_Y:
                        sendKey(KeyEvent.KEYCODE_BUTTON_Y, action,
                                event.downTime, event.time, repeat ++, 8, 0,
                                event.getDeviceId());
                        break;
                    case InputKeyEvent.KEY_LEFT_SCREEN_SLIDE_UP:
                        // In fight mode this slide becomes R1 and is sent on every DOWN and UP,
                        // without the first-DOWN filter used below.
                        if (isCangYiFightModel) {
                            sendKey(KeyEvent.KEYCODE_BUTTON_R1, action,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        } else {
                            // Only the first DOWN of a press is sent; after it repeat is nonzero,
                            // so later DOWNs are skipped until an UP, which is always sent. Trace:
                            // DOWN sends repeat 0, a second DOWN is skipped, UP sends repeat 1,
                            // then the reset sets it to 0. Because repeat is shared by all keys, a
                            // DOWN from any other key that has not had its UP yet also suppresses
                            // this DOWN.
                            if ((action == MotionEvent.ACTION_DOWN && repeat == 0) || action == MotionEvent.ACTION_UP) {
                                sendKey(KeyEvent.KEYCODE_DPAD_UP, action,
                                        event.downTime, event.time, repeat ++, 8, 0,
                                        event.getDeviceId());
                            }
                        }

                        break;
                    case InputKeyEvent.KEY_LEFT_SCREEN_SLIDE_DOWN:
                        if (isCangYiFightModel) {
                            sendKey(KeyEvent.KEYCODE_BUTTON_START, action,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        } else {
                            if ((action == MotionEvent.ACTION_DOWN && repeat == 0) || action == MotionEvent.ACTION_UP) {
                                sendKey( KeyEvent.KEYCODE_DPAD_DOWN, action,
                                        event.downTime, event.time, repeat ++, 8, 0,
                                        event.getDeviceId());
                            }
                        }

                        break;
                    case InputKeyEvent.KEY_LEFT_SCREEN_SLIDE_RIGHT:
                        if ((action == MotionEvent.ACTION_DOWN && repeat == 0) || action == MotionEvent.ACTION_UP) {
                            sendKey( KeyEvent.KEYCODE_DPAD_RIGHT, action,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        }
                        break;
                    case InputKeyEvent.KEY_LEFT_SCREEN_SLIDE_LEFT:
                        if ((action == MotionEvent.ACTION_DOWN && repeat == 0) || action == MotionEvent.ACTION_UP) {
                            sendKey( KeyEvent.KEYCODE_DPAD_LEFT, action,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        }
                        break;
                    case InputKeyEvent.KEY_LEFT_SCREEN_TAP:
                        sendKey( KeyEvent.KEYCODE_BUTTON_SELECT, action,
                                event.downTime, event.time, repeat ++, 8, 0,
                                event.getDeviceId());
                        break;
                    case InputKeyEvent.KEY_LEFT_SCREEN_LONG_PRESS:
                        sendKey( KeyEvent.KEYCODE_BUTTON_L1, action,
                                event.downTime, event.time, repeat ++, 8, 0,
                                event.getDeviceId());
                        break;
                    case InputKeyEvent.KEY_RIGHT_SCREEN_SLIDE_UP:
                        // Right-screen vertical slides send nothing outside fight mode; in fight
                        // mode up maps to Y and down to A, with the first-DOWN filter.
                        if (isCangYiFightModel && ((action == MotionEvent.ACTION_DOWN && repeat == 0) || action == MotionEvent.ACTION_UP)) {
                            sendKey( KeyEvent.KEYCODE_BUTTON_Y, action,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        }
                        break;
                    case InputKeyEvent.KEY_RIGHT_SCREEN_SLIDE_DOWN:
                        if (isCangYiFightModel && ((action == MotionEvent.ACTION_DOWN && repeat == 0) || action == MotionEvent.ACTION_UP)) {
                            sendKey( KeyEvent.KEYCODE_BUTTON_A, action,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        }
                        break;
                    case InputKeyEvent.KEY_RIGHT_SCREEN_SLIDE_RIGHT:
                        // In fight mode the first DOWN emits a complete right press followed by a
                        // complete B press, four KeyEvents with repeat 0 to 3, leaving repeat at
                        // 4. The matching UP sends nothing here but still resets repeat to 0.
                        // Outside fight mode the slide is Back, sent for every DOWN and UP.
                        if (isCangYiFightModel) {
                            // Fight mode: tap right, then tap B
                            if (action == MotionEvent.ACTION_DOWN && repeat == 0) {
                                sendKey( KeyEvent.KEYCODE_DPAD_RIGHT, MotionEvent.ACTION_DOWN,
                                        event.downTime, event.time, repeat ++, 8, 0,
                                        event.getDeviceId());
                                sendKey( KeyEvent.KEYCODE_DPAD_RIGHT, MotionEvent.ACTION_UP,
                                        event.downTime, event.time, repeat ++, 8, 0,
                                        event.getDeviceId());
                                sendKey( KeyEvent.KEYCODE_BUTTON_B, MotionEvent.ACTION_DOWN,
                                        event.downTime, event.time, repeat ++, 8, 0,
                                        event.getDeviceId());
                                sendKey( KeyEvent.KEYCODE_BUTTON_B, MotionEvent.ACTION_UP,
                                        event.downTime, event.time, repeat ++, 8, 0,
                                        event.getDeviceId());
                            }
                        } else {
                            sendKey( KeyEvent.KEYCODE_BACK, action,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        }
                        break;
                    case InputKeyEvent.KEY_RIGHT_SCREEN_SLIDE_LEFT:
                        // Fight mode: tap left, then tap B
                        if (isCangYiFightModel && action == MotionEvent.ACTION_DOWN && repeat == 0) {
                            sendKey( KeyEvent.KEYCODE_DPAD_LEFT, MotionEvent.ACTION_DOWN,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                            sendKey( KeyEvent.KEYCODE_DPAD_LEFT, MotionEvent.ACTION_UP,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());

                            sendKey( KeyEvent.KEYCODE_BUTTON_B, MotionEvent.ACTION_DOWN,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());

                            sendKey( KeyEvent.KEYCODE_BUTTON_B, MotionEvent.ACTION_UP,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        }
                        break;
                    case InputKeyEvent.KEY_RIGHT_SCREEN_TAP:
                        // Right-screen tap is X in fight mode and D-pad centre otherwise; a
                        // right-screen long press is X in both modes.
                        if (isCangYiFightModel) {
                            sendKey( KeyEvent.KEYCODE_BUTTON_X, action,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        } else {
                            sendKey( KeyEvent.KEYCODE_DPAD_CENTER, action,
                                    event.downTime, event.time, repeat ++, 8, 0,
                                    event.getDeviceId());
                        }
                        break;
                    case InputKeyEvent.KEY_RIGHT_SCREEN_LONG_PRESS:
                        sendKey( KeyEvent.KEYCODE_BUTTON_X, action,
                                event.downTime, event.time, repeat ++, 8, 0,
                                event.getDeviceId());
                        break;
                }

                // The reset comes after the switch so that the UP's own KeyEvent still carries the
                // count reached during the press.
                if (action == MotionEvent.ACTION_UP) {
                    repeat = 0;
                }
            }

        });
        this.context = context;
    }

    /**
     * Runnable server loop; start() runs it and exit() delegates to it.
     */
    private MinaThread minaThread;
    /**
     * Read on every key event, so switching modes affects only events that arrive afterwards. A
     * key held across the switch can have its DOWN and UP mapped to different keys, e.g. an R1
     * DOWN followed by a D-pad up UP.
     */
    private boolean isCangYiFightModel = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs KeyHandler, so
     * every case here, Toasts included, runs on that thread. The constructing thread must have a
     * Looper, otherwise Handler() throws.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case HandlerCode.MESSAGE_RECEIVED:
                        // msg.obj holds the raw JSON text and msg.arg1 holds the sender id passed
                        // on to Analysis. Malformed JSON is logged and dropped, so one bad payload
                        // does not interrupt handling of later messages.
                        String message = (String) msg.obj;
                        LogUtils.LOGI("MESSAGE_RECEIVED", "" + message);
                        if (analysis != null) {
                            try {
                                analysis.convert2Mt2KeyEvent(msg.arg1, new
                                        Gson().fromJson(message, Point.class));
                            } catch (JsonParseException e) {
                                LogUtils.LOGI("MESSAGE_RECEIVED", "invalid point: " + message);
                            }
                        }
                        break;
                    case HandlerCode.SESSION_CLOSED:
                        // Removes the device registered for this session id, notifies the callback
                        // and shows "Disconnected from the remote".
                        InputDeviceUtil.removeDevice(inputManager, msg.arg1);
                        callBack.connectBreak();
                        Toast.makeText(context, "已与遥控器端断开连接", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case HandlerCode.SENDOUT_SCREEN:
                        // Shows a prompt asking the user to open the game and try again.
                        Toast.makeText(context, "请打开游戏后重试", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case HandlerCode.SESSION_CREATED:
                        // Registers an input device for the new session id before the callback is
                        // told. The Toast shows "Connected" followed by msg.obj.
                        InputDeviceUtil.invokeDevice(inputManager, msg.arg1);
                        if (callBack != null) {
                            callBack.connectToPhone();
                        }
                        Toast.makeText(context, "成功连接" + msg.obj + "",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case HandlerCode.SESSION_VOICE:
                        // The fully qualified model Message avoids a clash with
                        // android.os.Message; msg.obj's string form is parsed as JSON.
                        callBack.receivedVoiceMessage(new Gson().fromJson(msg.obj.toString(), com.lordalia.xiaoy.tv.server.model.Message.class));
                        break;
                }
            }
        }
    };

    public void setCallBack(EventCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Single counter shared by every key mapping, reset to 0 after each UP; see the listener in
     * the constructor for how it gates slide DOWNs.
     */
    private int repeat = 0;

    public void changKeyModel(boolean isFightModel) {
        this.isCangYiFightModel = isFightModel;
    }

    /**
     * Builds a KeyEvent with meta state 0 and source keyboard plus D-pad, putting the arguments
     * into the constructor's order (device id, scan code, flags). Every caller passes scan code 0.
     * The event is delivered synchronously on the caller's thread.
     */
    @SuppressLint("NewApi")
    private Runnable sendKey(int keyCode, int action, long downTime,
                             long eventTime, int repeat, int flag, int scancode, int deviceId) {
        if (callBack != null) {
            callBack.receivedKey(new KeyEvent(downTime, eventTime, action, keyCode, repeat, 0, deviceId, scancode, flag, InputDevice.SOURCE_KEYBOARD | InputDevice.SOURCE_DPAD));
        }
        return null;
    }

    public void exit() {
        minaThread.exit();
    }

    /**
     * Each call creates a new Thread around the same MinaThread instance.
     */
    public void start() {
        Thread thread = new Thread(minaThread);
        thread.start();
    }

    /**
     * Null or empty text is ignored. Otherwise every newline is removed and exactly one is
     * appended, so each session receives the text as a single line; for example "a\nb" is sent as
     * "ab\n". The writes run on a new thread, so the caller is not blocked.
     */
    public void sendMessage(final String params) {
        LOG.hzw("params--->" + params);
        if (!TextUtils.isEmpty(params)) {
            new Thread(new Runnable(){

                @Override
                public void run() {
                    Map<Long, IoSession> sessionMap = SocketAcceptorInstance.getAccpterInstance().getManagedSessions();
                    for (IoSession session : sessionMap.values()) {
                        session.write(params.replaceAll("\n", "") + "\n");
                    }
                }
            }).start();

        }
    }

    /**
     * The acceptor's handler must be a ServerNioHanlder, otherwise the cast throws
     * ClassCastException. The new account message replaces the one given to MinaThread in the
     * constructor.
     */
    public void setMtUserMessage(String message) {
        ServerNioHanlder nioHandler = (ServerNioHanlder) SocketAcceptorInstance.getAccpterInstance().getHandler();
        nioHandler.setAccountMsg(message);
    }

    /**
     * Writes a fixed success line to every managed session on the calling thread, unlike
     * sendMessage, which uses a separate thread.
     */
    public void sendVoiceStatus() {
        Map<Long, IoSession> sessionMap = SocketAcceptorInstance.getAccpterInstance().getManagedSessions();
        for (IoSession session : sessionMap.values()) {
            session.write("{'flag':'success'}\n");
        }
    }

    /**
     * Counts the acceptor's managed sessions, which are the currently connected remotes.
     */
    public int getClientCount() {
        return SocketAcceptorInstance.getAccpterInstance().getManagedSessionCount();
    }


}
