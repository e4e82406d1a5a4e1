package com.talrario.gamesdk.tv.pay.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * "Give up paying?" Confirming ends the pay with result 2 at the game's callback and runs
 * exitAction 100 ms later; cancelling runs cancelAction to go on paying.
 */
public class PayGiveUpDialog extends BaseDialog {
    Runnable exitAction;
    Runnable cancelAction;
    Button defaultButton;

    public PayGiveUpDialog(Context context, Runnable exitAction, Runnable cancelAction) {
        this(context, cancelAction, exitAction, false);
    }

    /**
     * The pay screens that may have a pay under way name the go-on action first; paying picks
     * the wording for a pay that is already in progress.
     */
    public PayGiveUpDialog(Context context, Runnable cancelAction, Runnable exitAction, boolean paying) {
        super(context, R.style.PayBaseInsideDialog, R.layout.dialog_pay_giveup, 2);
        this.exitAction = exitAction;
        this.cancelAction = cancelAction;
        PluginResourceHelper.hookContext(context);
        TextView message = (TextView) getContentView().findViewById(R.id.tv_pay_giveup_msg);
        message.setText(paying ? R.string.dialog_pay_giveup_paying : R.string.dialog_pay_giveup_msg);
        Button confirmButton = (Button) getContentView().findViewById(R.id.btn_confirm);
        defaultButton = (Button) getContentView().findViewById(R.id.btn_cancel);
        PluginResourceHelper.restoreContext(context);
        confirmButton.setOnClickListener(new PayGiveUpConfirmListener(this));
        confirmButton.setOnFocusChangeListener(new PayGiveUpFocusListener(this));
        defaultButton.setOnClickListener(new PayGiveUpCancelListener(this));
        defaultButton.setOnFocusChangeListener(new PayGiveUpFocusListener(this));
        setOnShowListener(new PayGiveUpShowListener(this));
    }
}
