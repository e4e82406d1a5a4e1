package com.talrario.gamesdk.tv.pay.ui.phase4;

import static com.talrario.gamesdk.SdkTestSupport.await;
import static com.talrario.gamesdk.SdkTestSupport.idle;
import static com.talrario.gamesdk.SdkTestSupport.idleFor;
import static com.talrario.gamesdk.SdkTestSupport.idleUntil;
import static com.talrario.gamesdk.SdkTestSupport.pad;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import com.example.tvgame.ExampleGameActivity;
import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.SdkTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Picture-code pay: the billing stand-in answers policy 6, so the example game's pay (HomeSDK.pay)
 * opens ChoicePicVCodeDialog; the number's picture code opens PayPicVcodeDialog, where wrong tiles
 * are refused and the tiles the stand-in issued with the picture pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPicVcodeDialogTest {
    private static final String PHONE = "13900139000";

    @After
    public void standInDefaults() {
        BillingSDK.answerPaidForTest(false);
        BillingSDK.answerPolicyForTest("5");
    }

    /** The tiles issued with the picture code (the stand-in logs them where the picture shows them). */
    private static String tilesIssued() throws InterruptedException {
        String code = SdkTestSupport.logged("picture code ");
        return code.substring(code.indexOf(": ") + 2);
    }

    /** Picks tiles ("2|7") on the grid and confirms. */
    private static void pick(PayPicVcodeDialog dialog, String tiles) {
        GridView grid = (GridView) dialog.findViewById(R.id.photo_grid);
        for (String tile : tiles.split("\\|")) {
            int position = Integer.parseInt(tile) - 1;
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
        dialog.findViewById(R.id.photo_config).performClick();
    }

    @Test
    public void pictureCodePayRefusesWrongTilesThenPaysTheIssuedOnes() throws Exception {
        SdkTestSupport.localSettings("127.0.0.1", SdkTestSupport.NO_SERVER);
        BillingSDK.answerPolicyForTest("6");
        ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        idleFor(3000);
        game.findViewById(R.id.example_pay).performClick();
        ChoicePicVCodeDialog choice = await(ChoicePicVCodeDialog.class);
        choice.findViewById(R.id.p8_pay_number).performClick();
        SdkTestSupport.type(pad(false, 100), PHONE, false);
        choice.findViewById(R.id.p8_pay_getsms_code).performClick();
        PayPicVcodeDialog picture = await(PayPicVcodeDialog.class);
        String tiles = tilesIssued();
        System.out.println("picture code tiles: " + tiles);

        pick(picture, tiles.equals("1|2") ? "1|3" : "1|2");
        TextView error = (TextView) picture.findViewById(R.id.p8_get_pic_error);
        String wrong = game.getString(R.string.p8_picVcode_wrong);
        idleUntil(() -> wrong.equals(error.getText().toString()), 200, 50);
        System.out.println("wrong tiles: " + error.getText());
        assertEquals(wrong, error.getText().toString());

        BillingSDK.answerPaidForTest(true);
        pick(picture, tiles);
        await(PaySuccessDialog.class).onBackPressed();
        idle(0);
        TextView status = (TextView) game.findViewById(R.id.example_status);
        System.out.println("example game: " + status.getText());
        assertEquals(game.getString(R.string.example_pay_result, 0), status.getText().toString());
    }
}
