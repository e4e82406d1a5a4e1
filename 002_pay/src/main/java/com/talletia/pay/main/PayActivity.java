/*
 * Shows one or more payment QR codes and returns a ResultData to the caller. onCreate builds the
 * grid and a waiting dialog, then initData reads the request maps from the Intent and posts each
 * one from a worker thread with callBack. The callbacks only post messages to mHander, which runs
 * on the main thread. Each reply carrying an image URL is added to the grid and may start a WeChat
 * or Alipay status timer, and a parsed status reply ends the activity through setResult. Failed
 * replies are counted until every request has been handled.
 */
package com.talletia.pay.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.talletia.pay.RequestResult;
import com.talletia.pay.ResultData;
import com.talletia.pay.util.LogUtils;
import com.talletia.pay.util.NetUtils;
import com.talletia.pay.util.PayUtils;
import com.talletia.pay.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主activity
 */
public class PayActivity extends Activity {
    public static final String TAG = PayActivity.class.getCanonicalName();
    /**
     * Message codes for mHander. PIC_FININSH carries the raw reply string from callBack, and
     * PIC_FAIL carries the failure text.
     */
    private static final int PIC_FININSH = 0x10; //请求到图片
    private static final int PIC_FAIL = 0x11;  //未请求到图片

    //支付宝查询结果
    private static final int ALI_IME_TASK_SUCCESS = 0x20;
    //微信查询结果
    private static final int WECHAT_IME_TASK_SUCCESS = 0x21;
    private GridView mGridviewShowPic; //图片显示区

    private AlertDialog mDialog; //等待结果对话框
    private int mPayType;  //支付方式
    private Timer aliTimer; //支付宝状态计时器
    private Timer weChatTimer; //微信状态计时器
    /**
     * Holds one request map per payment channel, from PayUtils.getOrderInfo. payCount copies its
     * size, and handledCount counts replies against it.
     */
    private List<HashMap<String, String>> requests; //支付请求列表
    private int payCount; //支付次数
    private TextView txtMoney; //支付金额
    /**
     * Holds the QR image URLs. mAdapter is built from this list and notified after each add.
     */
    private List<String> mPics = new ArrayList<String>(); //图片列表
    private int handledCount = 0; //已处理的图片请求次数
    private ShowPicAdapter mAdapter; //图片显示适配器
    /**
     * Result code passed with every setResult, read from ACTIVITY_RESULT_CODE; it is -1 when the
     * extra is absent.
     */
    private int resultCode; //返回码

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        // initView must run first because it creates mDialog and mAdapter, which initData then
        // dismisses or updates.
        initData();
    }

    void test() {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(Comm.ACCOUNT, "yy0001");
        map.put(Comm.BUSINESS_ID, Comm.BUSINESSID_WECHAT_QUERY);
        map.put(Comm.TIME, "20151104145000");
        String obj = "{'orderId':'dingdanhaod666anh234133wx','merchantCode':'m0001'}";//微信查询

        String plainText = "yy000120151104145000123321" + Comm.BUSINESSID_WECHAT_QUERY + obj;
        String digest = Utils.Md5(plainText, 32);

        LogUtils.d(TAG, "wechatPay query order requestObject ==>" + obj);
        map.put(Comm.DIGEST, digest);
        map.put(Comm.REQUESTOBJ, obj);

        NetUtils.postMapRequest(map, aliQueryCallBack);
    }

    /**
     * 初始化控件
     * <p>
     */
    private void initView() {
        mGridviewShowPic = (GridView) findViewById(R.id.main_gridview_showpic);
        mAdapter = new ShowPicAdapter(this, mPics); //图片适配器
        mGridviewShowPic.setAdapter(mAdapter);
        mGridviewShowPic.setSelected(false);
        mGridviewShowPic.setFocusable(false);
        txtMoney = (TextView) findViewById(R.id.main_txt_money);
        // The dialog is shown before any request starts. It is dismissed on the first reply that
        // carries an image URL, or at once when the order info is missing.
        showDialog();

    }
    /**
     * 初始化公共数据,获取请求参数，显示到页面，发起图片请求
     * <p>
     */
    private void initData() {
        // A null return means the Intent lacked required parameters; the activity then finishes
        // without calling setResult.
        requests = PayUtils.getOrderInfo(getIntent());
        if (requests == null) {
            Toast.makeText(this, "缺少必要参数!", Toast.LENGTH_LONG).show();
            mDialog.dismiss();
            finish();
        } else {
            mPayType = getIntent().getIntExtra(Comm.PAY_TYPE, -1);
            resultCode = getIntent().getIntExtra(Comm.ACTIVITY_RESULT_CODE, -1);
            // PayUtils.mMoney is divided by 100 and formatted with two decimals, so 1234 becomes
            // "12.34". The spans enlarge the number to 35dip and colour it red, leaving the
            // trailing unit unstyled.
            String money = new DecimalFormat("0.00").format(PayUtils.mMoney / 100f);
            SpannableString sps = new SpannableString(money + "元");
            sps.setSpan(new AbsoluteSizeSpan(35, true), 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sps.setSpan(new ForegroundColorSpan(Color.RED), 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtMoney.setText(sps);
            mAdapter.updateType(mPayType);
            // With a single request the grid uses one column; otherwise the layout's column count
            // applies.
            if (requests.size() <= 1) {
                mGridviewShowPic.setNumColumns(1);
            }

            // payCount is fixed before the thread starts, and the handler compares handledCount to
            // it to tell when every request has answered.
            payCount = requests.size();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Requests are posted off the main thread; callBack forwards each outcome to
                    // mHander instead of touching views.
                    List<HashMap<String, String>> requs = requests;
                    for (int i = 0; i < payCount; i++) {
                        NetUtils.postMapRequest(requs.get(i), callBack);
                    }
                }
            }).start();

        }
    }

    //回调函数
    private PayUtils.PayCallBack callBack = new PayUtils.PayCallBack() {

        @Override
        public void success(final String result) {
            LogUtils.i(TAG, "callBack success==>" + result);
            // onDestroy sets mHander to null, so replies that arrive after that are dropped here.
            if (mHander != null) {
                mHander.sendMessage(mHander.obtainMessage(PIC_FININSH, result));
            }
        }

        @Override
        public void fail(String fail) {
            LogUtils.e(TAG, "callBack fail1    ==>" + fail);
            if (mHander != null) {
                mHander.sendMessage(mHander.obtainMessage(PIC_FAIL, fail));
            }
        }

    };

    //支付宝回调函数
    private PayUtils.PayCallBack aliQueryCallBack = new PayUtils.PayCallBack() {
        @Override
        public void success(String result) {
            LogUtils.i(TAG, "aliQueryCallBack success ==>" + result);
            if (mHander != null) {
                mHander.sendMessage(mHander.obtainMessage(ALI_IME_TASK_SUCCESS, result));
            }
        }

        @Override
        public void fail(String fail) {
            // Query failures are only logged; the timer keeps polling, so a later tick can still
            // succeed.
            LogUtils.e(TAG, "aliQueryCallBack  fail1  ==>" + fail);
        }
    };
    //微信回调函数
    private PayUtils.PayCallBack weChatQueryCallBack = new PayUtils.PayCallBack() {
        @Override
        public void success(String result) {
            LogUtils.i(TAG, "weChatQueryCallBack success ==>" + result);
            if (mHander != null) {
                mHander.sendMessage(mHander.obtainMessage(WECHAT_IME_TASK_SUCCESS, result));
            }
        }

        @Override
        public void fail(String fail) {
            LogUtils.e(TAG, "aliQueryCallBack  fail1  ==>" + fail);
        }
    };

    /**
    *定时请求支付宝查询交易状态
    * <p>
    */
    public void startAliTimer() {
        // The null check keeps repeated image replies from starting more than one Alipay timer.
        // The task runs on the Timer's own thread, first after 5000 ms and then every 2000 ms, and
        // it skips ticks while the PayUtils query map is null.
        if (aliTimer == null) {
            aliTimer = new Timer();
            aliTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtils.i(TAG, "time running");
                    if (PayUtils.mAliQueryCallBack != null) {
                        NetUtils.postMapRequest(PayUtils.mAliQueryCallBack, aliQueryCallBack);
                    }
                }
            }, 5000, 2000);
        }
    }

    /**
    * 定时请求微信查询交易状态
    * <p>
    */
    public void startWeChatTimer() {
        // Uses the same scheme and timings as startAliTimer, with the WeChat query map and
        // weChatQueryCallBack.
        if (weChatTimer == null) {
            weChatTimer = new Timer();
            weChatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtils.i(TAG, "time running");
                    if (PayUtils.mWechatQueryCallBack != null) {
                        NetUtils.postMapRequest(PayUtils.mWechatQueryCallBack, weChatQueryCallBack);
                    }
                }
            }, 5000, 2000);
        }
    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there and may update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PIC_FININSH:
                    //请求成功后的解析
                    RequestResult requestResult = Utils.parser(msg.obj.toString());
                    // The count rises before the parse result is checked, so an unparsable reply
                    // still counts toward payCount.
                    handledCount++; //已处理次数
                    if (requestResult != null) {
                        // Only a reply with a QR URL dismisses the dialog and adds an image. With
                        // two requests, the first such reply shows one code while the other may
                        // still be pending.
                        if (!TextUtils.isEmpty(requestResult.getQrcodeImgUrl())) {
                            mDialog.dismiss(); //关闭提示对话框
                            LogUtils.d(TAG, "parse img url ==>" + requestResult.getQrcodeImgUrl());
                            mPics.add(requestResult.getQrcodeImgUrl());  //添加图片
                            mAdapter.notifyDataSetChanged(); //通知刷新
                            //开始定时计时器
                            String id = requestResult.getBusinessID();
                            // break leaves the switch, so no timer starts when the reply has no
                            // business ID, but the image stays shown.
                            if (TextUtils.isEmpty(id)) {
                                break;
                            }
                            if (id.endsWith(Comm.BUSINESSID_WECHAT_RESULT)) { //微信请求成功后开始计时器
                                startWeChatTimer();
                            } else if (id.endsWith(Comm.BUSINESSID_ALIPAY_RESULT)) { //支付宝请求成功后开启计时周期
                                startAliTimer();
                            }
                        } else if (handledCount == payCount && mPics.size() <= 0) {
                            SystemClock.sleep(1000);
                            LogUtils.e(TAG, "parse img url fail Descrip :" + requestResult.getRspDescrip());
                            setResult(new ResultData(-1, "FAIL", requestResult.getRspDescrip()));
                        }
                    }
                    // Covers a final reply that did not parse. For example, with payCount 2 and
                    // both replies unparsable, handledCount reaches 2 here with mPics empty.
                    if (handledCount == payCount && mPics.size() <= 0) {
                        SystemClock.sleep(1000);
                        setResult(new ResultData(-1, "FAIL", "解析失败!"));
                    }
                    break;

                case PIC_FAIL:
                    LogUtils.e(TAG, "PIC_FAIL :" + msg.obj.toString());
                    // handledCount counts successful and failed replies together, and the activity
                    // finishes with a failure once it reaches the request count.
                    handledCount++;
                    if (handledCount >= requests.size()) {
                        SystemClock.sleep(1000);
                        setResult(new ResultData(-1, "FAIL", "访问失败!"));
                    }
                    break;

                case ALI_IME_TASK_SUCCESS:
                    // A polled status reply ends the activity only when parserQueryResultData
                    // returns a result; on null nothing happens and the timer keeps polling.
                    ResultData alidata = Utils.parserQueryResultData(msg.obj.toString());
                    if (alidata != null) {
                        setResult(alidata);
                    }
                    break;
                case WECHAT_IME_TASK_SUCCESS:
                    ResultData data = Utils.parserQueryResultData(msg.obj.toString());
                    if (data != null) {
                        setResult(data);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
    * 显示提示等待窗口
    * <p>
    */
    private void showDialog() {
        View view = View.inflate(this, R.layout.layout_dialog_item, null);
        mDialog = new AlertDialog.Builder(this).create();
        mDialog.setView(view, 0, 0, 0, 0);
        // Together these stop touches outside the dialog and the back key from closing it, so only
        // code can dismiss it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
    * 设置返回信息并关闭页面
    * <p>
    * @param data 返回结果
    */
    private void setResult(ResultData data) {
        // Every reporting exit goes through here, putting the ResultData under the extra key
        // "ResultData" with the code read from the Intent.
        Intent intent = new Intent();  //返回数据
        intent.putExtra("ResultData", data);
        PayActivity.this.setResult(resultCode, intent);
        PayActivity.this.finish();
    }

    @Override
    public void onBackPressed() {
        LogUtils.i("onBackPressed 返回键 --> 返回");
        // Back always ends the activity with a failure result instead of the default cancel.
        setResult(new ResultData(-1, "FAIL", "返回键返回"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy()");
        // The timers are cancelled first so no further polling ticks are scheduled. Pending
        // messages are then removed.
        if (aliTimer != null) { //关闭定时器
            aliTimer.cancel();
            aliTimer = null;
        }
        if (weChatTimer != null) {
            weChatTimer.cancel();
            weChatTimer = null;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mHander.removeMessages(ALI_IME_TASK_SUCCESS);
        mHander.removeMessages(WECHAT_IME_TASK_SUCCESS);
        mHander.removeMessages(PIC_FININSH);
        mHander.removeMessages(PIC_FAIL);
        // The callbacks check only mHander, so setting it to null is what makes late replies be
        // ignored.
        mHander = null;
        mDialog = null;
        mPics = null;
        requests = null;
    }
    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i(TAG, "onStop()");
    }
}
