package com.talrario.gamesdk.tv.pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.constant.ChargePointInfo;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * The TV side of a phone payment: the item being bought and its state while the phone pays.
 * Status 1 waits for the phone, 2 paid, 3 failed (PayStatusUpdater fills the texts). Status
 * changes may come from the connection thread, so they run on the main looper.
 */
public class PayBillingStatusDialog extends Dialog {
    final Context context;
    final View processingView;
    final View resultView;
    final TextView titleText;
    final TextView subtitleText;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PayBillingStatusDialog(Context context, String propId, int status) {
        super(context);
        this.context = context;
        PluginResourceHelper.hookContext(context);
        setContentView(R.layout.dialog_pay_billing_status);
        PluginResourceHelper.restoreContext(context);
        processingView = findViewById(R.id.pay_status_processing);
        resultView = findViewById(R.id.pay_status_result);
        titleText = (TextView) findViewById(R.id.pay_status_title);
        subtitleText = (TextView) findViewById(R.id.pay_status_subtitle);
        ChargePointInfo item = PayBillingManager.getmChargePointInfo(propId);
        ((TextView) findViewById(R.id.pay_status_item)).setText(item == null ? propId
                : item.getPropsName() + "  " + item.getPropsPrice());
        updateStatus(status);
    }

    public void updateStatus(int status) {
        handler.post(new PayStatusUpdater(this, status));
    }

    static void reportEvent(PayBillingStatusDialog dialog, String eventId) {
        PayBillingManager.getInstance().reportEventLog(eventId);
    }
}
