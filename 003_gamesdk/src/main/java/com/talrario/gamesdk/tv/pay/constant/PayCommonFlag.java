/*
 * Shared integer and string constants for the pay screens: preference keys and values, input field
 * types, message codes for verification timers and scan payment results, page indexes, and dialog
 * flags and types. The class holds only static final values and no logic.
 */
package com.talrario.gamesdk.tv.pay.constant;

public class PayCommonFlag {
    /**
     * A key string followed by the two int values stored under it, 1 for the login choice and 2
     * for the phone choice.
     */
    public final static String SP_PAY_CHOICE = "sp_paychoice";
    public final static int SP_PAY_CHOICE_BY_LOGIN = 1;
    public final static int SP_PAY_CHOICE_BY_PHONE = 2;
    public final static String SP_PAY_CHOICE_IS_REMIND_PAY = "isRemindPay";
    public final static String SP_PAY_CHOICE_PAY_TYPE = "payType";
    /**
     * Input type codes run 0 to 5 and are all distinct, so a switch over them cannot confuse two
     * fields.
     */
    public final static int INPUT_TYPE_CODE = 0;
    public final static int INPUT_TYPE_NUM = 3;
    public final static int INPUT_TYPE_PWD = 1;
    public final static int INPUT_TYPE_PWD_CONFIRM = 2;
    public final static int INPUT_TYPE_CODE_BIND =4;
    public final static int INPUT_TYPE_NUM_BIND =5;
    /**
     * Four consecutive distinct codes, one per verification timer source: plain, bind, scan and
     * picture.
     */
    public final static int GET_VERIFY_TIME = 2485;
    public final static int GET_VERIFY_TIME_BIND = 2486;
    public final static int GET_VERIFY_TIME_SCAN = 2487;
    public final static int GET_VERIFY_TIME_PIC = 2488;
    /**
     * The remember and login flags are the strings "0" and "1", not ints, so they must be compared
     * with equals.
     */
    public final static String LOGIN_USER_IS_REMEMBER_NO = "0";
    public final static String LOGIN_USER_IS_REMEMBER_YES = "1";
    public final static String LOGIN_USER_IS_LOGIN_YES = "1";
    public final static String LOGIN_USER_IS_LOGIN_NO = "0";
    /**
     * Page indexes 1 to 3, with SMS, scan and bind in that order.
     */
    public final static int PAGE_BIND = 0x00000003;// 第三页
    public final static int PAGE_SCAN = 0x00000002;// 第二页
    public final static int PAGE_SMS = 0x00000001;
    /**
     * Each scan group ends in hex 1, 2 and 3 for wait, success and failed. The groups differ in
     * their leading hex digits, so no code in one group equals a code in another.
     */
    public final static int GET_SCAN_PAY_WAIT = 0x00011111;
    public final static int GET_SCAN_PAY_SUCCESS = 0x00011112;
    public final static int GET_SCAN_PAY_FAILED = 0x00011113;
    public final static int GET_SCANPIC_PAY_WAIT = 0x00111111;
    public final static int GET_SCANPIC_PAY_SUCCESS = 0x00111112;
    public final static int GET_SCANPIC_PAY_FAILED = 0x00111113;
    public final static int GET_SCAN_ONLY_PAY_WAIT = 0x01111111;
    public final static int GET_SCAN_ONLY_PAY_SUCCESS = 0x01111112;
    public final static int GET_SCAN_ONLY_PAY_FAILED = 0x01111113;

    /**
     * Dialog flags 1 to 3 tell apart the init, user center and policy dialogs.
     */
    public final static int DIALOG_FLAG_PAY_INIT_DIALOG = 1;
    public final static int DIALOG_FLAG_PAY_USERCNETER_DIALOG = 2;
    public final static int DIALOG_FLAG_PAY_POLICY5_DIALOG = 3;

    public final static int DIALOG_TYPE_NET_DISCON = 0;// 网络异常
    public final static int DIALOG_TYPE_PAY_WAIT = 1; // 正在支付
    public final static int DIALOG_TYPE_PAY_OK = 2;   // 支付成功
    public final static int DIALOG_TYPE_PAY_FAILD = 3; // 支付失败

}
