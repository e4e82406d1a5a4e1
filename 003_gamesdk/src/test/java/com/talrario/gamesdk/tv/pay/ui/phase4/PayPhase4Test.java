package com.talrario.gamesdk.tv.pay.ui.phase4;

import static com.talrario.gamesdk.SdkTestSupport.await;
import static com.talrario.gamesdk.SdkTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.SdkTestSupport;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.homesdk.HomeSDK;
import com.talrario.homesdk.PayResultInfo;
import com.talrario.homesdk.PaymentInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The pay-type answer "1": PayTypeDialogListener opens PayBindNumDialog (no bound number) or
 * PayScanDialog (bound), each as new X(context, PayBillingManager.getmPropertyId()).show(), after
 * the pay was started for the item. The SDK starts once per JVM, as a game starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPhase4Test {
    private static final String PHONE = "13900139000";
    private static final List<PayResultInfo> results = new CopyOnWriteArrayList<PayResultInfo>();
    private static HomeSDK sdk;
    private Activity game;

    @Before
    public void startPay() throws Exception {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        if (sdk == null) {
            sdk = SdkTestSupport.startSdk(game, SdkTestSupport.NO_SERVER, results::add);
            idleUntil(PayBillingManager::getBillingCompleted, 300, 50);
        }
        results.clear();
        // the pay as PayBillingManager.initStartPay sets it up before it asks for the pay type
        PaymentInfo info = new PaymentInfo();
        info.setPropertyId("006000000001");
        info.setPayId(CommonUtil.getSDKSessionID());
        PayBillingManager.setmPaymentInfo(info);
        PayBillingManager.setmPropertyId(info.getPropertyId());
    }

    @After
    public void unpaid() {
        BillingSDK.answerPaidForTest(false);
    }

    /** Types on the number pad that is showing, with the remote's digit keys. */
    private static void type(String digits) throws Exception {
        SdkTestSupport.type(SdkTestSupport.pad(false, 300), digits, false);
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The code the stand-in issued for PHONE (it logs what a real service would send by SMS). */
    private static String codeSent() throws Exception {
        Pattern issued = Pattern.compile("verify code for " + PHONE + ": (\\d+)");
        String[] code = new String[1];
        idleUntil(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                Matcher m = issued.matcher(item.msg);
                if (m.find()) {
                    code[0] = m.group(1);
                }
            }
            return code[0] != null;
        }, 300, 50);
        assertNotNull("no code sent", code[0]);
        return code[0];
    }

    @Test
    public void qrPayShowsTheOrdersCodeKeepsPollingUnpaidAndEndsInSuccessOncePaid() throws Exception {
        PayScanDialog scan = new PayScanDialog(game, PayBillingManager.getmPropertyId());
        scan.show();
        // 85 -> 213: the third-party order's gateway address, drawn as the QR code
        idleUntil(() -> scan.qrImageView.getDrawable() != null, 300, 50);
        assertNotNull(scan.qrImageView.getDrawable());
        System.out.println("QR pay: order " + PayBillingManager.getmPayId() + " shown as a QR code");
        // 86 -> 214 every 2 s: unpaid keeps the screen polling
        idleUntil(() -> logged("wait for pay result"), 300, 50);
        assertTrue(logged("wait for pay result"));
        assertTrue(scan.isShowing());

        BillingSDK.answerPaidForTest(true);
        PaySuccessDialog success = await(PaySuccessDialog.class);
        assertFalse(scan.isShowing());
        success.findViewById(R.id.btn_back_togame).performClick();
        assertEquals(0, results.get(0).getPayResult());
    }

    @Test
    public void bindNumberRefusedCodeShowsTheCodesErrorThenTheIssuedCodeGoesOnToQrPay() throws Exception {
        PayBindNumDialog bind = new PayBindNumDialog(game, PayBillingManager.getmPropertyId());
        bind.show();
        bind.phoneInputLayout.performClick(); // OK on the number row opens its pad
        type(PHONE);
        bind.getSmsCodeBtn.performClick();
        String code = codeSent();
        TextView error = bind.smsCodeErrorView;

        type(code.startsWith("000") ? "999999" : "000000");
        bind.confirmButton.performClick();
        String wrong = game.getString(R.string.p7_dialog_verify_error);
        idleUntil(() -> wrong.equals(error.getText().toString()), 300, 50);
        System.out.println("refused code: " + error.getText());
        assertEquals(wrong, error.getText().toString());
        assertTrue(bind.isShowing());

        type(code);
        bind.confirmButton.performClick();
        await(PayScanDialog.class);
        assertFalse(bind.isShowing());
    }

    @Test
    public void givingUpOnTheFailedDialogHandsResult1ToTheGame() throws Exception {
        PayScanDialog scan = new PayScanDialog(game, PayBillingManager.getmPropertyId());
        scan.show();
        // as ScanResultListener opens it when the order's result is a failure code
        PayScanDialog.showPayFailedDialog(scan, 201301);
        PayFailedDialog failed = await(PayFailedDialog.class);
        TextView reason = (TextView) failed.findViewById(R.id.tv_pay_result_fail);
        assertEquals(game.getString(R.string.dialog_pay_result_fail_cancel_order), reason.getText().toString());

        failed.findViewById(R.id.btn_giveup).performClick();
        assertFalse(failed.isShowing());
        assertFalse(scan.isShowing());
        assertEquals(1, results.get(0).getPayResult());
    }
}
