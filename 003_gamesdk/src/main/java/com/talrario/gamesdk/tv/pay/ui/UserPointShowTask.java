/*
 * Runnable that shows the user point dialog and then moves focus to its password layout, in that
 * order.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class UserPointShowTask implements Runnable {
    final PayUserPointDialog owner;

    UserPointShowTask(PayUserPointDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.show();
        this.owner.pwdLayout.requestFocus();
    }
}
