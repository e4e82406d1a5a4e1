/*
 * Fills TvHomeSDK's shared report info with the pay event's fields and sends the result of
 * cloneReportInfo to the billing send handler as message 46. E0002_0 marks the start of payment:
 * it stores the start time and a zero duration, and every other event reports whole seconds since
 * that start. The remaining fields come from the billing manager, the user session and fixed
 * codes.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;

/**
 * Runnable that reports a pay event log for the given event id.
 */
final class ReportEventRunnable implements Runnable {
    final PayPicVcodeDialog owner;
    private final String eventId;

    ReportEventRunnable(PayPicVcodeDialog dialog, String eventId) {
        this.owner = dialog;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        if ("E0002_0".equals(eventId)) {
            LogReportUtil.sPayStartTime = System.currentTimeMillis();
            TvHomeSDK.getReportInfo().setPayDuration("0");
        } else {
            // Integer division floors to whole seconds; for example, 12,900 ms after the start
            // gives 12. sPayStartTime is static, so the duration counts from the most recent
            // E0002_0.
            long duration = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000;
            TvHomeSDK.getReportInfo().setPayDuration(new StringBuilder(String.valueOf(duration)).toString());
        }

        TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        // Seconds since TvHomeSDK's own start time, measured apart from the pay start.
        long diff = (System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000;
        TvHomeSDK.getReportInfo().setEventInvokeTime(new StringBuilder(String.valueOf(diff)).toString());
        TvHomeSDK.getReportInfo().setUserId(UserSession.getInstance().getUserId());
        TvHomeSDK.getReportInfo().setEventType("2");
        TvHomeSDK.getReportInfo().setEventId(eventId);
        TvHomeSDK.getReportInfo().setPhoneNumber(UserSession.getInstance().getPhoneNumber());
        TvHomeSDK.getReportInfo().setChargePolicy("6");
        TvHomeSDK.getReportInfo().setServiceType("28");
        TvHomeSDK.getReportInfo().setChargeType("2");
        TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
        TvHomeSDK.getReportInfo().setPayType("6");

        Message msg = Message.obtain();
        msg.what = 46;
        msg.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(msg);
        // This log reads the shared report info after the send, not the object placed in the
        // message.
        owner.logDebug("PayVCodeDialog reportEventLog eventID: " + eventId + ", logInfo: "
                + TvHomeSDK.getReportInfo().toString(), BillingSDK.DEBUG);
    }
}
