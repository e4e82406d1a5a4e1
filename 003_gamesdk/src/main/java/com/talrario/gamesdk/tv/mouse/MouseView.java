/*
 * Owns the cursor image shown in its own window above the app, sized from the cursor drawable and
 * placed through WindowManager.LayoutParams. MouseController reads the layout params to work out
 * where taps land, and MouseMessageHandler calls the move, show, hide, attach, detach and icon
 * methods. Position lives in layoutParams x and y, offsets that moveCursor clamps around the
 * screen centre. Window updates fail unless the view is attached; those failures are caught.
 */
package com.talrario.gamesdk.tv.mouse;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * The virtual mouse cursor UI container.
 */
public final class MouseView {

	private int cursorResource = R.drawable.cursor;
	private Context context;
	/**
	 * Screen size from the Activity's display, used for clamping in moveCursor.
	 */
	private int screenHeight, screenWidth;
	private int cursorWidth, cursorHeight;
	private WindowManager.LayoutParams layoutParams;
	
	private int statusBarHeight;
	private ImageView cursorView;
	private WindowManager windowManager;
	
	public MouseView(Context context) {
		this.context = context;
		log("--init mouse--");
		// The context must be an Activity, or this cast throws.
		screenWidth = ((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = ((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight();
		statusBarHeight = this.getStatusBarHeight(this.context);
		windowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		cursorView = new ImageView(this.context);
		// Before a plug-in is installed the cursor comes from the host's own resources.
		Resources res = PluginResourceHelper.getPluginResources() != null
				? PluginResourceHelper.getPluginResources() : this.context.getResources();
		BitmapDrawable cursorDrawable = (BitmapDrawable) res.getDrawable(cursorResource);
		measureCursor(cursorDrawable);
		cursorView.setBackgroundDrawable(cursorDrawable);

		// The window starts at offset (0, 0) with the cursor's scaled size and is not shown until
		// attachCursor adds it.
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.height = cursorHeight;
		layoutParams.width = cursorWidth;
		layoutParams.flags = 0x698;
		layoutParams.format = -3;
		layoutParams.type = 2005;
		layoutParams.x = 0;
		layoutParams.y = 0;
	}
	
	/**
	 * Reads the status bar dimension's resource id by reflection from the platform's internal
	 * dimen class and converts it to pixels; any failure is logged and yields 0.
	 */
	private int getStatusBarHeight(Context context) {
		int height = 0;
		try {
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimenInstance = dimenClass.newInstance();
			String fieldValue = dimenClass.getField("status_bar_height").get(dimenInstance).toString();
			int resourceId = Integer.parseInt(fieldValue);
			height = context.getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e) {
			log("getStatusBarHeight:" + e.toString());
		}
		return height;
	}
	
	/**
	 * Stores the drawable's intrinsic size passed through ScreenScaler.scale; callers copy the
	 * result into layoutParams.
	 */
	private void measureCursor(BitmapDrawable cursor) {
		int cw = cursor.getIntrinsicWidth();
		int ch = cursor.getIntrinsicHeight();
		cursorWidth = ScreenScaler.scale(this.context, cw);
		cursorHeight = ScreenScaler.scale(this.context, ch);
	}
	
	private void log(String message) {
		GameLog.log(context, message, true, 2);
	}
	
	public final WindowManager.LayoutParams getLayoutParams() {
		return layoutParams;
	}
	
	/**
	 * Changes the view's position.
	 * @param deltaX The X delta.
	 * @param deltaY The Y delta.
	 * @param visible true to redraw the cursor at the new position.
	 */
	public final void moveCursor(float deltaX, float deltaY, boolean visible) {
		// Deltas are truncated toward zero and fractions are not carried over: 0.7 moves nothing
		// and -1.5 moves by -1.
		layoutParams.x += (int) deltaX;
		layoutParams.y += (int) deltaY;

		// x stays within [-screenWidth/2, screenWidth/2 + cursorWidth/2 - 2]; with width 1920 and
		// a 32-pixel cursor that is [-960, 974]. y is bounded the same way by height.
		if (layoutParams.x > screenWidth / 2 + cursorWidth / 2 - 2) {
			layoutParams.x = screenWidth / 2 + cursorWidth / 2 - 2;
		} else if (layoutParams.x <= -screenWidth / 2) {
			layoutParams.x = -screenWidth / 2;
		}

		if (layoutParams.y > screenHeight / 2 + cursorHeight / 2 - 2) {
			layoutParams.y = screenHeight / 2 + cursorHeight / 2 - 2;
		} else if (layoutParams.y < -screenHeight / 2) {
			layoutParams.y = -screenHeight / 2;
		}
		
		// The position changes even when hidden, so the cursor reappears at its tracked spot on
		// the next redraw.
		if (visible) {
			log("mouse draw   x:" + layoutParams.x + "   y:" + layoutParams.y);
			try {
				windowManager.updateViewLayout(cursorView, layoutParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sets a new cursor image resource.
	 * @param resId A new resource id.
	 */
	public final void setCursorResource(int resId) {
		cursorResource = resId;
		try {
			// Unlike the constructor, this loads from the context's own resources; a missing or
			// non-bitmap resource lands in the catch and the view keeps its old image.
			BitmapDrawable drawable = (BitmapDrawable) (this.context.getResources().getDrawable(this.cursorResource));
			this.cursorView.setBackgroundDrawable(drawable);
			measureCursor(drawable);
			this.layoutParams.height = this.cursorHeight;
			this.layoutParams.width = this.cursorWidth;
			// Throws if the view is not attached; the new size is already in layoutParams for the
			// next add.
			this.windowManager.updateViewLayout(this.cursorView, this.layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Add mouse cursor view to window
	 */
	public final void attachCursor() {
		log("-----add mouse--");
		if (this.windowManager != null && this.cursorView != null) {
			try {
				// addView throws when the view is already added; that is logged and ignored, so a
				// repeated attach leaves one view.
				this.windowManager.addView(this.cursorView, this.layoutParams);
			} catch (Exception e) {
				log("mouse has already to add to window manager:" + e.toString());
			}
		}
	}
	
	/**
	 * Removes the mouse cursor view from window.
	 */
	public final void detachCursor() {
		log("-----remove mouse--");
		if (this.windowManager != null && this.cursorView != null) {
			try {
				// Removing a view that is not attached throws; that is logged and ignored.
				this.windowManager.removeView(this.cursorView);
			} catch (Exception e) {
				log("has not mouse image to remove from window manager:" + e.toString());
			}
		}
	}
	
	/**
	 * Shows the mouse to views.
	 */
	public final void showCursor() {
		log("-----show mouse:" + this.cursorView.getVisibility());
		// Returns early when already visible, so repeated shows skip the window update.
		if (this.cursorView.getVisibility() == View.VISIBLE) {
			return;
		}
		this.cursorView.setVisibility(View.VISIBLE);
		try {
			this.windowManager.updateViewLayout(this.cursorView, this.layoutParams);
		} catch (Exception e) {
			log("has not mouse image to show:" + e.toString());
		}
	}
	
	/**
	 * Hides the mouse to views.
	 */
	public final void hideCursor() {
		log("-----hide mouse:" + this.cursorView.getVisibility());
		if (this.cursorView.getVisibility() != View.VISIBLE) {
			return;
		}
		// GONE keeps the view attached with its position, so showCursor only needs a layout
		// update.
		this.cursorView.setVisibility(View.GONE);
		try {
			this.windowManager.updateViewLayout(this.cursorView, this.layoutParams);
		} catch (Exception e) {
			log("has not mouse image to hide:" + e.toString());
		}
	}
}
