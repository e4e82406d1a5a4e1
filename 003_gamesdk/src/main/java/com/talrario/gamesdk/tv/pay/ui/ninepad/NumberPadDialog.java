/*
 * Builds a dialog with a twelve-key grid and a separate clear button, and sends key input to a
 * KeypadListener. The constructor inflates the layout, attaches the KeypadAdapter and wires the
 * clear, show, cancel and key listeners, pinning the window to top-left gravity. show stores the
 * anchor and target views before opening the dialog; ShowListener then calls alignToAnchor, which
 * places the window beside the anchor and points the sign image at the target. Input arrives both
 * as clicks on buttons built by KeypadAdapter.getView and as hardware keys through KeyListener,
 * which calls focusKey. keyButtons is filled by getView and read by restoreFocus and focusKey.
 */
package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;

public final class NumberPadDialog {
    /**
     * Icons by grid position; its length sets the adapter's item count, and getView indexes it
     * alongside keyLabels, so both arrays must keep the same length and order.
     */
    private static final int[] keyIcons = new int[]{R.drawable.p5_keyboard_icon_1, R.drawable.p5_keyboard_icon_2, R.drawable.p5_keyboard_icon_3, R.drawable.p5_keyboard_icon_4, R.drawable.p5_keyboard_icon_5, R.drawable.p5_keyboard_icon_6, R.drawable.p5_keyboard_icon_7, R.drawable.p5_keyboard_icon_8, R.drawable.p5_keyboard_icon_9, R.drawable.p5_keyboard_icon_del, R.drawable.p5_keyboard_icon_0, R.drawable.p5_keyboard_icon_qingchu};
    /**
     * Labels by grid position, stored as each button's tag; the digit entries are parsed by
     * DigitClickListener, and focusKey and restoreFocus match against them.
     */
    static final String[] keyLabels = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "DEL", "0", "OK"};
    /**
     * Throttle flag read and cleared by KeyListener; because it is static, one pad's key press
     * affects every instance.
     */
    static boolean keyEnabled = true;
    /**
     * Set by show and read by alignToAnchor; both stay null until show is called, and ShowListener
     * skips alignment while either is null.
     */
    View anchorView;
    View targetView;
    private KeypadAdapter adapter;
    /**
     * Label of the button that restoreFocus focuses, e.g. "5" matches the button at position 4;
     * the constructor argument replaces this default.
     */
    private String currentValue = "5";
    private Context context;
    /**
     * Set by show and cleared by dismiss; isShowing returns this flag rather than asking the
     * Dialog.
     */
    private boolean showing = false;
    KeypadListener callback;
    Dialog dialog;
    RelativeLayout contentView;
    private GridView gridView;
    /**
     * Buttons in grid order as built by getView; index i holds the button tagged keyLabels[i].
     */
    private ArrayList<ImageButton> keyButtons = new ArrayList<>();
    private ImageButton clearButton;
    LinearLayout numberPad;
    /**
     * Created on the constructing thread's looper; KeyListener posts its delayed task here.
     */
    Handler handler = new Handler();
    ImageView signImage;

    public NumberPadDialog(Context context, KeypadListener keypadListener, String value) {
        this.context = context;
        this.currentValue = value;
        // Inflation and resource lookups below run between this hook and the restoreContext call
        // near the end; getView uses the same pairing.
        PluginResourceHelper.hookContext(context);
        this.callback = keypadListener;
        this.dialog = new Dialog(context, R.style.PayNinePad);
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pay_input_nine, null);
        Window window = this.dialog.getWindow();
        window.setWindowAnimations(R.style.ninepad_animstyle);
        this.contentView = relativeLayout;
        this.gridView = (GridView) relativeLayout.findViewById(R.id.grid);
        // A transparent selector hides the grid's own highlight, so focus shows only through each
        // button's background selector.
        this.gridView.setSelector(new ColorDrawable(0));
        this.adapter = new KeypadAdapter(context);
        this.gridView.setAdapter(this.adapter);
        // The grid itself takes no focus, leaving focus to the ImageButtons inside it.
        this.gridView.setFocusable(false);
        this.clearButton = (ImageButton) relativeLayout.findViewById(R.id.clear_btn);
        this.numberPad = (LinearLayout) relativeLayout.findViewById(R.id.p5_input_number_pad);
        this.signImage = (ImageView) relativeLayout.findViewById(R.id.p5_input_sign);
        ImageButton imageButton = this.clearButton;
        this.context.getResources().getString(R.string.ninepad_btn_clear);
        imageButton.setFocusable(true);
        imageButton.setBackgroundResource(R.drawable.user_main_dialog_btn_selector_final);
        imageButton.setImageResource(R.drawable.p5_keyboard_icon_closed);
        this.clearButton.setOnClickListener(new ClearClickListener(this));
        // Content size comes from the p5_nine_pad_width and p5_nine_pad_height dimensions and is
        // centred in the dialog.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.p5_nine_pad_width), (int) this.context.getResources().getDimension(R.dimen.p5_nine_pad_height));
        layoutParams.gravity = Gravity.CENTER;
        this.dialog.setContentView(relativeLayout, layoutParams);
        this.dialog.setOnShowListener(new ShowListener(this));
        this.dialog.setOnCancelListener(new CancelListener(this));
        // Measuring with 0, 0 (unspecified specs) gives contentView a measured width before show,
        // which alignToAnchor subtracts from the anchor's x.
        relativeLayout.measure(0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // With Gravity.TOP | Gravity.LEFT, the x/y set in alignToAnchor count from the screen's
        // top-left.
        attributes.gravity = Gravity.TOP | Gravity.LEFT;
        this.dialog.onWindowAttributesChanged(attributes);
        PluginResourceHelper.restoreContext(context);
        // The key listener gets the same KeypadListener that was stored as callback.
        this.dialog.setOnKeyListener(new KeyListener(this, keypadListener));
    }

    // Places the pad left of the anchor view and points the sign image at the target view.
    static void alignToAnchor(NumberPadDialog pad) {
        // offsetY lifts the window by two thirds of the anchor's height; e.g. a 90 px anchor gives
        // 60.
        int offsetY = pad.anchorView.getMeasuredHeight() * 2 / 3;
        int[] anchorLocation = new int[2];
        int[] targetLocation = new int[2];
        pad.anchorView.getLocationOnScreen(anchorLocation);
        pad.targetView.getLocationOnScreen(targetLocation);
        WindowManager.LayoutParams attributes = pad.dialog.getWindow().getAttributes();
        // Puts the content's right edge on the anchor's left edge: an anchor at x 800 with content
        // 300 wide places the window at x 500.
        attributes.x = anchorLocation[0] - pad.contentView.getMeasuredWidth();
        attributes.y = anchorLocation[1] - offsetY;
        pad.dialog.onWindowAttributesChanged(attributes);
        // The sign's left margin is the number pad's right edge within the content, minus 5 px.
        int x = (int) (pad.numberPad.getX() + pad.numberPad.getMeasuredWidth() - 5.0f);
        // Centres the sign vertically on the target, measured from the window top; e.g. offsetY
        // 60, target y 400, anchor y 380, target height 40, sign height 20 gives 60 + 20 + 20 - 10
        // = 90.
        int y = offsetY + targetLocation[1] - anchorLocation[1] + pad.targetView.getMeasuredHeight() / 2 - pad.signImage.getMeasuredHeight() / 2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(x, y, 0, 0);
        pad.signImage.setLayoutParams(layoutParams);
    }

    /**
     * Focuses the button whose tag equals currentValue and clears focus from the clear button; the
     * size check skips positions getView has not built yet.
     */
    public final void restoreFocus() {
        for (int i = 0; i < this.gridView.getCount(); i++) {
            this.gridView.clearChildFocus(this.gridView.getChildAt(i));
            if (this.keyButtons.size() > i && this.currentValue.equals(this.keyButtons.get(i).getTag().toString())) {
                this.keyButtons.get(i).requestFocus();
            }
        }
        this.clearButton.clearFocus();
    }

    /**
     * Focuses the button whose tag is the digit's text and clears focus on all others; DEL and OK
     * never match. KeyListener calls this after each digit key.
     */
    public final void focusKey(int digit) {
        String tag = "" + digit;
        for (int i = 0; i < this.keyButtons.size(); i++) {
            if (this.keyButtons.get(i).getTag().toString().equalsIgnoreCase(tag)) {
                this.keyButtons.get(i).requestFocus();
            } else {
                this.keyButtons.get(i).clearFocus();
            }
        }
        this.clearButton.clearFocus();
    }

    /**
     * The views must be stored before dialog.show so that ShowListener can align against them.
     */
    public final void show(View anchor, View target) {
        this.anchorView = anchor;
        this.targetView = target;
        this.dialog.show();
        this.showing = true;
    }

    public final void dismiss() {
        this.dialog.dismiss();
        this.showing = false;
    }

    public final boolean isShowing() {
        return this.showing;
    }

    /**
     * Supplies the key buttons to the grid and gives their click listeners, through pad, a path
     * back to the callback.
     */
    final class KeypadAdapter extends BaseAdapter {
        // Owning pad, reached by the key click listeners.
        final NumberPadDialog pad = NumberPadDialog.this;
        private Context context;

        public KeypadAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final int getCount() {
            return NumberPadDialog.keyIcons.length;
        }

        /**
         * Returns the drawable resource id, boxed as an Integer.
         */
        @Override
        public final Object getItem(int i) {
            return NumberPadDialog.keyIcons[i];
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        @SuppressLint("ResourceAsColor")
        public final View getView(int i, View view, ViewGroup viewGroup) {
            // Builds a new button on every call, ignoring the recycled view. Each one is stored
            // in keyButtons at its grid position.
            PluginResourceHelper.hookContext(this.context);
            ImageButton button = new ImageButton(this.context);
            button.setFocusable(true);
            button.setBackgroundResource(R.drawable.user_main_dialog_btn_selector_final);
            button.setImageResource(NumberPadDialog.keyIcons[i]);
            button.setTag(NumberPadDialog.keyLabels[i]);
            // An existing entry is replaced and a new one appended, which keeps index i aligned
            // with grid position as long as positions first arrive in order.
            if (keyButtons.size() > i) {
                keyButtons.set(i, button);
            } else {
                keyButtons.add(button);
            }
            // Position 0 begins a rebuild, so restoreFocus runs here; it can only focus buttons
            // already in keyButtons.
            if (i == 0) {
                restoreFocus();
            }
            PluginResourceHelper.restoreContext(this.context);
            // Positions 9 and 11 hold DEL and OK; every other position is a digit.
            if (i == 9) {
                button.setOnClickListener(new BackspaceClickListener(this));
            } else if (i == 11) {
                button.setOnClickListener(new ConfirmClickListener(this));
            } else {
                button.setOnClickListener(new DigitClickListener(this, i));
            }
            return button;
        }
    }
}
