package com.talrario.gamesdk.tv.pay.ui.phase4;

/**
 * Sends the picked tiles of a PayPicVcodeDialog off the main thread; value is the picture code's
 * session id.
 */
final class PicVcodeSubmitRunnable implements Runnable {

    final PayPicVcodeDialog owner;
    private final String value;

    PicVcodeSubmitRunnable(PayPicVcodeDialog dialog, String value) {
        this.owner = dialog;
        this.value = value;
    }

    @Override
    public final void run() {
        PayPicVcodeDialog.payWithPicVcode(owner, value);
    }
}
