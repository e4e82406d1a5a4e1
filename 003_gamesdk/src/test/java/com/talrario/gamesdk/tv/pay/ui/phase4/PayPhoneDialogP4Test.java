package com.talrario.gamesdk.tv.pay.ui.phase4;

import static com.talrario.gamesdk.SdkTestSupport.await;
import static com.talrario.gamesdk.SdkTestSupport.idle;
import static com.talrario.gamesdk.SdkTestSupport.idleFor;
import static com.talrario.gamesdk.SdkTestSupport.idleUntil;
import static com.talrario.gamesdk.SdkTestSupport.pad;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.example.tvgame.ExampleGameActivity;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.SdkTestSupport;
import com.talrario.gamesdk.common.UserDataStore;
import com.talrario.gamesdk.tv.pay.PayScreensTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.center.CenterSettingsProvider;

/**
 * Password pay: with the phone client installed and a number signed in at the center, the billing
 * stand-in answers policy 4, so PayPhoneDialogP4 (opened from the example game's PayVCodeDialog)
 * shows the user centre's six-digit pay password. Its tabs run the framework's TabHost, as in PayScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PayScreensTest.FrameworkTabHost.class, PayScreensTest.FrameworkTabSpec.class})
public class PayPhoneDialogP4Test {

    @After
    public void standInDefaults() {
        BillingSDK.answerPolicyForTest("5");
    }

    @Test
    public void passwordPayUnpaidShowsTheFailedDialogAndGivingUpHandsResult1ToTheGame() throws Exception {
        SdkTestSupport.localSettings("127.0.0.1", SdkTestSupport.NO_SERVER);
        BillingSDK.answerPolicyForTest("4");
        Robolectric.setupContentProvider(CenterSettingsProvider.class, CenterSettingsProvider.AUTHORITY);
        ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        PackageInfo client = new PackageInfo();
        client.packageName = "com.talrario.gamesdk.phone";
        shadowOf(game.getPackageManager()).installPackage(client);
        UserDataStore.savePhoneNumber(game, "13900139000");
        idleFor(3000);
        game.findViewById(R.id.example_pay).performClick();
        await(PayVCodeDialog.class).findViewById(R.id.pay_changemethod_btn).performClick();
        PayPhoneDialogP4 phone = await(PayPhoneDialogP4.class);
        idleUntil(() -> phone.userPopup != null, 200, 50);
        // the verify-code screen's number pad stays open behind: the password pad is the last one shown
        SdkTestSupport.type(pad(true, 100), "123456", false);
        phone.findViewById(R.id.btn_userpoint_pay_confirm).performClick();
        await(PayFailedDialog.class).findViewById(R.id.btn_giveup).performClick();
        idle(0);
        TextView status = (TextView) game.findViewById(R.id.example_status);
        System.out.println("example game: " + status.getText());
        assertEquals(game.getString(R.string.example_pay_result, 1), status.getText().toString());
    }
}
