/*
 * Result dialog for a password reset. The constructor finds the image, both texts and the confirm
 * button in the BaseDialog content view and sets the ok or false drawable. It then attaches
 * ResetPwdResultFocusListener and ResetPwdResultClickListener to the button.
 * ResetPwdResultListener supplies dismissAction and retryAction, which are kept as package-visible
 * fields.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class ResetPwdResultDialog extends BaseDialog {
    public ResetPwdResultDialog(Context context, boolean success, Runnable dismissAction, Runnable retryAction) {
        super(context, R.style.PayBaseInsideDialog, R.layout.dialog_pay_pwd_setting_result, 2);
        // This false default is overwritten on the next line, so the success argument alone
        // decides which image and text appear.
        this.success = false;
        this.success = success;
        this.dismissAction = dismissAction;
        this.retryAction = retryAction;
        // The view lookups and drawable changes all run between this hookContext and the
        // restoreContext that ends the constructor. Code added after that restore runs with the
        // context already restored.
        PluginResourceHelper.hookContext(context);
        this.resultImage = ((ImageView) getContentView().findViewById(R.id.iv_reset_result));
        this.successText = ((TextView) getContentView().findViewById(R.id.tv_pay_result_ok));
        this.failText = ((TextView) getContentView().findViewById(R.id.tv_pay_result_fail));
        this.confirmButton = ((Button) getContentView().findViewById(R.id.btn_dialog_confirm));
        if (this.success) {
            this.resultImage.setBackgroundResource(R.drawable.p5_pay_ok);
            // Exactly one of the two texts is shown.
            this.failText.setVisibility(View.GONE);
            this.successText.setVisibility(View.VISIBLE);
        } else {
            this.resultImage.setBackgroundResource(R.drawable.p5_pay_false);
            this.successText.setVisibility(View.GONE);
            this.failText.setVisibility(View.VISIBLE);
        }

        this.confirmButton.setOnFocusChangeListener(new ResetPwdResultFocusListener(this));
        this.confirmButton.setOnClickListener(new ResetPwdResultClickListener(this));
        PluginResourceHelper.restoreContext(context);
    }

    private Button confirmButton;
    /**
     * On failure this is RefocusPwdRunnable; on success it is DismissResultRunnable.
     */
    Runnable dismissAction;
    private TextView failText;
    private ImageView resultImage;
    Runnable retryAction;
    private boolean success;
    private TextView successText;
}
