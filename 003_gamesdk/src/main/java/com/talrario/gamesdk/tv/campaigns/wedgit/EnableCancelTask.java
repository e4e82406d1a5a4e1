/*
 * Runnable that DialogLoading posts after show; it lets the back key cancel the dialog while
 * touches outside still do not.
 */
package com.talrario.gamesdk.tv.campaigns.wedgit;

final class EnableCancelTask implements Runnable {
    final DialogLoading dialog;

    EnableCancelTask(DialogLoading loading) {
        this.dialog = loading;
    }

    @Override
    public final void run() {
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
    }
}
