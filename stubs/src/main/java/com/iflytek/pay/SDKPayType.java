
// the kinds of pay controller.
package com.iflytek.pay;

public enum SDKPayType {
    P_SDK_Sole
}
