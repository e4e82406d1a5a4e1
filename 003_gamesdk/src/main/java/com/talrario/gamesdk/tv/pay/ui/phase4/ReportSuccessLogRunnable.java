/*
 * Runnable that fills the shared report info with timings for event E0002_4, sends a clone of it
 * to the billing send handler as message 46, and then logs it.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Message;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.DateUtil;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.utils.LogReportUtil;

final class ReportSuccessLogRunnable
implements Runnable {
    final PaySuccessDialog dialog;

    ReportSuccessLogRunnable(PaySuccessDialog paySuccessDialog) {
        this.dialog = paySuccessDialog;
    }

    @Override
    public final void run() {
        // Pay duration is in whole seconds since the recorded pay start; for example, 125400 ms
        // elapsed gives 125 by integer division.
        long l = (System.currentTimeMillis() - LogReportUtil.sPayStartTime) / 1000L;
        TvHomeSDK.getReportInfo().setPayDuration(new StringBuilder(String.valueOf(l)).toString());
        TvHomeSDK.getReportInfo().setInvokeTime(DateUtil.getRequestTime());
        // Event time is in seconds since the SDK's recorded start time, truncated the same way.
        TvHomeSDK.getReportInfo().setEventInvokeTime(new StringBuilder(String.valueOf((System.currentTimeMillis() - TvHomeSDK.getsTime()) / 1000L)).toString());
        TvHomeSDK.getReportInfo().setEventId("E0002_4");
        Message message = Message.obtain();
        message.what = 46;
        message.obj = TvHomeSDK.cloneReportInfo();
        PayBillingManager.getSendBillingHandler().sendMessage(message);
        this.dialog.logDebug("PaySuccessDialog reportSuccessLog eventID: " + "E0002_4" + ", logInfo: " + TvHomeSDK.getReportInfo().toString(), BillingSDK.DEBUG);
    }
}
