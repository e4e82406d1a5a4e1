package com.zenranex.mtd.view;

import static com.lordalia.xiaoy.tv.server.view.proxy.ProxyActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lordalia.paysdk.PaySDK;
import com.lordalia.paysdk.constants.GameEnum;
import com.zenranex.mtd.net.Api;
import com.zenranex.mtd.utils.MutiDisplayHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.servers.PublisherServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class WeiXinQrDialogTest {

    @Test
    public void showsTheLoginQrCodeThePublisherServerGivesForThisDevice() throws Exception {
        PublisherServer server = new PublisherServer();
        System.setProperty(Api.API_URL, server.url());
        try {
            Activity game = Robolectric.setupActivity(Activity.class);
            PaySDK.init(game, "stvpay", GameEnum.MT2);
            MutiDisplayHelper.initDisplayParams(game);
            PreferenceManager.getDefaultSharedPreferences(game).edit().putString("vMacNum", "AA-BB-01").commit();

            WeiXinQrDialog dialog = new WeiXinQrDialog(game);
            dialog.show();
            // the QR code's ImageView is the first child of the dialog's left box
            ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            ImageView qrView = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            waitFor(() -> qrView.getDrawable() != null);

            Bitmap qr = ((BitmapDrawable) qrView.getDrawable()).getBitmap();
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
            System.out.println("QR dialog shows a " + qr.getWidth() + " px code of: " + text);
            assertEquals(server.qrLoginUrl("AA-BB-01"), text);
        } finally {
            System.clearProperty(Api.API_URL);
            server.stop();
        }
    }
}
