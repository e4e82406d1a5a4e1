/*
 * Dialog on the timeout layout, shown when a pay step times out. The constructor finds its button
 * and result text and attaches PayTimeoutFocusListener and PayTimeoutConfirmListener to the
 * button. The callback is kept as a package-visible field.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class PayTimeoutDialog extends BaseDialog {
    public PayTimeoutDialog(Context context, Runnable callback) {
        super(context, R.style.PayBaseInsideDialog, R.layout.dialog_pay_timeout, 2);
        this.context = context;
        this.callback = callback;
        this.timeoutType = 0;
        this.confirmButton = ((Button) getContentView().findViewById(R.id.btn_cancel));
        this.resultText = ((TextView) getContentView().findViewById(R.id.tv_pay_result_ok));
        this.confirmButton.setOnFocusChangeListener(new PayTimeoutFocusListener(this));
        this.confirmButton.setOnClickListener(new PayTimeoutConfirmListener(this));
    }

    /**
     * Type 1 picks the code-timeout text and type 2 the sound-timeout text. Any other type keeps
     * the current text but is still stored. The method only sets text and never calls show.
     */
    public final void showTimeout(int type) {
        PluginResourceHelper.hookContext(this.context);
        this.timeoutType = type;
        if (this.timeoutType == 1)
            this.resultText.setText(this.context.getResources().getString(R.string.dialog_pay_code_timeout));
        else if (this.timeoutType == 2)
            this.resultText.setText(this.context.getResources().getString(R.string.dialog_pay_sound_timeout));
        PluginResourceHelper.restoreContext(this.context);
    }
    private Button confirmButton;
    private Context context;
    Runnable callback;
    private TextView resultText;
    /**
     * Starts at 0 and is changed only by showTimeout.
     */
    private int timeoutType;
}
