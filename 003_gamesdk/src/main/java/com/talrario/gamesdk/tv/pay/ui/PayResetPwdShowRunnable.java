/*
 * Brings the reset dialog back after a failed reset: it shows the dialog, stops its inputs and
 * puts focus on the send-SMS button.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class PayResetPwdShowRunnable implements Runnable {

    final PayResetPwdResultCallback callback;
    
    PayResetPwdShowRunnable(final PayResetPwdResultCallback rCallback){
        callback=rCallback;
    }
    
    @Override
    public void run() {
        callback.dialog.show();
        callback.dialog.stopAllInputs();
        callback.dialog.sendSmsButton.requestFocus();
    }
}
