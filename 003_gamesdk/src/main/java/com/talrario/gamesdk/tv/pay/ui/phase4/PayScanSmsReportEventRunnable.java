/*
 * Fills TvHomeSDK's shared report info with one pay event and sends the result of cloneReportInfo
 * to the billing handler as message 46. Event "E0002_0" starts the pay timer kept in
 * LogReportUtil.sPayStartTime; every other event reports the whole seconds elapsed since that
 * start.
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
 * Runnable for reporting pay event logs.
 * <ul>
 *   <li>Event ID "E0002_0" → records the start time, {@code setPayDuration("0")}</li>
 *   <li>Any other Event ID → {@code setPayDuration(elapsed_seconds)}</li>
 * </ul>
 * <p>Fills the common fields of the report info and sends
 * a message (what=46) to the billing handler.
 */
final class PayScanSmsReportEventRunnable implements Runnable {

    final PayScanSmsPicDialog dialog;
    private final String eventId;

    PayScanSmsReportEventRunnable(PayScanSmsPicDialog d, String id) {
        dialog = d;
        eventId = id;
    }

    @Override
    public final void run() {
        if ("E0002_0".equals(eventId)) {
            LogReportUtil.sPayStartTime = System.currentTimeMillis();
            TvHomeSDK.getReportInfo().setPayDuration("0");
        } else {
            // Integer division truncates to whole seconds, e.g. 7,900 ms elapsed gives 7.
            long elapsed = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000;
            TvHomeSDK.getReportInfo().setPayDuration(
                    new StringBuilder().append(elapsed).toString());
        }
        TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        // Seconds since TvHomeSDK.getsTime(), truncated the same way.
        TvHomeSDK.getReportInfo().setEventInvokeTime(
                new StringBuilder().append(
                        (System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000).toString());
        TvHomeSDK.getReportInfo().setUserId(UserSession.getInstance().getUserId());
        // The event type, charge policy, service type and charge type are the same fixed strings
        // for every event this runnable reports.
        TvHomeSDK.getReportInfo().setEventType("2");
        TvHomeSDK.getReportInfo().setEventId(eventId);
        TvHomeSDK.getReportInfo().setPhoneNumber(UserSession.getInstance().getPhoneNumber());
        TvHomeSDK.getReportInfo().setChargePolicy("6");
        TvHomeSDK.getReportInfo().setServiceType("28");
        TvHomeSDK.getReportInfo().setChargeType("2");
        TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
        Message m = Message.obtain();
        m.what = 46;
        // The message carries the result of cloneReportInfo, while the debug log below prints the
        // live report info.
        m.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(m);
        dialog.logDebug("ChoicePicVCodeDialog reportEventLog eventID: "
                + eventId + ", logInfo: " + TvHomeSDK.getReportInfo().toString(),
                BillingSDK.DEBUG);
    }
}
