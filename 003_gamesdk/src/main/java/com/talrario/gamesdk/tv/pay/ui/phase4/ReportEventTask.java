/*
 * Fills TvHomeSDK's report info with the current pay event, sends the result of cloneReportInfo to
 * the billing handler as message 46, and then logs it. Every field is written onto the object that
 * getReportInfo returns, so each run overwrites the values of the previous event.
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
 * Runnable that sends an event report.
 */
final class ReportEventTask implements Runnable {
    final ChoicePicVCodeDialog dialog;
    private final String eventId;

    ReportEventTask(ChoicePicVCodeDialog dialog, String eventId) {
        this.dialog = dialog;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        // E0002_0 starts the pay timer by storing the start time and reporting a duration of 0.
        // Other events report whole seconds since that start; for example, 12,500 ms gives "12".
        if ("E0002_0".equals(eventId)) {
            LogReportUtil.sPayStartTime = System.currentTimeMillis();
            TvHomeSDK.getReportInfo().setPayDuration("0");
        } else {
            String duration = String.valueOf((System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000L);
            TvHomeSDK.getReportInfo().setPayDuration(duration);
        }
        TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        // This is the number of seconds since TvHomeSDK's start time, cut down by integer
        // division.
        TvHomeSDK.getReportInfo().setEventInvokeTime(String.valueOf((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000L));
        TvHomeSDK.getReportInfo().setUserId(UserSession.getInstance().getUserId());
        TvHomeSDK.getReportInfo().setEventType("2");
        TvHomeSDK.getReportInfo().setEventId(eventId);
        TvHomeSDK.getReportInfo().setPhoneNumber(UserSession.getInstance().getPhoneNumber());
        // The charge policy, service type, charge type and pay type are fixed strings for every
        // event this task reports.
        TvHomeSDK.getReportInfo().setChargePolicy("6");
        TvHomeSDK.getReportInfo().setServiceType("28");
        TvHomeSDK.getReportInfo().setChargeType("2");
        TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
        TvHomeSDK.getReportInfo().setPayType("6");

        Message msg = Message.obtain();
        msg.what = 46;
        msg.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(msg);

        dialog.logDebug("ChoicePicVCodeDialog reportEventLog eventID: " +
                        eventId + ", logInfo: " + TvHomeSDK.getReportInfo().toString(),
                BillingSDK.DEBUG);
    }
}
