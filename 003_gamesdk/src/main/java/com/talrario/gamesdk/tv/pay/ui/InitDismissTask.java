package com.talrario.gamesdk.tv.pay.ui;

final class InitDismissTask implements Runnable {
    final PayInitDialog owner;

    InitDismissTask(PayInitDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public final void run() {
        // Only dismisses, and unlike UserPointDismissTask it leaves the billing dialog flag
        // unchanged.
        this.owner.dismiss();
    }
}
