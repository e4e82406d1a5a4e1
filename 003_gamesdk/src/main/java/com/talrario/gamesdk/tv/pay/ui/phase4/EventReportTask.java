/*
 * Fills the shared TvHomeSDK report info with one payment event and passes it to the billing
 * handler. The event id decides the duration: the start event resets the pay clock, and every
 * other event reports whole seconds since it. Billing, item, user and phone fields come from
 * PayBillingManager, UserDataStore and the dialog. The event type and charge fields take fixed
 * values.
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

/**
 * 事件上报任务。
 */
final class EventReportTask implements Runnable {

    final PayScanSmsPicDialog dialog;
    private final String eventId;

    EventReportTask(PayScanSmsPicDialog dialog, String eventId) {
        this.dialog = dialog;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        // Only this id resets LogReportUtil.sPayStartTime, so later events measure from the most
        // recent start; its own duration is "0".
        if ("E0002_0".equals(eventId)) {
            LogReportUtil.sPayStartTime = System.currentTimeMillis();
            TvHomeSDK.getReportInfo().setPayDuration("0");
        } else {
            // Integer division truncates: 12,900 ms since the start reports "12".
            long timeCost = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000L;
            TvHomeSDK.getReportInfo().setPayDuration(
                    new StringBuilder(String.valueOf(timeCost)).toString());
        }
        TvHomeSDK.getReportInfo().setBillingCode(PayBillingManager.getmPayId());
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        // Seconds since TvHomeSDK.getsTime(), truncated the same way.
        long eventTimeInterval = (System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000L;
        TvHomeSDK.getReportInfo().setEventInvokeTime(
                new StringBuilder(String.valueOf(eventTimeInterval)).toString());
        TvHomeSDK.getReportInfo().setUserId(UserDataStore.getIdentityId(dialog.appContext));
        TvHomeSDK.getReportInfo().setEventType("2");
        TvHomeSDK.getReportInfo().setEventId(eventId);
        // The number typed into the dialog is used; when smsPhone is null or empty, the stored
        // number is used instead.
        TvHomeSDK.getReportInfo().setPhoneNumber(
                TextUtils.isEmpty(dialog.smsPhone) ? UserDataStore.getPhoneNumber(dialog.appContext)
                        : dialog.smsPhone);
        TvHomeSDK.getReportInfo().setChargePolicy("6");
        TvHomeSDK.getReportInfo().setServiceType("28");
        TvHomeSDK.getReportInfo().setChargeType("2");
        TvHomeSDK.getReportInfo().setItemCode(PayBillingManager.getmPropertyId());
        // Message 46 carries the result of cloneReportInfo(), while the debug log reads the shared
        // report info after the message is sent.
        Message message = Message.obtain();
        message.what = 46;
        message.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(message);
        dialog.logDebug("ChoicePicVCodeDialog reportEventLog eventID: "
                        + eventId + ", logInfo: " + TvHomeSDK.getReportInfo().toString(),
                Boolean.valueOf(BillingSDK.DEBUG));
    }
}
