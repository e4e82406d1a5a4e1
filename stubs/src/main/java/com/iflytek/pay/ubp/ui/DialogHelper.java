// Stand-in for iFlytek's UBP pay SDK (com.iflytek.ubplib / com.iflytek.pay), called members only:
// its choice between WeChat Pay (onCancel) and Alipay (onConfirm).
package com.iflytek.pay.ubp.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class DialogHelper {

    public interface DialogCallBack {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog);
    }

    public static void showWeixin_AliDialog(Activity activity, boolean cancelable, final DialogCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("Pay with")
                .setCancelable(cancelable)
                .setNegativeButton("WeChat Pay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onCancel((Dialog) dialog);
                    }
                })
                .setPositiveButton("Alipay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onConfirm((Dialog) dialog);
                    }
                })
                .show();
    }
}
