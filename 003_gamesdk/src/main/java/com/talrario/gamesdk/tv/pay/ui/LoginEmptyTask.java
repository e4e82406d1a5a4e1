/*
 * Runnable with an empty run. LoginFlowCallback passes it to PayLoginDialog when validation fails.
 */
package com.talrario.gamesdk.tv.pay.ui;

final class LoginEmptyTask implements Runnable {
    final LoginFlowCallback owner;

    LoginEmptyTask(LoginFlowCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
