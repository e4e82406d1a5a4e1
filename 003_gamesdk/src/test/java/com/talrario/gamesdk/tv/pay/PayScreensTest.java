package com.talrario.gamesdk.tv.pay;

import static com.talrario.gamesdk.SdkTestSupport.await;
import static com.talrario.gamesdk.SdkTestSupport.idle;
import static com.talrario.gamesdk.SdkTestSupport.idleUntil;
import static com.talrario.gamesdk.SdkTestSupport.pad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.SdkTestSupport;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.ui.PayGiveUpDialog;
import com.talrario.gamesdk.tv.pay.ui.PayPolicy5Dialog;
import com.talrario.gamesdk.tv.pay.ui.PayResultFailedDialog;
import com.talrario.gamesdk.tv.pay.ui.PayResultSuccessDialog;
import com.talrario.gamesdk.tv.pay.ui.PayUserPointDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayFailedDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayScanSmsDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PaySuccessDialog;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayVCodeDialog;
import com.talrario.homesdk.HomeSDK;
import com.talrario.homesdk.PaymentInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pay screens against the billing stand-in, the SDK started as a game starts it. The older
 * screens (policy 5, account password) take the place of the screen the pay opened, as the policy
 * answer's callback puts them; pay type 3 opens the SMS/scan screen. Digits are typed with the
 * remote's number keys on the pad that is showing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PayScreensTest.FrameworkTabHost.class, PayScreensTest.FrameworkTabSpec.class})
public class PayScreensTest {
    /** Robolectric's TabHost shadow looks for the tabs in an Activity only: the framework's runs. */
    @Implements(TabHost.class)
    public static class FrameworkTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }

    private static final String PHONE = "13800138000";
    private static final List<Integer> results = new CopyOnWriteArrayList<Integer>();
    private static HomeSDK sdk;
    private Activity game;

    @Before
    public void startGame() throws Exception {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        if (sdk == null) {
            sdk = SdkTestSupport.startSdk(game, SdkTestSupport.NO_SERVER, result -> results.add(result.getPayResult()));
            idleUntil(PayBillingManager::getBillingCompleted, 300, 50);
        }
        TvHomeSDK.setIsPaying(false);
        results.clear();
    }

    @After
    public void standInDefaults() {
        BillingSDK.answerPaidForTest(false);
        BillingSDK.answerPayTypeForTest("2");
    }

    /** The pay as the game starts it; the stand-in's pay type answer picks the screen. */
    private <T extends Dialog> T pay(Class<T> screen) throws Exception {
        PaymentInfo info = new PaymentInfo();
        info.setPropertyId("006000000001");
        info.setCpparam("order-1");
        sdk.pay(info, game);
        return await(screen);
    }

    /** Types on the number pad shown last. */
    private static void type(String digits) throws InterruptedException {
        SdkTestSupport.type(pad(true, 100), digits, true);
    }

    /** The code the stand-in issued (it logs what a real service would send by SMS). */
    private static String codeSentTo(String number) throws InterruptedException {
        return SdkTestSupport.logged("verify code for " + number + ": ");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The policy query as the login step sends it, in place of the pay's screen: the stand-in answers 5. */
    private PayPolicy5Dialog policy5() throws Exception {
        PayPolicyDialogs.showPolicyDialog(null, game, PayBillingManager.getmPropertyId(), pay(PayVCodeDialog.class));
        return await(PayPolicy5Dialog.class);
    }

    @Test
    public void giveUpFromAPayScreenEndsThePayWithResult2() throws Exception {
        PayPolicy5Dialog screen = policy5();
        screen.onBackPressed();
        await(PayGiveUpDialog.class).findViewById(R.id.btn_confirm).performClick();
        idle(200);
        assertEquals("[2]", results.toString());
        assertTrue("the pay screen is closed", shadowOf(screen).hasBeenDismissed());
    }

    @Test
    public void policy5ChecksTheNumberAndPaysWithTheCodeTheStandInSent() throws Exception {
        BillingSDK.answerPaidForTest(true);
        PayPolicy5Dialog screen = policy5();
        screen.findViewById(R.id.pay_layout_number).performClick();
        type(PHONE.substring(0, 7));
        pad(true, 100).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(200);
        System.out.println("policy 5, seven digits: " + text(screen, R.id.tv_policy_error));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_policy_error).getVisibility());
        assertEquals(game.getString(R.string.tv_input_error_num), text(screen, R.id.tv_policy_error));

        screen.findViewById(R.id.pay_layout_number).performClick();
        type(PHONE.substring(7));
        screen.findViewById(R.id.pay_item_get_smscode_btn).performClick();
        String code = codeSentTo(PHONE);
        // the countdown ticks on a timer thread
        idleUntil(() -> text(screen, R.id.pay_item_get_smscode_btn).matches(".*\\d.*"), 100, 50);
        System.out.println("policy 5, code sent: " + text(screen, R.id.pay_item_get_smscode_btn));
        // the button counts down the seconds until another code may be asked for
        assertEquals(game.getString(R.string.dialog_pay_login_get_smscode_btn_time, ""),
                text(screen, R.id.pay_item_get_smscode_btn).replaceAll("\\d", ""));
        screen.findViewById(R.id.pay_layout_verifycode).performClick();
        type(code);
        screen.findViewById(R.id.btn_pay_confirm).performClick();
        PayResultSuccessDialog success = await(PayResultSuccessDialog.class);
        assertEquals("[0]", results.toString());
        // closed here, as its countdown would otherwise close it during a later test
        success.onBackPressed();
    }

    @Test
    public void userPointSendsThePasswordAndShowsTheUnpaidAnswer() throws Exception {
        // the account-password screen is the callback's answer to any policy but 5
        new PolicyDialogCallback(game, pay(PayVCodeDialog.class), PayBillingManager.getmPropertyId()).onStatus(4);
        PayUserPointDialog screen = await(PayUserPointDialog.class);
        screen.findViewById(R.id.pay_layout_input_paypwd).performClick();
        type("246810");
        screen.findViewById(R.id.btn_pay_confirm).performClick();
        await(PayResultFailedDialog.class);
        assertTrue(SdkTestSupport.logged("securityCharge========keyInfo: ").contains("Password=246810"));
        assertEquals("[1]", results.toString());
    }

    /** Pay type 3: the SMS/scan screen, on its SMS tab (the user is not logged in). */
    private PayScanSmsDialog smsTab() throws Exception {
        BillingSDK.answerPayTypeForTest("3");
        PayScanSmsDialog screen = pay(PayScanSmsDialog.class);
        screen.findViewById(R.id.pay_number).performClick();
        return screen;
    }

    /** Get code for the number typed, the code the stand-in sent on the code pad, confirm. */
    private static void payWithCode(PayScanSmsDialog screen) throws Exception {
        screen.findViewById(R.id.pay_getsms_code).performClick();
        type(codeSentTo(PHONE));
        screen.findViewById(R.id.pay_confirm_btn_sms).performClick();
    }

    @Test
    public void smsTabPaidEndsWithSuccessAtTheGame() throws Exception {
        BillingSDK.answerPaidForTest(true);
        PayScanSmsDialog screen = smsTab();
        type(PHONE);
        payWithCode(screen);
        PaySuccessDialog success = await(PaySuccessDialog.class);
        System.out.println("SMS tab paid: " + text(success, R.id.tv_payment_name));
        success.findViewById(R.id.btn_back_togame).performClick();
        assertEquals("[0]", results.toString());
    }

    @Test
    public void smsTabGetsNoCodeBeforeAFullNumberAndEndsFailedUnpaid() throws Exception {
        PayScanSmsDialog screen = smsTab();
        type(PHONE.substring(0, 5));
        screen.findViewById(R.id.pay_getsms_code).performClick();
        System.out.println("SMS tab, five digits: " + text(screen, R.id.tv_login_number_error));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_login_number_error).getVisibility());
        assertEquals(game.getString(R.string.tv_input_error_num), text(screen, R.id.tv_login_number_error));

        type(PHONE.substring(5));
        payWithCode(screen);
        PayFailedDialog failed = await(PayFailedDialog.class);
        failed.findViewById(R.id.btn_giveup).performClick();
        assertEquals("[1]", results.toString());
    }
}
