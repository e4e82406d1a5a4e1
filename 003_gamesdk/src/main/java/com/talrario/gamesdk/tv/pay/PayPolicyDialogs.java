/*
 * Queries the safe-charge rule for a phone number; its callback later swaps the given dialog for a
 * pay dialog.
 */
package com.talrario.gamesdk.tv.pay;

import android.app.Dialog;
import android.content.Context;

/**
 * 计费策略展示引导对话框
 */
public final class PayPolicyDialogs {

    public static void showPolicyDialog(String phoneNumber, Context context, String propertyId, Dialog dialog) {
        PayRequestManager.getInstance().querySafeChargeRule(phoneNumber, new PolicyDialogCallback(context, dialog, propertyId));
    }
}
