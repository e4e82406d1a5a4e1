/*
 * Gives a timeout-dialog button a focus effect: ViewAnimations scales the view up when it gains
 * focus and back down when it loses focus, so the focused button stands out.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.View;

import com.talrario.gamesdk.common.ViewAnimations;

/**
 * 支付超时对话框按钮的焦点监听器
 * 
 * @ClassName: PayTimeoutFocusListener
 * 
 */
final class PayTimeoutFocusListener implements View.OnFocusChangeListener {

    private final PayTimeoutDialog dialog;

    PayTimeoutFocusListener(final PayTimeoutDialog payTimeoutDialog) {
        super();
        dialog = payTimeoutDialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ViewAnimations.scaleUp(v);
        } else {
            ViewAnimations.scaleDown(v);
        }
    }
}
