/*
 * Base for panels built from one layout resource. The constructor reads the current user's phone
 * number and id from UserSession, inflates the layout with the plugin resource context hooked, and
 * calls onSetup for subclass wiring before restoring the context. postWhat sends a bare what-code
 * through an ActionHandler created per instance. onMessage, onLoad and onRelease are empty hooks
 * that subclasses override.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public class BasePanel {

    protected static final String TAG = BasePanel.class.getSimpleName();
    protected Context context;
    protected LayoutInflater inflater;
    protected View rootView;
    /**
     * Phone number from the session; stays null when there is no user info or no phone number.
     */
    protected String userName;
    protected String userId;

    protected Handler callbackHandler;
    protected Handler externalHandler;
    protected View.OnFocusChangeListener focusListener;

    protected ListView listView;
    protected LinearLayout container;

    public BasePanel(Context context, int viewResId) {

        focusListener = new ListFocusListener(this);
        callbackHandler = new DelegatingHandler(this);

        if (UserSession.getInstance().getUserInfo() != null) {
            if (UserSession.getInstance().getPhoneNumber() != null) {
                userName = UserSession.getInstance().getPhoneNumber();
            }

            if (!TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getIdID())) {
                userId = UserSession.getInstance().getUserInfo().getIdID();
            }
        }

        this.context = context;
        PluginResourceHelper.hookContext(this.context);

        this.inflater = LayoutInflater.from(this.context);
        // Inflated with no parent, so whoever uses the panel attaches getRootView() to a parent
        // itself.
        this.rootView = inflater.inflate(viewResId, null);
        // onSetup runs inside the super constructor, so a subclass's own field initializers have
        // not run yet when it executes; it should rely only on rootView and the fields set above.
        onSetup();

        PluginResourceHelper.restoreContext(context);
    }

    protected void onSetup() {

    }

    protected final void postWhat(int what) {
        Message msg = this.messageHandler.obtainMessage();
        msg.what = what;
        this.messageHandler.sendMessage(msg);
    }

    public final void setExternalHandler(Handler externalHandler) {
        this.externalHandler = externalHandler;
    }

    protected final int MSG_FIRST = 1048577;
    protected final int MSG_SECOND = 1048578;
    protected final int MSG_THIRD = 1048579;
    protected final int MSG_FOURTH = 1048580;
    protected final int MSG_FIFTH = 1048581;
    private Handler messageHandler = new ActionHandler(this);

    protected void onMessage(Message msg) {

    }

    protected void onLoad() {

    }

    protected void onRelease() {

    }

    public final View getRootView() {
        return rootView;
    }


}
