package com.talrario.gamesdk.tv.pay.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

/**
 * Base for the pay dialogs. It sizes the inflated layout to a share of the screen and listens for
 * package removal only while shown.
 */
public abstract class BaseDialog extends Dialog{
    static final String TAG = "BaseDialog";
    private BroadcastReceiver receiver;
    // Login broadcasts (bundleKey 1 relogin, 2 logout, 3 close, 4 refresh) while shown.
    private BroadcastReceiver loginReceiver;
    final BaseDialogActionHandler actionHandler = new BaseDialogActionHandler(this, Looper.getMainLooper());
    private View contentView;
    private int screenWidth;
    private int screenHeight;
    public Context context;
    // Replies of the dialog's requests; handleDialogMessage gets them on the thread that built the dialog.
    protected final Handler resultHandler = new BaseDialogMessageHandler(this);
    // Screen width against a 1280-pixel-wide design, e.g. 1.5 on a 1920-wide screen.
    protected float scale;

    private BaseDialog(Context context, int i) {
        // beginSession runs as the constructor argument so the plugin context is hooked before
        // Dialog's constructor runs. The public constructor restores it once the content view is set.
        super(beginSession(context), i);
        this.receiver = new PhoneUninstallReceiver(this);
        this.loginReceiver = new BaseDialogBroadcastReceiver(this);
        this.setCanceledOnTouchOutside(false);
    }

    // Hooks the plugin context before the Dialog constructor runs.
    private static Context beginSession(Context context) {
        PluginResourceHelper.hookContext(context);
        return context;
    }

    public BaseDialog(Context context, int theme, int layout, int dialogType) {
        this(context, theme);
        this.context = context;
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        this.screenWidth = windowManager.getDefaultDisplay().getWidth();
        this.screenHeight = windowManager.getDefaultDisplay().getHeight();
        this.scale = this.screenWidth / 1280f;
        this.contentView = LayoutInflater.from(context).inflate(layout, null);
        // Type 1 gets 89% x 93% of the screen; others get 63% x 80%. On 1920x1080 that is
        // 1708x1004 or 1209x864, with fractions truncated.
        if(dialogType == 1) {
        	this.setContentView(this.contentView, new FrameLayout.LayoutParams((int)((double)this.screenWidth *0.89D), (int)((double)this.screenHeight * 0.93D)));
        } else {
            this.setContentView(this.contentView, new FrameLayout.LayoutParams((int)((double)this.screenWidth * 0.63D), (int)((double)this.screenHeight * 0.8D)));
        }

        PluginResourceHelper.restoreContext(this.context);
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final void logDebug(String msg, Boolean isDebug) {
        GameLog.log(this, msg, isDebug, 2);
    }

    /**
     * Unregisters only while showing, mirroring show(), which registers only when not yet showing.
     * This keeps each registration paired with one unregistration.
     */
    public void dismiss() {
        if(this.isShowing()) {
            this.getContext().unregisterReceiver(this.receiver);
            this.getContext().unregisterReceiver(this.loginReceiver);
        }

        super.dismiss();
    }

    /**
     * Empty on purpose: Back does not cancel these dialogs unless a subclass handles it.
     */
    public void onBackPressed() {
    }

    // Hooks for the login broadcasts and the message handler; subclasses override what they need.
    protected void onRelogin() {
    }

    protected void onLoginOut() {
    }

    protected void onClose() {
    }

    protected void onRefreshRedOval() {
    }

    protected void handleDialogMessage(Message msg) {
    }

    public void show() {
        if(!this.isShowing()) {
            IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_REMOVED");
            intentFilter.addDataScheme("package");
            this.getContext().registerReceiver(this.receiver, intentFilter);
            this.getContext().registerReceiver(this.loginReceiver, new IntentFilter("com.talrario.gamesdk.tv.login"));
        }

        super.show();
    }
}
