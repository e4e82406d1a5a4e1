package com.talrario.billingsdk.home;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.talrario.billingsdk.domain.Charge;
import com.talrario.billingsdk.domain.GameInfo;
import com.talrario.billingsdk.listener.OnInitSdkListener;
import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.billingsdk.util.EncryptUtil;
import com.talrario.billingsdk.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's billing SDK entry point. The billing service behind it is the plain
 * {@link BillingService}: requests go to the Handler from getTvInstance, replies come back on the
 * out-handler with what + 128. Charges and payments answer unpaid; only a test's own call to
 * {@link #answerPaidForTest} makes them answer paid.
 */
public final class BillingSDK {
    public static boolean DEBUG = true;
    public static String VERSION = "1.0.0";
    /** The charge configuration the game set with setCharge. */
    public static Charge charge;

    private static Handler outHandler;
    /** Replies made before the caller set its out-handler (its time query goes out first). */
    private static final List<Message> pending = new ArrayList<Message>();
    static boolean paid;
    /** The pay type the service offers the game: 2 (verify-code pay) unless a test sets another. */
    static String payType = "2";
    /** The pay policy the service answers to the policy queries: 5 (verify code) unless a test sets another. */
    static String policy = "5";
    private static Handler requestHandler;

    private BillingSDK() {
    }

    /** The Charge.xml asset, decrypted with the app's key; null when missing or unreadable. */
    private static String chargeXml(Context context) {
        String xml = EncryptUtil.decrypt(CommonUtil.getFileBytes("Charge.xml", context), context);
        return xml == null ? null : xml.replaceAll("&", "&amp;");
    }

    public static Charge getBillingInfo(Context context) {
        String xml = chargeXml(context);
        return xml == null ? null : XmlUtil.getCharge(xml);
    }

    public static GameInfo getConsumeCodeInfo(Context context) {
        String xml = chargeXml(context);
        return xml == null ? null : XmlUtil.toBean(xml, GameInfo.class);
    }

    public static void setCharge(Charge c) {
        charge = c;
    }

    public static synchronized void setOutHandler(Handler handler) {
        outHandler = handler;
        for (Message reply : pending) {
            handler.sendMessage(reply);
        }
        pending.clear();
    }

    /** Posts a reply to the out-handler, or keeps it until one is set. */
    static synchronized void deliver(Message reply) {
        if (outHandler == null) {
            pending.add(reply);
        } else {
            outHandler.sendMessage(reply);
        }
    }

    /**
     * The Handler that takes billing requests, served on the SDK's own thread. The listener hears
     * on the main thread whether the SDK started: it needs the charge configuration.
     */
    public static synchronized Handler getTvInstance(Context context, final OnInitSdkListener listener) {
        if (requestHandler == null) {
            HandlerThread thread = new HandlerThread("billingsdk");
            thread.start();
            requestHandler = new BillingService(thread.getLooper());
        }
        if (listener != null) {
            final boolean ready = charge != null;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (ready) {
                        listener.onInitComplete(0);
                    } else {
                        listener.onInitFail(1);
                    }
                }
            });
        }
        return requestHandler;
    }

    /** Test hook: from a test's own call only, charges and payments answer paid. */
    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** Test hook: the pay type the service answers (1 scan, 2 verify code, 3 both). */
    public static void answerPayTypeForTest(String type) {
        payType = type;
    }

    /** Test hook: the pay policy the service answers (4 password, 5 verify code, 6 picture code). */
    public static void answerPolicyForTest(String chargePolicy) {
        policy = chargePolicy;
    }
}
