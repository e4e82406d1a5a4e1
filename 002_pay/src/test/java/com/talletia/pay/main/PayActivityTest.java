package com.talletia.pay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.talletia.pay.MultiPay;
import com.talletia.pay.ResultData;
import com.talletia.pay.WeChatPay;
import com.talletia.pay.util.NetUtils;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.paygateway.PayGateway;

/** PayActivity against the local gateway stand-in; its request thread and poll Timer run in real time. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private PayGateway gateway;
    private ActivityController<PayActivity> controller;

    @Before
    public void startGateway() throws Exception {
        gateway = new PayGateway("acct01", "secret");
        System.setProperty(NetUtils.GATEWAY_URL, gateway.url());
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy(); //cancels the poll timers
        }
        gateway.stop();
        System.clearProperty(NetUtils.GATEWAY_URL);
    }

    private PayActivity start(Intent intent) {
        controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        return controller.get();
    }

    private static Intent weChat(String orderId) {
        WeChatPay pay = new WeChatPay();
        pay.setmAccount("acct01");
        pay.setmPassword("secret");
        pay.setmTimeStamp("20240101120000");
        pay.setmMerchantCode("m0001");
        pay.setmOrderId(orderId);
        pay.setmTxnAmt("1250");
        pay.setmBody("100 coins");
        pay.setmProductId("coins100");
        pay.setmExterInvokeIp("127.0.0.1");
        return new Intent().putExtra(Comm.PAY_TYPE, Comm.TYPE_WECHATPAY).putExtra(Comm.ACTIVITY_RESULT_CODE, 77)
                .putExtra(Comm.WECHAT, pay);
    }

    /** Runs the main looper until the condition holds or ms pass. */
    private static boolean await(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    private static ResultData result(PayActivity activity) {
        return (ResultData) shadowOf(activity).getResultIntent().getSerializableExtra("ResultData");
    }

    @Test
    public void weChatOrderPaidReturnsSuccess() throws Exception {
        PayActivity activity = start(weChat("order1"));
        GridView grid = activity.findViewById(R.id.main_gridview_showpic);
        assertTrue(await(() -> grid.getChildCount() == 1, 5000));
        System.out.println("PayActivity shows: " + ((TextView) activity.findViewById(R.id.main_txt_money)).getText());
        View item = grid.getChildAt(0);
        System.out.println("  " + ((TextView) item.findViewById(R.id.main_txt)).getText() + ": "
                + shadowOf((WebView) item.findViewById(R.id.main_webview)).getLastLoadedUrl());

        gateway.markPaid("order1");
        assertTrue(await(activity::isFinishing, 10000));
        assertEquals(77, shadowOf(activity).getResultCode());
        assertEquals("SUCCESS", result(activity).getResult());
        System.out.println("  returned " + result(activity));
    }

    @Test
    public void unpaidOrderKeepsPollingWithoutResult() throws Exception {
        PayActivity activity = start(weChat("order2"));
        assertTrue(await(() -> gateway.queries() >= 2, 10000));
        await(() -> false, 200);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void pictureReplyQueuedAtDestroyIsDropped() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(NetUtils.GATEWAY_URL, "http://127.0.0.1:" + silent.getLocalPort() + "/gateway");
            start(weChat("order5"));
        } //the picture request fails once the screen is up
        Handler handler = ReflectionHelpers.getField(controller.get(), "mHander");
        int failed = ReflectionHelpers.getStaticField(PayActivity.class, "PIC_FAIL");
        long end = System.currentTimeMillis() + 5000;
        while (!handler.hasMessages(failed) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(handler.hasMessages(failed));
        controller.destroy(); //before the reply is handled
        controller = null;
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void missingExtrasFinishWithoutResult() {
        PayActivity activity = start(new Intent());
        assertEquals("缺少必要参数!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void backKeyAndUnreachableGatewayReturnFail() throws Exception {
        PayActivity activity = start(weChat("order3"));
        GridView grid = activity.findViewById(R.id.main_gridview_showpic);
        assertTrue(await(() -> grid.getChildCount() == 1, 5000)); //the QR shows, then the user goes back
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals("返回键返回", result(activity).getMessage());
        controller.pause().stop().destroy();

        gateway.stop(); //both requests of a MultiPay fail
        MultiPay pay = new MultiPay();
        pay.setmAccount("acct01");
        pay.setmOrderId("order4");
        pay.setmTxnAmt("500");
        activity = start(new Intent().putExtra(Comm.PAY_TYPE, Comm.TYPE_MULTIPAY).putExtra(Comm.MULTIPAY, pay));
        assertTrue(await(activity::isFinishing, 5000));
        assertEquals("FAIL", result(activity).getResult());
        assertEquals("访问失败!", result(activity).getMessage());
    }
}
