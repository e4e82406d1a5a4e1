/*
 * Process-wide holder of one DialogLoading. show builds a new dialog only when none exists or the
 * context has changed; otherwise it reshows the existing one with the new cancelable flag. dismiss
 * can be called any number of times, and ExchangeCallback calls it when a result arrives.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.content.Context;

import com.talrario.gamesdk.tv.campaigns.wedgit.DialogLoading;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 加载框管理
 *
 */
public final class LoadingDialogManager {

    private static LoadingDialogManager instance;
    private DialogLoading dialog;
    private Context context;

    public LoadingDialogManager() {
    }

    /**
     * Lazy, synchronized creation. The constructor is public, though, and other instances do not
     * share this dialog.
     */
    public static synchronized LoadingDialogManager getInstance() {
        if (LoadingDialogManager.instance == null) {
            LoadingDialogManager.instance = new LoadingDialogManager();
        }
        return LoadingDialogManager.instance;
    }

    /**
     * 
     * @param ctx 上下文
     * @param cancelable 设置对话框是否可以取消。如果为true时可以取消,否则不可以取消
     */
    public final void show(Context ctx, boolean cancelable) {
        // Contexts are compared by identity, so a different context object always rebuilds the
        // dialog.
        if (this.dialog == null || this.context != ctx) {
            try {
                dismiss();
            } catch (RuntimeException e) {
                // The old context's window is already gone, and the dialog with it.
            }
            this.context = ctx;

            // Construction happens between hookContext and restoreContext on the same context, the
            // same bracketing used around popup inflation in this package.
            PluginResourceHelper.hookContext(ctx);

            this.dialog = new DialogLoading(ctx);

            PluginResourceHelper.restoreContext(ctx);
        }

        this.dialog.setCancelable(cancelable);
        // Touches outside never cancel the dialog, whatever cancelable is.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    /**
     * 将dialog从屏幕上移除,该方法可以多次调用
     */
    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

}
