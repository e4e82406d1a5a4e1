package com.talrario.gamesdk.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.talrario.billingsdk.domain.req.QueryPayResultReq;
import com.talrario.billingsdk.domain.resp.QueryPayResultRsp;
import com.talrario.billingsdk.home.BillingSDK;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The billing stand-in answers a pay request with what + 128: unpaid, unless the test sets paid. */
@RunWith(RobolectricTestRunner.class)
public class BillingStandInTest {
    private final LinkedBlockingQueue<Message> replies = new LinkedBlockingQueue<Message>();

    @After
    public void unpaid() {
        BillingSDK.answerPaidForTest(false);
    }

    private Message ask(Handler billing, int what, Object obj) throws InterruptedException {
        Message m = Message.obtain();
        m.what = what;
        m.obj = obj;
        billing.sendMessage(m);
        Message reply = replies.poll(5, TimeUnit.SECONDS);
        assertNotNull(reply);
        return reply;
    }

    @Test
    public void payResultAnswersUnpaidUntilTheTestSetsPaid() throws Exception {
        HandlerThread out = new HandlerThread("out");
        out.start();
        BillingSDK.setOutHandler(new Handler(out.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(Message.obtain(msg));
            }
        });
        Handler billing = BillingSDK.getTvInstance(RuntimeEnvironment.getApplication(), null);
        QueryPayResultReq req = new QueryPayResultReq();
        req.setOrderid("order-1");

        Message reply = ask(billing, 86, req);
        assertEquals(86 + 128, reply.what);
        assertEquals(1, reply.arg1);
        QueryPayResultRsp rsp = (QueryPayResultRsp) reply.obj;
        assertEquals("order-1", rsp.getOrderid());
        assertEquals("201298", rsp.getResultCode());

        BillingSDK.answerPaidForTest(true);
        assertEquals("600000", ((QueryPayResultRsp) ask(billing, 86, req).obj).getResultCode());
        out.quitSafely();
    }
}
