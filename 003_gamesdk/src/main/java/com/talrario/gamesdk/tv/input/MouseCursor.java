package com.talrario.gamesdk.tv.input;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.lang.reflect.Field;

public final class MouseCursor {
    private int cursorWidth;
    private int cursorHeight;
    private int cursorResId = R.drawable.cursor;
    private Context context;
    private WindowManager wm;
    private LayoutParams lp;
    private ImageView cursorView;
    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;

    public MouseCursor(Context context) {
        super();
        this.context = context;
        logMessage("--init mouse--");
        screenWidth = ((Activity) this.context).getWindowManager()
                .getDefaultDisplay().getWidth();
        screenHeight = ((Activity) this.context).getWindowManager()
                .getDefaultDisplay().getHeight();
        statusBarHeight = getStatusBarHeight(this.context);
        wm = (WindowManager) this.context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        cursorView = new ImageView(this.context);

        BitmapDrawable cursorDrawable = (BitmapDrawable) PluginResourceHelper
                .getPluginResources().getDrawable(cursorResId);
        updateSize(cursorDrawable);

        cursorView.setBackgroundDrawable(cursorDrawable);

        lp = new LayoutParams();
        lp.height = cursorHeight;
        lp.width = cursorWidth;
        lp.flags = LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCHABLE
                | LayoutParams.FLAG_KEEP_SCREEN_ON
                | LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | LayoutParams.FLAG_FULLSCREEN;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.type = LayoutParams.TYPE_TOAST;
        lp.x = 0;
        lp.y = 0;
    }

    private int getStatusBarHeight(Context context) {
        int statusbarHeight = 0;

        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object instance = c.newInstance();
            Field field = c.getField("status_bar_height");
            int height = Integer.parseInt(field.get(instance).toString());
            statusbarHeight = context.getResources().getDimensionPixelSize(
                    height);
        } catch (Exception e) {
            logMessage("getStatusBarHeight:" + e.toString());
        }
        return statusbarHeight;
    }

    private void updateSize(BitmapDrawable cursorDrawable) {
        int dW = cursorDrawable.getIntrinsicWidth();
        int dH = cursorDrawable.getIntrinsicHeight();
        cursorWidth = DimenUtil.scale(context, dW);
        cursorHeight = DimenUtil.scale(context, dH);
    }

    private void logMessage(String msg) {
        GameLog.logDebug(context, msg, true);
    }

    public LayoutParams getLayoutParams() {
        return lp;
    }

    public void moveBy(float mouse_x, float mouse_y, boolean visible) {

        lp.x += (int) mouse_x;
        lp.y += (int) mouse_y;

        if (lp.x > screenWidth / 2 + cursorWidth / 2 - 2) {
            lp.x = screenWidth / 2 + cursorWidth / 2 - 2;
        } else if (lp.x <= -screenWidth / 2) {
            lp.x = -screenWidth / 2;
        }
        if (lp.y > screenHeight / 2 + cursorHeight / 2 - 2) {
            lp.y = screenHeight / 2 + cursorHeight / 2 - 2;
        } else if (lp.y < -screenHeight / 2) {
            lp.y = -screenHeight / 2;
        }

        if (visible) {
            logMessage("mouse draw   x:" + lp.x + "   y:" + lp.y);
            try {
                wm.updateViewLayout(cursorView, lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setCursorResource(int resId) {
        this.cursorResId = resId;
        try {
            BitmapDrawable cursorDrawable = (BitmapDrawable) context
                    .getResources().getDrawable(this.cursorResId);
            cursorView.setBackgroundDrawable(cursorDrawable);
            updateSize(cursorDrawable);
            lp.height = cursorHeight;
            lp.width = cursorWidth;
            wm.updateViewLayout(cursorView, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addToWindow() {
        logMessage("-----add mouse--");
        if (wm != null && cursorView != null) {
            try {
                wm.addView(cursorView, lp);
            } catch (Exception ex) {
                logMessage("mouse has already to add to window manager:"
                        + ex.toString());
            }
        }
    }

    public void removeFromWindow() {
        logMessage("-----remove mouse--");
        if (wm != null && cursorView != null) {
            try {
                wm.removeView(cursorView);
            } catch (Exception ex) {
                logMessage("has not mouse image to remove from window manager:"
                        + ex.toString());
            }
        }
    }

    public void show() {
        logMessage("-----show mouse:" + cursorView.getVisibility());
        if (cursorView.getVisibility() != View.VISIBLE) {
            cursorView.setVisibility(View.VISIBLE);
            try {
                wm.updateViewLayout(cursorView, lp);
            } catch (Exception ex) {
                logMessage("has not mouse image to show:" + ex.toString());
            }
        }
    }

    public void hide() {
        logMessage("-----hide mouse:" + cursorView.getVisibility());
        if (cursorView.getVisibility() == View.VISIBLE) {
            cursorView.setVisibility(View.GONE);
            try {
                wm.updateViewLayout(cursorView, lp);
            } catch (Exception ex) {
                logMessage("has not mouse image to hide:" + ex.toString());
            }
        }
    }

}
