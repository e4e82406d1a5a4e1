package com.talrario.gamesdk.tv.pay.home;

import static com.talrario.gamesdk.SdkTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.SdkTestSupport;
import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.gamesdk.rpc.Codec;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.pay.PayRequestManager;
import com.talrario.gamesdk.tv.pay.billing.TvPayManager;
import com.talrario.gamesdk.tv.pay.callback.StatusDetailCallback;
import com.talrario.gamesdk.tv.pay.ui.phase4.PayVCodeDialog;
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

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** HomeSDK.pay through PayBillingManager and the billing stand-in, on the TV and with a phone. */
@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {
    private static final String PHONE = "127.0.0.1";
    private static final List<PayResultInfo> results = new CopyOnWriteArrayList<PayResultInfo>();
    private static Activity game;
    private static HomeSDK sdk;

    /**
     * A game starts the SDK once in its process; so do these tests. Each test pays from an Activity
     * of its own Robolectric run, so the pay screens live on that run's main looper.
     */
    @Before
    public void startGame() throws Exception {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        if (sdk == null) {
            sdk = SdkTestSupport.startSdk(game, SdkTestSupport.NO_SERVER, results::add);
            idleUntil(PayBillingManager::getBillingCompleted, 500, 0);
        }
        TvHomeSDK.setIsPaying(false);
        results.clear();
    }

    @After
    public void unpaid() {
        BillingSDK.answerPaidForTest(false);
    }

    private void pay() throws Exception {
        PaymentInfo info = new PaymentInfo();
        info.setPropertyId("006000000001");
        info.setCpparam("order-1");
        sdk.pay(info, game);
    }

    /** The verify-code dialog shows (its number pad opens above it). */
    private static boolean payVCodeDialogShown() {
        return SdkTestSupport.showing(PayVCodeDialog.class::isInstance, false) != null;
    }

    @Test
    public void tvPayOpensTheDialogThatThePayTypeAnswerNames() throws Exception {
        // no phone: the stand-in answers pay type "2" (charge rule), then policy 5, not 6
        pay();
        idleUntil(() -> payVCodeDialogShown(), 500, 0);
        assertTrue(payVCodeDialogShown());
    }

    @Test
    public void requestWithoutAnswerEndsInResult3() throws Exception {
        PayBillingManager.getInstance().mCount = 1; // the 20 s countdown, shortened
        TvHomeSDK.setIsPaying(true);
        PaymentInfo info = new PaymentInfo();
        info.setPropertyId("006000000001");
        // the main looper is not run, so the stand-in's pay type answer is never delivered
        PayBillingManager.getInstance().initStartPay(info, game);
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            Thread.sleep(100);
        }
        PayBillingManager.getInstance().mCount = 20;
        assertEquals(3, results.get(0).getPayResult());
    }

    @Test
    public void qrOrderReplyForAnEarlierOrderIsDropped() throws Exception {
        PaymentInfo info = new PaymentInfo();
        info.setPropertyId("006000000001");
        PayBillingManager.getInstance().initStartPay(info, game);
        final List<String> codes = new CopyOnWriteArrayList<String>();
        StatusDetailCallback qr = new StatusDetailCallback() {
            public void onStatusCode(int statusCode) {
                codes.add("status " + statusCode);
            }

            public void onDetail(String detail) {
                codes.add(detail);
            }
        };
        // the second order replaces the first before either answer arrives
        PayRequestManager.getInstance().requestThirdpartPay(qr);
        PayRequestManager.getInstance().requestThirdpartPay(qr);
        idleUntil(() -> !codes.isEmpty(), 500, 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[billing:thirdpart?tradeNo=" + PayBillingManager.getmPayId() + "]", codes.toString());
    }

    @Test
    public void phonePayFailsWhileUnpaidAndSucceedsOncePaid() throws Exception {
        ServerSocket phone = new ServerSocket(0, 1, InetAddress.getByName(PHONE));
        DeviceDiscovery.getInstance().onMessage("NOTIFY:Type=GameClient;Name=ph;UUID=pay1;IP=x;TcpPort="
                + phone.getLocalPort() + ";UdpPort=1", PHONE);
        // the phone tells its device data, then takes the master's place
        ServiceLocator.getUserManager().handle(PHONE, 1, 22, new Object[]{"brand", "model", "13800000000",
                "460000000000000", "860000000000000", "1080x1920", "ph", "pay1", phone.getLocalPort(), 1});
        ServiceLocator.getUserManager().handle(PHONE, 1, 30, new Object[0]);
        Socket tv = phone.accept();
        tv.setSoTimeout(5000);
        DataInputStream in = new DataInputStream(tv.getInputStream());
        try {
            assertEquals(1, phonePay(in));
            BillingSDK.answerPaidForTest(true);
            assertEquals(0, phonePay(in));
        } finally {
            ServiceLocator.getUserManager().handle(PHONE, 1, 29, new Object[0]);
            tv.close();
            phone.close();
        }
    }

    /** The stand-in phone pays with policy 5 and closes with the result the TV sent it. */
    private int phonePay(DataInputStream in) throws Exception {
        results.clear();
        TvHomeSDK.setIsPaying(false);
        pay();
        String token = (String) await(in, 40)[0];
        String payId = PayBillingManager.getmPayId();
        TvPayManager tv = TvPayManager.getInstance();
        tv.handle(PHONE, 4, 5, new Object[]{5, 0, payId, "13800000000", token});
        assertEquals(payId, await(in, 6)[1]); // the TV asks for the SMS code
        tv.handle(PHONE, 4, 9, new Object[]{0, payId, codeSentTo("13800000000")});
        Object[] result = await(in, 10); // [payId, 0 paid | 1 failed, error]
        tv.handle(PHONE, 4, 42, new Object[]{(Integer) result[1] == 0 ? 0 : -1});
        return results.get(0).getPayResult();
    }

    /** The last code the stand-in issued for the number (it logs what a real service would send by SMS). */
    private static String codeSentTo(String number) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("verify code for " + number + ": ")) {
                code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /** Runs the TV until it sends the phone a pay command (type 4) cmd; returns its arguments. */
    private static Object[] await(DataInputStream in, int cmd) throws Exception {
        while (true) {
            for (int i = 0; in.available() == 0; i++) {
                assertTrue("the TV sent no pay command " + cmd, i < 500);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            int type = in.readByte();
            int got = in.readByte();
            byte[] body = new byte[in.readInt() - 4];
            in.readFully(body);
            ByteBuffer buf = ByteBuffer.wrap(body);
            Object[] args = new Object[buf.get()];
            for (int i = 0; i < args.length; i++) {
                args[i] = Codec.decode(buf);
            }
            if (type == 4 && got == cmd) {
                return args;
            }
        }
    }
}
