/*
 * Runnable posted by RewardListHandler2 when page 1 data is shown that makes the reward list's
 * text unfocusable and focuses the list.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

final class ClearFocusTask3 implements Runnable {
    final RewardListHandler2 handler;

    ClearFocusTask3(RewardListHandler2 rewardListHandler) {
        this.handler = rewardListHandler;
    }

    @Override
    public final void run() {
        handler.dialog.rewardListText.setFocusable(
                false);
        handler.dialog.rewardList.requestFocus();
    }
}
