/*
 * A modal two-button dialog that runs either as a normal confirm/cancel prompt or as an exit
 * prompt. The constructor picks a phone or TV layout and sizes it as a fraction of the display. It
 * then wires the buttons through setupButtons and routes the message into one of two text views.
 * Showing the dialog also flags OPD_Agent, and the back key is swallowed.
 */
package com.talrario.gamesdk.tv.component;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.PhoneChecker;
import com.openpad.api.OPD_Agent;

public class UserConfirmDialog extends Dialog
{

    /**
     * Four outcomes: a confirm/cancel pair for the normal mode and an exit pair for the exit mode.
     */
    public static abstract interface ConfirmCallback
    {
        void onConfirm();
        void onCancel();
        void onExitConfirm();
        void onExitCancel();
    }

    ConfirmCallback callback;

    /**
     * 退出提示
     */
    private boolean exitMode;

    public UserConfirmDialog(Context context, ConfirmCallback callback, CharSequence message, int theme, CharSequence ok, CharSequence cancel, boolean isExit)
    {
        super(context, theme);
        this.setCanceledOnTouchOutside(false);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set before setupButtons, which reads it to choose which button pair is shown and which
        // listener classes they get.
        exitMode = isExit;
        this.callback = callback;
        if (PhoneChecker.isPhone(context)) {
            final WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            FrameLayout.LayoutParams lp;
            LayoutInflater inflater = LayoutInflater.from(context);
            if (width > height) {
                // Landscape phone example: a 1920x1080 display gives 1152x918, since the int cast
                // truncates fractions.
                lp = new FrameLayout.LayoutParams((int) (width * 0.6), (int) (height * 0.85));
            } else {
                lp = new FrameLayout.LayoutParams((int) (width * 0.85), (int) (height * 0.5));
            }
            // Inflated without a parent, so the layout size declared on the XML root is dropped
            // and lp supplies the size instead.
            View view = inflater.inflate(R.layout.tv_confirm_dialog_phone, null);
            setContentView(view, lp);
            setupButtons(ok, cancel);
        } else {
            final WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            LayoutInflater inflater = LayoutInflater.from(context);
            FrameLayout parent = new FrameLayout(context);
            // With a non-null root, inflate attaches the layout to parent and returns parent
            // itself, so view is that FrameLayout.
            View view = inflater.inflate(R.layout.tv_confirm_dialog, parent);
            FrameLayout.LayoutParams lp;
            if (width > height) {
                // Landscape TV example: a 1920x1080 display gives 825x529 after truncation.
                lp = new FrameLayout.LayoutParams((int) (width * 0.43), (int) (height * 0.49));
            } else {
                lp = new FrameLayout.LayoutParams((int) (width * 0.94), (int) (height * 0.5));
            }
            parent.setLayoutParams(lp);
            setContentView(view, lp);
            setupButtons(ok, cancel);
        }
        // Only a non-phone exit dialog uses tv_exit_msg; on a phone the message goes to tv_msg and
        // tv_exit_msg is never touched.
        if (exitMode && !PhoneChecker.isPhone(context)) {
            findViewById(R.id.tv_msg).setVisibility(View.GONE);
            findViewById(R.id.tv_exit_msg).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_exit_msg)).setText(message);
        } else {
            if (!PhoneChecker.isPhone(context)) findViewById(R.id.tv_exit_msg).setVisibility(View.GONE);
            findViewById(R.id.tv_msg).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_msg)).setText(message);
        }
    }

    /**
     * Field initializers run right after the superclass constructor, so this listener already
     * exists when the constructor body calls setupButtons.
     */
    private View.OnFocusChangeListener focusListener = new FocusScaleListener(this);

    private void setupButtons(CharSequence ok, CharSequence cancel)
    {
        Button okBtn, cancelBtn;
        if (!exitMode) {
            okBtn = (Button) findViewById(R.id.btn_ok);
            cancelBtn = (Button) findViewById(R.id.btn_cancel);
            okBtn.setOnClickListener(new OkClickListener(this));
            cancelBtn.setOnClickListener(new CancelClickListener(this));
        }
        else {
            findViewById(R.id.btn_ok).setVisibility(View.GONE);
            findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            okBtn = (Button) findViewById(R.id.btn_exit_ok);
            cancelBtn = (Button) findViewById(R.id.btn_exit_cancel);
            okBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            okBtn.setOnClickListener(new ExitOkClickListener(this));
            cancelBtn.setOnClickListener(new ExitCancelClickListener(this));
        }
        // Both branches leave okBtn and cancelBtn pointing at the visible pair, so the labels and
        // focus handling apply to whichever pair is in use.
        okBtn.setText(ok);
        cancelBtn.setText(cancel);
        okBtn.setOnFocusChangeListener(focusListener);
        cancelBtn.setOnFocusChangeListener(focusListener);
    }

    @Override
    public void show()
    {
        super.show();
        // Called after super.show() returns, so the flag is set only once the dialog has been
        // shown.
        OPD_Agent.setIsSystemKeyEvent(true);
    }

    /**
     * The empty body replaces Dialog's default behaviour, so the back key neither cancels nor
     * dismisses this dialog.
     */
    @Override
    public void onBackPressed()
    {
    }

}
