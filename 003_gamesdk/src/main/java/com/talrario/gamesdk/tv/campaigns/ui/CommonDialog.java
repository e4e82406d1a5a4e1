/*
 * Builds a two-button dialog from the dialog_common layout and wires cancel to a
 * CloseClickListener and confirm to an ActionClickListener, each given the dialog itself. The
 * Callback registered through setCallback sits in a package-visible field, so classes in this
 * package can read it.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class CommonDialog extends BaseDialog {

    private Button cancelButton;
    private Button confirmButton;
    private TextView giveUpMessage;
    private Context context;
    Callback callback;

    public CommonDialog(Context context) {
        // The view lookups and listener wiring sit between hookContext and restoreContext on the
        // same context; keep any new resource access inside that pair.
        super(context, R.style.PayBaseInsideDialog, R.layout.dialog_common, WindowManager.LayoutParams.TYPE_APPLICATION);
        this.context = context;
        PluginResourceHelper.hookContext(this.context);
        cancelButton = (Button) getContentView().findViewById(R.id.btn_cancel);
        confirmButton = (Button) getContentView().findViewById(R.id.btn_confirm);
        giveUpMessage = (TextView) getContentView().findViewById(R.id.tv_pay_giveup_msg);
        cancelButton.setOnClickListener(new CloseClickListener(this));
        confirmButton.setOnClickListener(new ActionClickListener(this));
        PluginResourceHelper.restoreContext(this.context);
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Single-method listener stored by setCallback, which accepts null as is.
     */
    public interface Callback {

        void onAction();
    }
}
