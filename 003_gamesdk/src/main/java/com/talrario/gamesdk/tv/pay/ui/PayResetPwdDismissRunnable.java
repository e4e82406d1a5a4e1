/*
 * Action handed to the success ResetPwdResultDialog; running it dismisses the hidden reset dialog.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class PayResetPwdDismissRunnable implements Runnable {

    final PayResetPwdResultCallback callback;
    
    PayResetPwdDismissRunnable(final PayResetPwdResultCallback rCallback){
        callback=rCallback;
    }
    
    @Override
    public void run() {
        callback.dialog.dismiss();
    }
}
