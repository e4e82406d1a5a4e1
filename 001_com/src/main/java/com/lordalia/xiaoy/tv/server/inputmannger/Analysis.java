package com.lordalia.xiaoy.tv.server.inputmannger;

import android.os.SystemClock;

import com.lordalia.xiaoy.tv.server.model.InputKeyEvent;
import com.lordalia.xiaoy.tv.server.model.Point;

/**
 * Turns the phone's touch points into key events. Held upright, the phone is one touch pad:
 * slides give KEY_UP/DOWN/RIGHT/LEFT and a tap KEY_CENTER. Held sideways, each half of the screen
 * is a pad of its own, with the left (10000-10005) and right (10006-10011) slide, tap and long
 * press codes. A slide sends its key down as soon as the finger has moved far enough (again on
 * each further move, as a held key repeats) and up when the finger lifts; a tap and a long press
 * send down and up when the finger lifts.
 */
public class Analysis {

    public interface KeyListener {
        void onKeyListener(InputKeyEvent event);
    }

    /** A slide is a move of more than this part of the pad's shorter side. */
    private static final float SLIDE_PART = 0.1f;

    private KeyListener keyListener;
    /** The code whose down was sent and whose up is still owed, or KEY_UNKONW. */
    private int pressed = InputKeyEvent.KEY_UNKONW;
    private long pressedDownTime;

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public void convert2Mt2KeyEvent(int deviceId, Point point) {
        if (point == null) {
            return;
        }
        switch (point.action) {
            case Point.ACTION_MOVE: {
                int slide = slide(point);
                if (slide != InputKeyEvent.KEY_UNKONW) {
                    if (pressed != slide) {
                        release(deviceId);
                    }
                    press(deviceId, slide);
                }
                break;
            }
            case Point.ACTION_HOLD:
                if (pressed == InputKeyEvent.KEY_UNKONW && isSideways(point)) {
                    press(deviceId, isLeft(point) ? InputKeyEvent.KEY_LEFT_SCREEN_LONG_PRESS : InputKeyEvent.KEY_RIGHT_SCREEN_LONG_PRESS);
                }
                break;
            case Point.ACTION_UP:
                if (pressed == InputKeyEvent.KEY_UNKONW) {
                    int code = slide(point);
                    if (code == InputKeyEvent.KEY_UNKONW) {
                        code = !isSideways(point) ? InputKeyEvent.KEY_CENTER
                                : isLeft(point) ? InputKeyEvent.KEY_LEFT_SCREEN_TAP : InputKeyEvent.KEY_RIGHT_SCREEN_TAP;
                    }
                    press(deviceId, code);
                }
                release(deviceId);
                break;
            default:
                break;
        }
    }

    private void press(int deviceId, int code) {
        if (pressed != code) {
            pressedDownTime = SystemClock.uptimeMillis();
            pressed = code;
        }
        send(new InputKeyEvent(code, InputKeyEvent.ACTION_DOWN, pressedDownTime, SystemClock.uptimeMillis(), deviceId));
    }

    private void release(int deviceId) {
        if (pressed != InputKeyEvent.KEY_UNKONW) {
            int code = pressed;
            pressed = InputKeyEvent.KEY_UNKONW;
            send(new InputKeyEvent(code, InputKeyEvent.ACTION_UP, pressedDownTime, SystemClock.uptimeMillis(), deviceId));
        }
    }

    private void send(InputKeyEvent event) {
        if (keyListener != null) {
            keyListener.onKeyListener(event);
        }
    }

    /** The slide code of the finger's way from where it went down, or KEY_UNKONW if too short. */
    private int slide(Point point) {
        float dx = point.x - point.downX;
        float dy = point.y - point.downY;
        float min = Math.min(point.screenWidth, point.screenHeight) * SLIDE_PART;
        if (Math.max(Math.abs(dx), Math.abs(dy)) <= min) {
            return InputKeyEvent.KEY_UNKONW;
        }
        boolean horizontal = Math.abs(dx) > Math.abs(dy);
        if (!isSideways(point)) {
            return horizontal ? (dx > 0 ? InputKeyEvent.KEY_RIGHT : InputKeyEvent.KEY_LEFT)
                    : (dy > 0 ? InputKeyEvent.KEY_DOWN : InputKeyEvent.KEY_UP);
        }
        int first = isLeft(point) ? InputKeyEvent.KEY_LEFT_SCREEN_SLIDE_UP : InputKeyEvent.KEY_RIGHT_SCREEN_SLIDE_UP;
        // up, down, right, left follow each other in both halves' codes
        return first + (horizontal ? (dx > 0 ? 2 : 3) : (dy > 0 ? 1 : 0));
    }

    private static boolean isSideways(Point point) {
        return point.screenWidth > point.screenHeight;
    }

    private static boolean isLeft(Point point) {
        return point.downX < point.screenWidth / 2;
    }
}
