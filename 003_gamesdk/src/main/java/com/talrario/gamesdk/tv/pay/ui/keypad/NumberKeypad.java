/*
 * Builds and controls a numeric keypad shown in its own dialog. The constructor inflates the
 * layout with the plugin context hooked and wires the grid adapter, clear button and listeners.
 * show records the anchor and target views that the show listener uses for placement. The focus
 * helpers find key buttons by their tag text. A static flag, shared by all instances, debounces
 * hardware key presses.
 */
package com.talrario.gamesdk.tv.pay.ui.keypad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;

public final class NumberKeypad {
	

	public NumberKeypad(Context context,
			KeypadListener listener, String selectedKey) {
		this.context = context;
		this.selectedKey = selectedKey;
		PluginResourceHelper.hookContext(context);
		this.listener = listener;
		this.dialog = new Dialog(context, R.style.PayNinePad);
		Window window = this.dialog.getWindow();
		window.setWindowAnimations(R.style.ninepad_animstyle);
		this.padView = ((RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.pay_input_nine, null));
	
		this.gridView = ((GridView) this.padView.findViewById(R.id.grid));
		// Color 0 is fully transparent, so the grid draws no selection highlight.
		this.gridView.setSelector(new ColorDrawable(0));
			
		this.adapter = new KeypadAdapter(this, context);
			
		this.gridView.setAdapter(this.adapter);
		this.gridView.setFocusable(false);
		this.clearButton = ((ImageButton) this.padView
				.findViewById(R.id.clear_btn));
		this.numberPad = (LinearLayout) this.padView
				.findViewById(R.id.p5_input_number_pad);
		this.signView = (ImageView) this.padView
				.findViewById(R.id.p5_input_sign);
		context.getResources().getString(R.string.ninepad_btn_clear);
		this.clearButton.setFocusable(true);
		this.clearButton
				.setBackgroundResource(R.drawable.user_main_dialog_btn_selector_final);
		this.clearButton.setImageResource(R.drawable.p5_keyboard_icon_qingchu);
		this.clearButton.setOnClickListener(new ClearClickListener(this));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) context.getResources().getDimension(
						R.dimen.p5_nine_pad_width), (int) context
						.getResources().getDimension(
								R.dimen.p5_nine_pad_height));
		params.gravity = Gravity.CENTER;
		this.dialog.setContentView(this.padView, params);
		this.dialog.setOnShowListener(new KeypadShowListener(this));
		this.dialog.setOnCancelListener(new KeypadCancelListener(this));
		// Zero specs mean UNSPECIFIED, giving padView a measured size before the show listener
		// reads it.
		this.padView.measure(0, 0);
		WindowManager.LayoutParams attr = window.getAttributes();
		// 51 is Gravity.TOP | Gravity.LEFT (48 | 3), so the window's x and y count from the
		// top-left corner.
		attr.gravity = 51;
		this.dialog.onWindowAttributesChanged(attr);
		PluginResourceHelper.restoreContext(context);
		this.dialog.setOnKeyListener(new KeypadKeyListener(this, listener));
	}

	public final void focusSelectedKey() {
		// Loops over the grid count, but a button is tested only when keyButtons has that index. A
		// key whose tag equals selectedKey gets focus.
		for (int i = 0; i < gridView.getCount(); i++) {
			gridView.clearChildFocus(gridView.getChildAt(i));
			if (keyButtons.size() > i
					&& selectedKey.equals(((ImageButton) keyButtons.get(i))
							.getTag().toString())) {
				((ImageButton) keyButtons.get(i)).requestFocus();
			}
		}
		
		clearButton.clearFocus();
	}

	
	public final void focusKey(int i) {
		// The digit becomes text, so 7 gives "7". The button with that tag gets focus, and every
		// other button loses it.
		String s = "" + i;

		for (int j = 0; j < keyButtons.size(); j++) {
			if (((ImageButton) keyButtons.get(j)).getTag().toString()
					.equalsIgnoreCase(s)) {
				((ImageButton) keyButtons.get(j)).requestFocus();
			} else {
				((ImageButton) keyButtons.get(j)).clearFocus();
			}
		}
		
		clearButton.clearFocus();
		
	}
	
	public final void show(View widget, View showFocus) {
		// The show listener reads these views when the dialog appears. If either is null, the
		// window keeps its default position.
		this.anchorView = widget;
		this.targetView = showFocus;
		this.dialog.show();
		showing = true;
	}

	public final void dismiss() {
		// The cancel listener routes through here, so a canceled keypad also reads as not showing.
		dialog.dismiss();
		showing = false;
	}
	
	public final boolean isShowing() {
		return showing;
	}
	
	View anchorView;
	private ImageButton clearButton;
	KeypadListener listener;
	LinearLayout numberPad;
	RelativeLayout padView;
	ImageView signView;
	private GridView gridView;
	Dialog dialog;
	/**
	 * Raw list that the focus helpers search by tag; this class only reads it.
	 */
	ArrayList keyButtons = new ArrayList<>();
	View targetView;
	private Context context;
	private KeypadAdapter adapter;
	/**
	 * The constructor replaces the "5" default with its argument.
	 */
	private String selectedKey = "5";
	private boolean showing = false;
	/**
	 * Bound to the constructing thread's looper and used to post the debounce reset.
	 */
	Handler handler = new Handler();

	/**
	 * Labels and icons pair by index: 9 is DEL, 10 is 0, and 11 is OK with the closed icon.
	 */
	static final String keyLabels[] = { "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "DEL", "0", "OK" };
	static final int keyIcons[] = { R.drawable.p5_keyboard_icon_1, R.drawable.p5_keyboard_icon_2,
			R.drawable.p5_keyboard_icon_3, R.drawable.p5_keyboard_icon_4, R.drawable.p5_keyboard_icon_5,
			R.drawable.p5_keyboard_icon_6, R.drawable.p5_keyboard_icon_7, R.drawable.p5_keyboard_icon_8,
			R.drawable.p5_keyboard_icon_9, R.drawable.p5_keyboard_icon_del,
			R.drawable.p5_keyboard_icon_0, R.drawable.p5_keyboard_icon_closed };
	/**
	 * Static, so one 100 ms debounce window covers every keypad instance.
	 */
	static boolean clickReady = true;
	
}
