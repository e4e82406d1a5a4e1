/*
 * After a token arrives, it clears the ChargeTokenManager apply listener and sends the token to
 * the master user's IP through the command server with arguments 4 and 40. It then opens the
 * phase-1 pay views. onFinish is empty.
 */
package com.talrario.gamesdk.tv.pay.home;

import android.content.Context;

import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.pay.ChargeTokenManager;
import com.talrario.gamesdk.tv.pay.billing.TvPayManager;
import com.talrario.gamesdk.tv.pay.callback.FinishCallback;

final class TokenSendListener implements FinishCallback
{
    private final Context context;
    final PayBillingManager manager;
    
    TokenSendListener(PayBillingManager manager, Context context)
    {
        this.manager = manager;
        this.context = context;
    }
    
    @Override
    public final void onResult(String token)
    {
        // 将token发送给支付用户
        ChargeTokenManager.getInstance().clearApplyListener();
        TvPayManager payManager = TvPayManager.getInstance();
        GameLog.logDebug(payManager, "TvPayManager===sendBillingToken-->"
            + ServiceLocator.getUserManager().getMaster().getIP(), true);
        // Read again from the user manager. It is not taken from the value already logged above.
        String payUserIp = ServiceLocator.getUserManager().getMaster().getIP();
        // A null IP only logs and skips the send. The phase-1 views below still open either way.
        if (payUserIp != null)
        {
            // The token travels as the single element of the argument array.
            ServiceLocator.getCommandServer().schedule(
                payUserIp, 
                4,
                40,
                new Object[] { token });
        }
        else
        {
            GameLog.logDebug(
                payManager, "=====sendBillingToken===payUserIp is null======", true);
        }
        manager.showPayPhase1Views(context);
    }
    
    @Override
    public final void onFinish()
    {
    }
}
