package com.talrario.gamesdk.tv.pay.ui.phase4;

import static com.talrario.gamesdk.SdkTestSupport.await;
import static com.talrario.gamesdk.SdkTestSupport.idleFor;
import static com.talrario.gamesdk.SdkTestSupport.idleUntil;
import static com.talrario.gamesdk.SdkTestSupport.pad;
import static org.junit.Assert.assertEquals;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.tvgame.ExampleGameActivity;
import com.talrario.billingsdk.domain.resp.GetVCodeRsp;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.SdkTestSupport;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.homesdk.PaymentInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Verify-code pay: the billing stand-in answers pay type 2 and policy 5, so the pay opens
 * PayVCodeDialog; phone and code are typed on the number pad with the remote's digit keys. The SDK
 * starts once per JVM, so one run walks the screen: a refused code request, too few digits, a wrong
 * code, then the code the stand-in sent, paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayVCodeDialogTest {
    private static final String PHONE = "13800138000";

    @After
    public void unpaid() {
        BillingSDK.answerPaidForTest(false);
    }

    /** Types on the number pad that is showing. */
    private static void type(String digits) throws InterruptedException {
        SdkTestSupport.type(pad(false, 100), digits, false);
    }

    /** The code the stand-in issued for PHONE (it logs what a real service would send by SMS). */
    private static String codeSent() throws InterruptedException {
        return SdkTestSupport.logged("verify code for " + PHONE + ": ");
    }

    @Test
    public void verifyCodePayTooFewDigitsWrongCodeThenPaid() throws Exception {
        // discovery, the home servers and the update server stay on this machine
        SdkTestSupport.localSettings("127.0.0.1", SdkTestSupport.NO_SERVER);
        BillingSDK.answerPaidForTest(true);
        ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        idleFor(3000);
        // the pay flow as the SDK's pay starts it, on the main thread
        PaymentInfo info = new PaymentInfo();
        info.setPropertyId("006000000001");
        info.setCpparam("example-order-1");
        info.setUseSms("0");
        PayBillingManager.getInstance().initStartPay(info, game);
        PayVCodeDialog dialog = await(PayVCodeDialog.class);
        System.out.println("pay screen: " + ((TextView) dialog.findViewById(R.id.tv_payment_name)).getText());
        type(PHONE);
        dialog.findViewById(R.id.pay_getsms_code).performClick();
        String code = codeSent();
        System.out.println("code sent to " + PHONE + ": " + code);
        TextView error = (TextView) dialog.findViewById(R.id.tv_login_smscode_error);

        // the service refuses more codes for now (status 601111): the code row then shows the
        // over-limit tip instead of its pad, until a new code is asked for
        GetVCodeRsp refused = new GetVCodeRsp();
        refused.sethRet("1");
        refused.setStatus("601111");
        refused.setRemainTime("60");
        PayRequestManager.getInstance().parentMessage(Message.obtain(null, 209, 1, 0, refused));
        idleFor(200);
        if (dialog.phonePopup != null && dialog.phonePopup.isShowing()) {
            pad(false, 100).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            idleFor(200);
        }
        dialog.findViewById(R.id.pay_layout_verifycode).performClick();
        idleFor(200);
        assertEquals(game.getString(R.string.p7_dialog_verify_over), error.getText().toString());
        dialog.findViewById(R.id.pay_getsms_code).performClick();
        String refusedCode = code;
        idleUntil(() -> !refusedCode.equals(codeSent()), 100, 50);
        code = codeSent();

        dialog.findViewById(R.id.pay_layout_verifycode).performClick();
        type("123");
        pad(false, 100).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idleFor(200);
        System.out.println("three digits: " + error.getText());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(game.getString(R.string.tv_input_error_code), error.getText().toString());

        dialog.findViewById(R.id.pay_layout_verifycode).performClick();
        type(code.startsWith("123") ? "999" : "000");
        dialog.findViewById(R.id.pay_confirm_btn).performClick();
        String triesLeft = game.getString(R.string.p7_dialog_verify_count, "2");
        idleUntil(() -> triesLeft.equals(error.getText().toString()), 200, 50);
        System.out.println("wrong code: " + error.getText());
        assertEquals(triesLeft, error.getText().toString());

        type(code);
        dialog.findViewById(R.id.pay_confirm_btn).performClick();
        PaySuccessDialog success = await(PaySuccessDialog.class);
        System.out.println("paid: " + ((TextView) success.findViewById(R.id.tv_payment_name)).getText());
        assertEquals(0, PayBillingManager.getmPayResultInfo().getPayResult());
    }
}
