/*
 * Turns remote controller commands into input on this device: touches, keys, typed strings and
 * sensor readings, plus moves and clicks of an on-screen cursor. The command server calls handle
 * for each command. Touch and key input is injected through Instrumentation, and when the SDK UI
 * is not showing and a HomeSDKCallback is set, it is also or instead passed to that callback.
 * Cursor work is posted to a Handler as messages (what 0 for moves, what 1 with an action in
 * arg1), which MouseMessageHandler applies to MouseView in the order sent. attach must run first
 * so the screen size and the MouseView exist.
 */
package com.talrario.gamesdk.tv.mouse;

import android.app.Instrumentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.rpc.ConnectionListener;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.homesdk.HomeSDKCallback;

/**
 * Handles mouse events.
 */
public final class MouseController extends MouseControllerBase implements ConnectionListener {
	
	/**
	 * Display size in pixels, read in attach; both stay 0 until then, so scaled touches would land
	 * at (0, 0).
	 */
	private int screenWidth, screenHeight;
	/**
	 * Point of the most recent dispatched touch, reused by a click of type 2.
	 */
	private float lastX, lastY;
	
	/**
	 * Created in attach; MouseMessageHandler reads and changes this and the other package-private
	 * fields directly.
	 */
	MouseView mouseView;
	/**
	 * Set by actions 0 and 6 and cleared by 3 and 5 in MouseMessageHandler; show, hide and remove
	 * do nothing while false.
	 */
	boolean mouseEnabled = false;
	
	private HomeSDKCallback callback = null;
	/**
	 * Cleared on every sendMouseAction and set again only when action 1 runs on an enabled cursor;
	 * moves redraw the window only while this and mouseEnabled are both true.
	 */
	boolean mouseVisible = false;
	/**
	 * While true, touches and keys are injected locally and sensor data is dropped instead of
	 * reaching the callback.
	 */
	private boolean sdkShowing;
	private Context context;
 
	private Instrumentation instrumentation = new Instrumentation();
	
	/**
	 * Bound to the looper of the thread that constructs this controller, so cursor messages run
	 * there one at a time in send order.
	 */
	private Handler handler;

	public MouseController() {
		handler = new MouseMessageHandler(this);
		ServiceLocator.getCommandServer().addListener(this);
	}
	
	/**
	 * Sends command to move mouse cursor.
	 */
	private void postMouseMove(float deltaX, float deltaY) {
		// what 0 marks a move; the Bundle keys must match the ones MouseMessageHandler reads.
		Message msg = new Message();
		Bundle data = new Bundle();
		msg.what = 0;
		data.putFloat("mouse_x", deltaX);
		data.putFloat("mouse_y", deltaY);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	/**
	 * Passes when args has at least as many entries as types and each leading entry is an instance
	 * of the matching type; extra trailing entries are allowed and a null entry fails. (Byte,
	 * 0.5f, 0.2f) passes for Byte, Float, Float; an Integer first does not.
	 */
	private static boolean hasArgs(Object[] args, Class<?>... types) {
		if (args == null || args.length < types.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			if (!types[i].isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Exceptions from injection are logged and swallowed so one failed event does not stop command
	 * handling.
	 */
	private void injectPointer(final MotionEvent event) {
		try {
			instrumentation.sendPointerSync(event);
		} catch (Exception e) {
			log("inputTouch:" + e.toString());
		}
	}
	
	/**
	 * Records the point, builds a MotionEvent timed now with no meta state, and always injects it;
	 * only when the SDK UI is hidden and a callback exists is the same event also given to the
	 * callback, with the sending controller looked up by uin.
	 */
	private void dispatchTouch(String uin, int action, float x, float y) {
		lastX = x;
		lastY = y;
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		boolean notifyWorkThread = sdkShowing || callback == null;
		if (notifyWorkThread) {
			injectPointer(event);
		} else {
			injectPointer(event);
			callback.onCtrlMotionEvent(ServiceLocator.getUserManager().getControllerByIp(uin), event);
		}
	}
	
	/**
	 * Sends action commands.
	 * @param action Action type: 0: start, 1: show, 2: hide, 3: remove.
	 */
	public final void sendMouseAction(int action) {
		// Cleared here so that after a hide, later moves only track position; for action 1 the
		// handler sets it again, and because this message is queued before any following move,
		// that move redraws.
		mouseVisible = false;
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = action;
		handler.sendMessage(msg);
	}
	
	/**
	 * Binds to a context.
	 */
	@Override
	public final void attach(Context c) {
		// A second attach refreshes the screen size but keeps the first MouseView and its context.
		this.context = c;
		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		if (mouseView == null) {
			mouseView = new MouseView(this.context);
		}
		log("mW = " + screenWidth + " mH = " + screenHeight);
	}
	
	@Override
	public final void setCallback(HomeSDKCallback callback) {
		this.callback = callback;
	}
	
	protected final void log(String message) {
		GameLog.log(context, message, true, 2);
	}
	
	public final void setSdkShowing(boolean flag) {
		log("-------setSDKShowing--------- " + flag);
		sdkShowing = flag;
	}
	
	/**
	 * Handles mouse events.
	 * @param uin the id of the user that sent the command.
	 * @param commandType the command category; only 3 is handled here.
	 * @param subcommandType command type, as following: <ul>
	 * <li> 21: Inject touch event
	 * <li> 22: Inject key event
	 * <li> 23: Inject sensor event
	 * <li> 24: Inject mouse move event
	 * <li> 25: Inject mouse move with touch event
	 * <li> 26: Inject mouse click event
	 * <li> 27: Inject string event
	 * </ul> 
	 * @param args the command arguments.
	 * @return true if the command type is handled, or false.
	 */
	@Override
	public final boolean handle(String uin, int commandType, int subcommandType, Object[] args) {
		// Only case 26 uses these centre coordinates.
		final int wndCenterX = screenWidth / 2;
		final int wndCenterY = screenHeight / 2;
		// Other command types are left to other listeners; every type-3 command returns true, even
		// when its arguments fail the checks and nothing happens.
		if (commandType != 3) {
			return false;
		}
		switch (subcommandType) {
		// 触屏事件
		case 21: {
			// x and y are fractions of the screen: on 1920x1080, (0.5, 0.25) becomes (960, 270).
			// The byte becomes the MotionEvent action.
			if (!hasArgs(args, Byte.class, Float.class, Float.class)) {
				break;
			}
			sendMouseAction(2);
			byte type = (Byte) args[0];
			float x = (Float) args[1];
			float y = (Float) args[2];
			int w = screenWidth;
			int h = screenHeight;
			float tx = x * w;
			float ty = y * h;
			this.dispatchTouch(uin, type, tx, ty);
			break;
		}
		// 按键事件
		case 22: {
			if (!hasArgs(args, Byte.class, Integer.class)) {
				break;
			}
			sendMouseAction(2);
			byte type = (Byte) args[0];
			int keyCode = (Integer) args[1];
			KeyEvent event = new KeyEvent(type, keyCode);
			log(" key : " + event);
			// Unlike touches, a key goes either to injection or to the callback, never both.
			if (sdkShowing || callback == null) {
				instrumentation.sendKeySync(event);
			} else {
				this.callback.onCtrlKeyEvent(ServiceLocator.getUserManager().getControllerByIp(uin), event);
			}
			break;
		}
		case 23: // 感应事件
		{
			// Needs an Integer sensor id and a second entry that is null or a float array.
			if (!hasArgs(args, Integer.class) || args.length < 2
					|| (args[1] != null && !(args[1] instanceof float[]))) {
				break;
			}
			int sensor = (Integer) args[0];
			float[] values = (float[]) args[1];
			if (!sdkShowing && callback != null) {
				callback.onCtrlSensorEvent(ServiceLocator.getUserManager().getControllerByIp(uin), sensor, values);
			}
			break;
		}
		case 24: // 鼠标移动事件
		{
			if (!hasArgs(args, Integer.class, Float.class, Float.class)) {
				break;
			}
			// The show message is queued before the move, so the handler marks the cursor visible
			// first and the move redraws it.
			sendMouseAction(1);
			int mouseType = (Integer) args[0];
			float xDelta = (Float) args[1];
			float yDelta = (Float) args[2];
			postMouseMove(xDelta, yDelta);
			break;
		}

		case 25: // 鼠标触摸事件
		{
			if (!hasArgs(args, Integer.class, Integer.class, Float.class, Float.class)) {
				break;
			}
			sendMouseAction(1);
			int mouseKeyCode = (Integer) args[0];
			int eventType = (Integer) args[1];
			float xDelta = (Float) args[2];
			float yDelta = (Float) args[3];

			postMouseMove(xDelta, yDelta);

			// Predicts the tap point after this move from the current layout offset, before the
			// queued move is applied, then clamps it to the screen. Width 1920, params.x 0, cursor
			// width 32, delta 10: 10 + 0 + 960 - 16 = 954.
			WindowManager.LayoutParams params = mouseView.getLayoutParams();
			float rx = xDelta + params.x + (screenWidth / 2) - (params.width / 2);
			float ry = yDelta + params.y + (screenHeight / 2) - (params.height / 2);
			if (rx < 0) {
				rx = 0;
			} else if (rx > screenWidth) {
				rx = screenWidth;
			}

			if (ry < 0) {
				ry = 0;
			} else if (ry > screenHeight) {
				ry = screenHeight;
			}
			this.dispatchTouch(uin, eventType, rx, ry);
			break;
		}

		case 26: // 鼠标点击事件
		{
			if (!hasArgs(args, Integer.class)) {
				break;
			}
			sendMouseAction(1);
			int eventType = (Integer) args[0];
			
			// Type 2 taps at the last touched point; any other type taps at the cursor's current
			// spot, computed as in case 25. Each tap is action 0 (down) then 1 (up) at one point.
			if (eventType == 2) {
				this.dispatchTouch(uin, 0, lastX, lastY);
				this.dispatchTouch(uin, 1, lastX, lastY);
			} else {
				WindowManager.LayoutParams params = mouseView.getLayoutParams();
				float eventX = (float) (params.x + wndCenterX - params.width / 2);
				float eventY = (float) (params.y + wndCenterY - params.height / 2);
				this.dispatchTouch(uin, 0, eventX, eventY);
				this.dispatchTouch(uin, 1, eventX, eventY);
			}
			break;
		}

		case 27: // 字符串输入事件
		{
			// Only the second argument is used, turned into text with toString and typed through
			// Instrumentation.
			if (args == null || args.length < 2 || args[1] == null) {
				break;
			}
			String text = args[1].toString();
			instrumentation.sendStringSync(text);
			break;
		}

		default:
			break;
		}
		return true;
	}

	/**
	 * Sets mouser pointer icon.
	 * @param resId The resource id of input icon.
	 */
	public final void setMouseIcon(int resId) {
		log("-------setMouserIcon--------- " + resId);
		// what 1 with arg1 4 selects the set-icon action and carries the resource id in arg2;
		// mouseVisible is left as it is.
		handler.obtainMessage(1, 4, resId).sendToTarget();
	}
}
