// Stand-in for iFlytek's UBP pay SDK (com.iflytek.ubplib / com.iflytek.pay), called members only:
// the kinds of pay controller.
package com.iflytek.pay;

public enum SDKPayType {
    P_SDK_Sole
}
