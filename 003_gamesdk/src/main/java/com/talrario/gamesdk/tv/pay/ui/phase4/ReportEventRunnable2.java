/*
 * Builds and sends one billing report event for the verification dialog. It fills the report info
 * shared through TvHomeSDK with timing, billing, user and phone fields. It then posts the
 * cloneReportInfo result to the billing handler as what 46 and logs the shared info. E0002_0
 * resets the shared pay start time, and later events measure their duration from it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;
import android.text.TextUtils;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;
import com.talrario.gamesdk.common.UserDataStore;

final class ReportEventRunnable2 implements Runnable {
    final ChoicePicVCodeDialog dialog;
    private final String eventId;

    ReportEventRunnable2(ChoicePicVCodeDialog dialog, String eventId) {
        this.dialog = dialog;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        // E0002_0 stamps sPayStartTime and reports a zero duration. Any other id reports whole
        // seconds since that stamp; for example, 125400 ms elapsed gives "125".
        if ("E0002_0".equals(this.eventId)) {
            LogReportUtil.sPayStartTime = System.currentTimeMillis();
            TvHomeSDK.getReportInfo().setPayDuration("0");
        } else {
            TvHomeSDK.getReportInfo().setPayDuration(new StringBuilder(String.valueOf((System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000)).toString());
        }
        TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        // Seconds since TvHomeSDK's start time; integer division drops the remainder, so 999 ms
        // reports "0".
        TvHomeSDK.getReportInfo().setEventInvokeTime(new StringBuilder(String.valueOf((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000)).toString());
        TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(this.dialog.context));
        TvHomeSDK.getReportInfo().setEventType("2");
        TvHomeSDK.getReportInfo().setEventId(this.eventId);
        // The typed number is used first; a null or empty one falls back to the stored phone
        // number.
        TvHomeSDK.getReportInfo().setPhoneNumber(TextUtils.isEmpty(this.dialog.phoneNumber) ? UserDataStore.getPhoneNumber(this.dialog.context) : this.dialog.phoneNumber);
        TvHomeSDK.getReportInfo().setChargePolicy("6");
        TvHomeSDK.getReportInfo().setServiceType("28");
        TvHomeSDK.getReportInfo().setChargeType("2");
        TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
        TvHomeSDK.getReportInfo().setPayType("6");
        Message msg = Message.obtain();
        msg.what = 46;
        // The message carries cloneReportInfo's result, while the log below reads the shared
        // report info directly.
        msg.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
        ChoicePicVCodeDialog choicePicVCodeDialog = this.dialog;
        StringBuilder append = new StringBuilder("ChoicePicVCodeDialog reportEventLog eventID: ").append(this.eventId).append(", logInfo: ").append(TvHomeSDK.getReportInfo().toString());
        // BillingSDK.DEBUG is passed as logDebug's flag.
        choicePicVCodeDialog.logDebug(append.toString(), Boolean.valueOf(BillingSDK.DEBUG));
    }
}
