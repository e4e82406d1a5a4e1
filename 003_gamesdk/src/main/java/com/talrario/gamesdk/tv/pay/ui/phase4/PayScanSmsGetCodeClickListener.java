package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Click listener that shows a "get the verification code first" error while
 * {@code bindBlocked} is false, and otherwise calls {@code showBindTip()}.
 */
final class PayScanSmsGetCodeClickListener implements View.OnClickListener {

    final PayScanSmsPicDialog dialog;

    PayScanSmsGetCodeClickListener(PayScanSmsPicDialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        // While bindBlocked is false, the click only shows the get-code-first error. The number
        // error is hidden so that one error shows at a time.
        if (!dialog.bindBlocked) {
            PluginResourceHelper.hookContext(dialog.context);
            dialog.codeErrorView.setText(
                    dialog.context.getResources().getString(
                            R.string.tv_input_getvcode_first));
            PluginResourceHelper.restoreContext(dialog.context);
            dialog.codeErrorView.setVisibility(View.VISIBLE);
            dialog.numberErrorBindView.setVisibility(View.INVISIBLE);
        } else {
            dialog.showBindTip();
        }
    }
}
