/*
 * Builds and places a floating numeric keypad dialog for TV input. The constructor inflates the
 * layout, fills its grid through NinePadAdapter, styles a separate clear button, sizes the window
 * to a fifth of the screen width and pre-measures the content height. Digits reach the
 * CursorListener from grid clicks, from handleDigit and from hardware keys via NinePadKeyListener.
 * handleDigit and the key listener share the static keyEnabled flag, which blocks further digits
 * for 100 ms after each one. Callers show the dialog with showAtAnchor or show, place it with
 * updateAnchorPosition or positionWindow, and close it with hide.
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

import java.util.ArrayList;

/**
 * 数字键盘
 *
 */
public final class NinePadDialog
{

    private Context context;

    /**
     * 自定义的dialog
     */
    Dialog dialog;


    /**
     * 整个dialog
     */
    LinearLayout container;

    private int width;
    
    private int height;
    
    /**
     * Keypad height that updateAnchorPosition uses to choose between placing the keypad above or
     * below the anchor. It is first set from a measure pass in the constructor and is replaced by
     * NinePadShowListener if the shown height differs.
     */
    int contentHeight;

    /**
     * Last anchor passed to showAtAnchor or updateAnchorPosition; while it is null,
     * NinePadShowListener does not reposition the window.
     */
    View anchorView;

    /**
     * Grid buttons registered by NinePadAdapter.getView and searched by label in focusDigit and
     * focusCenterKey.
     */
    ArrayList<Button> buttons = new ArrayList<Button>();

    private GridView grid;

    /**
     * Adapter positions index into this array, so position 9 is "0", position 10 is DEL and
     * position 11 is OK.
     */
    static final String[] keys = new String[]
    { "7", "8", "9", "4", "5", "6", "1", "2", "3", "0", "DEL", "OK" };
    
    /**
     * Static, so one lock is shared by every NinePadDialog instance. It is false for 100 ms after
     * a digit from handleDigit or after any key-down taken by NinePadKeyListener.
     */
    static boolean keyEnabled = true;
    
    /**
     * Handler bound to the constructing thread's looper; it runs the delayed unlock runnables.
     */
    Handler handler = new Handler();

    CursorListener listener;

    private NinePadAdapter adapter;

    private Button clearButton;

    /**
     * Changed only by show, showAtAnchor and hide on this object, so a dismissal that does not go
     * through hide leaves it true.
     */
    private boolean showing = false;

    public NinePadDialog(Context context,CursorListener listener)
    {
        this.context = context;
        // Resources are looked up between this hookContext and the restoreContext near the end of
        // the constructor; the key listener is attached after the restore.
        PluginResourceHelper.hookContext(context);
        this.listener = listener;
        // Dialog
        dialog = new Dialog(context, R.style.PayNinePad);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.ninepad_animstyle);
        // Dialog主面板==========================================
        LayoutInflater inflater = LayoutInflater.from(context);
        container = (LinearLayout) inflater.inflate(R.layout.pay_input_nine_text,
                null);
        // Grid
        grid = (GridView) container.findViewById(R.id.grid);
        // A transparent selector hides the grid's own highlight, leaving the buttons' selector
        // drawable to show focus.
        grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new NinePadAdapter(this, context);
        grid.setAdapter(adapter);

        // The grid itself does not take focus, so focus lands on the individual buttons.
        grid.setFocusable(false);
        // 删除键
        clearButton = (Button) container.findViewById(R.id.clear_btn);

        // clear_btn
        String ninepad_btn_clear = context.getResources().getString(
                R.string.ninepad_btn_clear);
        Button clear_btn = this.clearButton;
        clear_btn.setFocusable(true);
        clear_btn.setText(ninepad_btn_clear);
        clear_btn.setTextColor(Color.WHITE);
        clear_btn.setTextSize(16);
        clear_btn.setBackgroundResource(R.drawable.user_main_dialog_btn_selector);
        clear_btn.setGravity(Gravity.CENTER);

        clearButton.setOnClickListener(new NinePadClearButtonListener(this));
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();// 为获取屏幕宽、高

        this.width = display.getWidth(); // 屏幕宽度
        this.height = display.getHeight(); // 屏幕高度
        // Width is 20% of the screen width, e.g. 384 px on a 1920 px display; height wraps the
        // content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (width * 0.20), LinearLayout.LayoutParams.WRAP_CONTENT);// 宽.高  
        params.gravity = Gravity.CENTER;
        dialog.setContentView(container, params);
        dialog.setOnShowListener(new NinePadShowListener(this));
        // measure(0, 0) passes UNSPECIFIED specs, so contentHeight is the content's natural height
        // before the window exists; NinePadShowListener corrects it on show.
        container.measure(0, 0);
        contentHeight = container.getMeasuredHeight();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Top-left gravity makes lp.x and lp.y offsets from the screen's top-left corner, which
        // both positioning methods rely on.
        lp.gravity = Gravity.TOP | Gravity.LEFT; // 浮在左上角
        dialog.onWindowAttributesChanged(lp);

        PluginResourceHelper.restoreContext(context);
        // 设置不相应系统按键
        dialog.setOnKeyListener(new NinePadKeyListener(this,listener));
    }

    /**
     * 数字键盘的按键响应
     */
    public void handleDigit(int index)
    {
        // Digits that arrive while the lock is held are dropped, not queued.
        if(keyEnabled)
        {
            keyEnabled = false;
            handler.postDelayed(new NinePadUnlocker(this), 100);
            listener.onDigitSelected(index);
            // Moves focus to the grid button labelled with this digit.
            focusDigit(index);
        }
    }
    
    /**
     * 根据参考坐标设置窗口位置
     * @param width x参考坐标
     * @param padding y参考坐标
     * @param hasFocus 决定纵向偏移量
     */
    public void positionWindow(int width,int padding,boolean hasFocus) {
    	WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    	// Fixed offsets from the reference point: x = width - 500, and y = padding - 170 with
    	// focus or padding - 500 without. For example, width 1920 and padding 800 with focus gives
    	// (1420, 630).
    	if (hasFocus) {
    		lp.x = width - 500;    			
    		lp.y = padding - 170;  

    	} else {
    		lp.x = width - 500;    			
    		lp.y = padding - 500;  
    	}
    	GameLog.log(this, "params.x:" + lp.x, true, 2);
    	GameLog.log(this, "params.y:" + lp.y, true, 2);
    	dialog.onWindowAttributesChanged(lp);
    }

    /**
     * 显示对话框，记录锚点
     */
    public void showAtAnchor(View anchor)
    {
    	// Only records the anchor. The window is moved to it by NinePadShowListener when the
    	// measured height changed, or by a later updateAnchorPosition call.
    	this.anchorView = anchor;
    	dialog.show();
    	showing = true;
    }

    /**
     * 显示对话框
     */
    public void show()
    {
        dialog.show();
        showing = true;
    }

    public void focusDigit(int index)
    {
        // The label is the decimal digit, so only the "0" to "9" buttons can match; every other
        // button loses focus, and clearButton loses focus as well.
        String label = index + "";
        for (int j = 0; j < buttons.size(); j++)
        {
            if (buttons.get(j).getText().toString().equalsIgnoreCase(label))
            {
            	buttons.get(j).requestFocus();
            }
            else
            {
            	buttons.get(j).clearFocus();
            }
        }
        // 清空按钮
         clearButton.clearFocus();
    }
    
    /**
     * 输入键盘显示的时候焦点先落在5键上
     */
    public void focusCenterKey() {
        // Loops over the grid's item count but checks only buttons that already exist, so while
        // fewer are stored the "5" key may not be found.
        for (int i = 0; i < grid.getCount(); i++)
        {
            View v = grid.getChildAt(i);
            grid.clearChildFocus(v);
            
            // 数字输入键盘
            if (buttons.size() > i && "5".equals(buttons.get(i).getText().toString()))
            {
            	buttons.get(i).requestFocus();
            }
            
        }
        
        // 清空按钮
         clearButton.clearFocus();
    }

    /**
     * 根据锚点位置摆放键盘，下方空间不足时显示在锚点上方
     */
    public void updateAnchorPosition(View anchor)
    {
    	this.anchorView = anchor;
    	int location[] = new int[2];
        anchor.getLocationOnScreen(location);
        int mh = anchor.getMeasuredHeight();
        int padding = 10;
        
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Space left below the anchor after a 10 px gap. For example, screen height 1080, anchor
        // top 700 and anchor height 60 give a margin of 310; a 400 px keypad does not fit, so y =
        // 700 - 400 - 10 = 290, whereas a keypad that fits gets y = 770.
        int margin = (height - location[1] - mh - padding);
        
        boolean fitsBelow = (contentHeight <= margin);
        // In both cases x is 10 px to the right of the anchor's left edge.
        lp.x = location[0] + padding;
        if (fitsBelow) {
        	lp.y = location[1] + anchor.getMeasuredHeight() + padding;
        } else {
        	lp.y = location[1] - contentHeight - padding;
        }
        dialog.onWindowAttributesChanged(lp);
    }

    public void hide()
    {
        dialog.dismiss();
        showing = false;
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing()
    {
        return showing;
    }

}
