// Stand-in for the "com.game.sdk" channel SDK used by the jianguochudong and yanmen pay channels (a vendor jar no registry serves):
// its manager. It reaches no vendor service: sign-in is refused (unless a test's own call signs an
// account in) and every payment is answered unpaid. showPay comes in both forms the channels call (9 arguments in one SDK version, 8 in the
// other).
package com.game.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentErrorMsg;

public class YTSDKManager {
    private static YTSDKManager instance;
    private static LogincallBack signedIn;

    public static YTSDKManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new YTSDKManager();
        }
        return instance;
    }

    /** For tests only: the account the next sign-ins answer with (null: refused again). */
    public static void signInForTest(String username, String token) {
        signedIn = null;
        if (username != null) {
            signedIn = new LogincallBack();
            signedIn.mem_id = signedIn.username = username;
            signedIn.user_token = token;
        }
    }

    public void showLogin(Activity activity, boolean isShowQuikLogin, OnLoginListener listener) {
        if (signedIn != null) {
            listener.loginSuccess(signedIn);
        } else {
            listener.loginError(new LoginErrorMsg(-1, "no account signed in"));
        }
    }

    public void showPay(Activity activity, String roleid, String money, String serverid, String productname,
            String productdesc, String ext, String attach, OnPaymentListener listener) {
        showPay(activity, roleid, money, serverid, productname, productdesc, attach, listener);
    }

    public void showPay(Activity activity, String roleid, String money, String serverid, String productname,
            String productdesc, String attach, OnPaymentListener listener) {
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(productname)) {
            listener.paymentError(new PaymentErrorMsg(-2, "order incomplete"));
        } else {
            listener.paymentError(new PaymentErrorMsg(-1, "unpaid"));
        }
    }

    // The vendor's floating account button: this stand-in draws none.
    public void showFloatView() {
    }

    public void removeFloatView() {
    }

    public void recycle() {
        instance = null;
    }
}
