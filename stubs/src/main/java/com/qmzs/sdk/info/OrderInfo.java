// Stand-in for the QuanMinZhuShou game SDK (com.qmzs.sdk, a vendor jar no registry serves):
// a paid order.
package com.qmzs.sdk.info;

public class OrderInfo {
}
