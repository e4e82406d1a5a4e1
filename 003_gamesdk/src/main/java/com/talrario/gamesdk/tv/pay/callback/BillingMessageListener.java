package com.talrario.gamesdk.tv.pay.callback;

/**
 * The name the billing reply listeners implement; PayBillingManager's listener list holds
 * ParentMessageListener, so both names reach BillingHandler's fan-out.
 */
public interface BillingMessageListener extends ParentMessageListener {
}
