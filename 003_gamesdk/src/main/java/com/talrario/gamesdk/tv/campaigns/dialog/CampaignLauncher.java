/*
 * Static entry points that open the SDK's user-center, login, marketing and update dialogs, and
 * manage the login state held in the UserSession singleton. checkLogin either restores a session
 * from data saved on the SD card or starts implicit authentication. The callbacks of that
 * authentication call reportEventLog and save the returned user info. clearLoginState and the
 * no-data branch of checkLogin reset the same four UserSession fields. showUserCenter reads the
 * logged-in flag, which only checkLogin sets to true here, so a session must be restored that way
 * before showUserCenter opens anything.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.content.Context;
import android.os.Message;

import com.talrario.billingsdk.domain.resp.UserInfo;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.ui.UserCenterDialog;
import com.talrario.gamesdk.tv.marketing.DetailMarkingDialog;
import com.talrario.gamesdk.tv.marketing.MainMarketingDialog;
import com.talrario.gamesdk.tv.pay.PayController;
import com.talrario.gamesdk.tv.pay.callback.DialogListener;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayLoginDialog;
import com.talrario.gamesdk.tv.update.UpdateTipDialog;

public class CampaignLauncher {

    public static String loginType = "phone";

    public static void showUserCenter(Context context) {
        // Only a session marked logged in opens the dialog; otherwise nothing is shown and an
        // error is logged.
        if (UserSession.getInstance().isLoggedIn()) {
            new UserCenterDialog(context).show();
        } else {
            GameLog.logError(CampaignLauncher.class, "\u767b\u5f55\u5931\u8d25......", true);
        }
    }

    public static void showPayLogin(Context context, DialogListener listener) {
        new PayLoginDialog(context, listener).show();
    }

    public static void showDetailMarketing(Context context, String campaignName, String campaignId, String moduleIds) {
        new DetailMarkingDialog(context, campaignName, campaignId, moduleIds, "").show();
    }

    /**
     * Fills the shared TvHomeSDK report object with the current pay and property ids, timing, user
     * id and phone number. It then posts the result of cloneReportInfo to the billing handler as
     * message 46. Event type "2", service type "28" and pay type "5" are fixed, and charge policy
     * and charge type are set empty.
     */
    public static void reportEventLog(String eventID) {
        TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        // Whole seconds elapsed since TvHomeSDK.getsTime(), cut down by integer division: 12,500
        // ms gives "12".
        TvHomeSDK.getReportInfo().setEventInvokeTime(new StringBuilder(String.valueOf((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000)).toString());
        TvHomeSDK.getReportInfo().setUserId(UserSession.getInstance().getUserId());
        TvHomeSDK.getReportInfo().setEventType("2");
        TvHomeSDK.getReportInfo().setEventId(eventID);
        TvHomeSDK.getReportInfo().setPhoneNumber(UserSession.getInstance().getPhoneNumber());
        TvHomeSDK.getReportInfo().setChargePolicy("");
        TvHomeSDK.getReportInfo().setServiceType("28");
        TvHomeSDK.getReportInfo().setChargeType("");
        TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
        TvHomeSDK.getReportInfo().setPayType("5");
        Message msg = Message.obtain();
        msg.what = 46;
        msg.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
        // Logged after the message is sent, and read from the shared report object rather than
        // from the message.
        GameLog.logError(CampaignLauncher.class, "PayVCodeDialog reportEventLog eventID: " + eventID + ", logInfo: " + TvHomeSDK.getReportInfo().toString(), BillingSDK.DEBUG);
    }

    /**
     * The session is reset only when UserDataStore reports that the SD card data was cleared; on
     * false the in-memory session is left as it was.
     */
    public static boolean clearLoginState() {
        if (UserDataStore.clearSdcardUserData()) {
            UserSession.getInstance().setUserId(null);
            UserSession.getInstance().setPhoneNumber(null);
            UserSession.getInstance().setUserInfo(null);
            UserSession.getInstance().setLoggedIn(false);
            return true;
        }
        return false;
    }

    public static void showMainMarketing(Context context) {
        new MainMarketingDialog(context).show();
    }

    /**
     * There are three paths, chosen from the saved bind number and user info. A bind number
     * without user info runs implicit auth with PayLoginCallback. When both are present,
     * UserSession is restored directly and the listener is confirmed with the saved ID. With no
     * bind number, the code falls through to the other phone number, whatever the user info holds.
     */
    public static void checkLogin(Context context, DialogListener listener) {

        String bindNumber = UserDataStore.readBindNumberFromSdcard();
        UserInfo userInfo = UserDataStore.readUserInfoFromSdcard();

        if (bindNumber != null && userInfo == null) {
            PayController.getInstance().implicitAuth(bindNumber, new PayLoginCallback(context, listener));
        } else if (userInfo != null && bindNumber != null) {
            UserSession.getInstance().setPhoneNumber(bindNumber);
            UserSession.getInstance().setLoggedIn(true);
            UserSession.getInstance().setUserInfo(userInfo);
            UserSession.getInstance().setUserId(userInfo.getIdID());
            if (listener != null)
                listener.onConfrim(userInfo.getIdID(), context);
        } else {
            // getOtherPhoneNumber is read twice, once to test it and once to pass it to
            // implicitAuth. With no number, the session is cleared and the listener gets onBack.
            if (UserDataStore.getOtherPhoneNumber(context) != null) {
                PayController.getInstance().implicitAuth(UserDataStore.getOtherPhoneNumber(context),
                        new UserCenterLoginCallback(context, listener));
            } else {
                //need login
                GameLog.logDebug(CampaignLauncher.class, "=====need login=====", true);
                UserSession.getInstance().setPhoneNumber(null);
                UserSession.getInstance().setLoggedIn(false);
                UserSession.getInstance().setUserInfo(null);
                UserSession.getInstance().setUserId(null);
                if (listener != null)
                    listener.onBack();
            }
        }
    }

    public static void showUpdateTip(Context context) {
        new UpdateTipDialog(context).show();
    }

}
