/*
 * Handles the zero-SMS side of billing: it records the user's phone number against a connected
 * controller, starts the periodic login refresh, and forwards SMS content from billing replies to
 * a device. init sets the context and registers this object so that billing replies reach
 * parentMessage, where only code 194 is acted on. The number and device data are shared with other
 * code through the static billing constants in PayBillingManager.
 */
package com.talrario.gamesdk.tv.pay;

import android.content.Context;
import android.os.Message;

import com.talrario.gamesdk.tv.DeviceMessenger;
import com.talrario.gamesdk.tv.pay.callback.BillingMessageListener;
import com.talrario.gamesdk.tv.pay.home.PayBillingManager;
import com.talrario.gamesdk.tv.pay.status.PayStatusTracker;
import com.talrario.gamesdk.tv.user.PhoneManager;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.homesdk.Controller;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 免短信付费
 * 
 */
public final class TvZeroSmsPayManager implements BillingMessageListener {

	
	private static TvZeroSmsPayManager instance;
	/**
	 * Non-null once the refresh has been scheduled; no shown code resets it, so it acts as a
	 * run-once guard.
	 */
	private TimerTask updateTask;	//alarm机制
    private Context context;
    private String userMsisdn = "";
    private String zeroSmsPrefix;
    private String zeroSmsContent;

	private TvZeroSmsPayManager() {
	}

	/**
	 * 获得单例
	 * 
	 * @return TvZeroSmsPayManager
	 */
	public static synchronized TvZeroSmsPayManager getInstance() {
		if (null == instance) {
			instance = new TvZeroSmsPayManager();
		}
		return instance;
	}
	
	
	/**
	 * 初始化
	 * 
	 * @param context 上下文
	 */
	public TvZeroSmsPayManager init(Context context) {
		this.context = context;
		PayBillingManager.getInstance().addBillingMessageListener(TvZeroSmsPayManager.this);
		return instance;
	}
    
    
	/**
     * 开启更新
     * 
     * @param phoneNumer 手机号
     */
    public void startPhoneUpdates(String  phoneNumer) {
		// Only the first call schedules the task; later calls, even with a different number, are
		// ignored. The task runs at once and then every 3*60*60*1000 = 10,800,000 ms, which is
		// three hours, on the Timer's own thread.
		if (updateTask == null) {
			GameLog.log(this, "========updateUserTransLogin =msisdn==" + phoneNumer, true, 2);
			// 开启定时器
			Timer timer = new Timer();
			//每隔3个小时更新1次
			updateTask = new PhoneUpdateTask(this, phoneNumer);
			timer.scheduleAtFixedRate(updateTask, 0, 3 * 60 * 60 * 1000);
		}

	}
    
    /**
     * 获取到手机号码
     * 
     * @param deviceId    设备ID
     * @param msisdn      手机号码
     */
	public void onMsisdnReceived(String deviceId, String msisdn) {
		GameLog.log(this, "=========handleGetUserMsisdnResp========", true, 2);
    	// The number is stored before the controller lookup, so it is kept even when no controller
    	// matches the device id.
    	userMsisdn = msisdn;
        GameLog.log(this, "the msisdn(phonenumber) is =="+msisdn, true, 2);
        GameLog.log(this, "userNameTemp is ==" + userMsisdn, true, 2);
        Controller controller = PhoneManager.getInstance().getController(deviceId);
        GameLog.log(this, "controller=="+controller, true, 2);
        if(null == controller){
        	GameLog.log(this, "==================controller is null !!!!!!!!!!!==================", true, 3);
        	return;
        }
        
        if(userMsisdn != null && userMsisdn.length() > 7){
        	//设置电话号码
        	controller.setMsisdn(msisdn);
        }
		GameLog.log(this, "msg.arg1== 0-->get phone number success!!!!!!!!!!!!", true, 2);
		//设置电话号码
		controller.setMsisdn(msisdn);
		PhoneManager.getInstance().refreshControllers();
		//保存数据到计费中
		PayBillingManager.getmPayZeroSmsConstant().setMsisdn(msisdn);
		// The number is saved as the billing account name with account type "3" and as the
		// zero-SMS number, so later billing requests use it.
		PayBillingManager.getmPayCommonConstant().setAccountName(msisdn);
		PayBillingManager.getmPayCommonConstant().setAccountType("3");
		PayBillingManager.getmPayZeroSmsConstant().setMsisdn(msisdn);
		GameLog.log(this, "========connect phone is =" + msisdn, true, 2);
	}

	@Override
    public void parentMessage(Message msg) {
		GameLog.log(this, "=========msg.what==" + msg.what, true, 2);
		GameLog.log(this, "=========msg.arg1==" + msg.arg1, true, 2);
		GameLog.log(this, "=========msg.arg2==" + msg.arg2, true, 2);
        switch (msg.what) {
        case 194:
            GameLog.log(this, "=========handleZeroSmsResp========", true, 2);
            // The reply body is the SMS content, while the device and SMS ids come from the
            // zero-SMS constants.
            zeroSmsContent = (String) msg.obj;
            String deviceId = PayBillingManager.getmPayZeroSmsConstant().getDeviceId();
            String smsId = PayBillingManager.getmPayZeroSmsConstant().getSmsId();
            String receiver = "106584228";
            if (zeroSmsPrefix != null) {
				// With a prefix set, the content becomes the prefix minus its first 3 characters
				// plus the body minus its first 12. For example, prefix "abcXY" and the body
				// "123456789012QZ" give "XYQZ". The prefix needs at least 3 characters and the
				// body at least 12, or substring throws.
				zeroSmsContent = zeroSmsPrefix.substring(3) + zeroSmsContent.substring(12);
			}
            GameLog.log(this, "deviceId=="+deviceId, true, 2);
            GameLog.log(this, "smsid=="+smsId, true, 2);
            GameLog.log(this, "receiver=="+receiver, true, 2);
            GameLog.log(this, "content=="+zeroSmsContent, true, 2);
            // A missing device id, content or device IP each stops the forward with only a log
            // entry.
            if (deviceId == null) {
            	GameLog.log(this, "=================the devicedId is empty!!!!!!!!!!====================", true, 3);
				return;
			}
            if (zeroSmsContent == null) {
            	GameLog.log(this, "===================the content is empty!!!!!!!!!!!!!==================", true, 3);
				return;
			}
            // The IP comes from the device id. The forward below sends command 4 to that IP with
            // the SMS id, receiver, content and device id, in that order.
            String sendIp = PhoneManager.getInstance().getDeviceIp(deviceId);
            
            PayStatusTracker tracker = PayStatusTracker.getInstance();
            if (sendIp == null) {
            	GameLog.log(tracker, "===============ip is null!!!!==================", true, 2);
            	return;
            }
            GameLog.log(tracker, "TvPayManager===>Home SDK -->Game CtrlsendPhoneAccessRes-->", true, 2);
            GameLog.log(tracker, "ip==" + sendIp, true, 2);
            GameLog.log(tracker, "deviceId==" + deviceId, true, 2);
            GameLog.log(tracker, "receiver==" + receiver, true, 2);
            GameLog.log(tracker, "smsid==" + smsId, true, 2);
            GameLog.log(tracker, "content==" + zeroSmsContent, true, 2);
            // 将免短信内容转发给对应设备
            DeviceMessenger.getInstance().sendToDevice(sendIp, 4, 0, new Object[]{smsId, receiver, zeroSmsContent, deviceId});
        	break;
        default:
            break;
        }
    }
}
