/*
 * Opens the recharge screen from the point dialog. When the recharge service is bound, it first
 * fills the SDK report info as event type 11 and sends it to the billing handler as message 46. It
 * then launches the recharge activity with the user's identity. Without a bound service, nothing
 * is reported and only a log line is written.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.os.Message;
import android.os.RemoteException;
import android.view.View;

import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.homesdk.aidl.UserCenterInfo;
import com.talrario.gamesdk.common.UserDataStore;

final class RechargeClickListener implements View.OnClickListener {
    final PayUserPointDialog owner;

    RechargeClickListener(PayUserPointDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.logDebug(
                "===========start to recharge =====remote service==",
                true);
        try {
            if (owner.rechargeService != null) {
                Message message = Message.obtain();
                TvHomeSDK.getReportInfo().setInvokeTime(
                        DateUtil.getRequestTime());
                // The event time is whole seconds since TvHomeSDK.getsTime(), and integer division
                // drops the remainder, so 125,400 ms gives "125".
                TvHomeSDK.getReportInfo()
                        .setEventInvokeTime(
                                ((System.currentTimeMillis() - TvHomeSDK
                                        .getsTime()) / 1000L)
                                        + "");
                TvHomeSDK.getReportInfo().setEventType("11");
                TvHomeSDK.getReportInfo().setEventId("E0011_0");
                TvHomeSDK.getReportInfo().setPayType("");
                TvHomeSDK.getReportInfo().setUserId(
                        UserDataStore.getIdentityId(owner.context));
                message.what = 46;
                message.obj = TvHomeSDK.getReportInfo();
                PayBillingManager.getSendBillingHandler().sendMessage(
                        message);
                UserCenterInfo info = new UserCenterInfo();
                // The msisdn field is filled with the value that getImsi() returns.
                info.setMsisdn(PayBillingManager.getmPayCommonConstant()
                        .getImsi());
                info.setIdentityID(UserDataStore.getIdentityId(owner.context));
                // A RemoteException from this binder call is caught below and only printed, and by
                // then the report has already been sent.
                owner.rechargeService.launchRechargeActivity(info);
            } else {
                owner.logDebug(
                        "========recharge service is null !!!!!========",
                        true);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
