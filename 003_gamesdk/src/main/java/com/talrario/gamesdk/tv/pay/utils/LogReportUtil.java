/*
 * Collects device, network, app and time details as short strings for event log reports, alongside
 * the fixed codes those reports use. Every method is static and stands alone: most read a
 * Context's system services or PackageManager, and the rest read Build fields, the clock or the
 * JVM's network interfaces. getimeiString is the one chain: it falls back from the telephony
 * device id to the Wi-Fi MAC from getMacString and then to getUUID. getOperator builds on
 * getimsiString by matching the start of its result. sPayStartTime is the only mutable state, a
 * public static that no method here reads or writes.
 */
package com.talrario.gamesdk.tv.pay.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import com.talrario.billingsdk.util.CommonUtil;
import com.talrario.gamesdk.common.UserDataStore;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

public class LogReportUtil
{
	/**
	 * Pattern for getFormatedDate: four-digit year, then month, day, 24-hour hour, minute and
	 * second, each zero-padded, so the result is 14 digits with no separators.
	 */
	public static final String DATA_FORMAT = "yyyyMMddHHmmss";
	public static final String SERVICE_TYPE = "28";
	public static final String SDK_TYPE = "40";
	public static final String LOG_VER = "h1.0";
	//短信计费
	public static final String CHARGE_TYPE_SMS = "1";
	//网络计费
	public static final String CHARGE_TYPE_NET = "2";
	
	public static long sPayStartTime;
	//游戏启动
	public static final String EVENT_TYPE_GAME_START = "1";
	/**
	 * Each event ID is "E" plus its event type padded to four digits, so type "2" gives "E0002". A
	 * suffix such as "_1" marks a sub-step within that type.
	 */
	public static final String EVENT_ID_GAME_START = "E0001";
	//支付请求
	public static final String EVENT_TYPE_CLICK_PAY = "2";
	public static final String EVENT_ID_CLICK_PAY = "E0002";
	//游戏退出
	public static final String EVENT_TYPE_GAME_EXIT = "5";
	public static final String EVENT_ID_GAME_EXIT = "E0005";
	//终端信息
	public static final String EVENT_TYPE_TERMINALINFO = "7";
	public static final String EVENT_ID_NEWTERMINAL = "E0007_1";
	//鉴权
	public static final String EVENT_TYPE_LOGIN = "9";
	public static final String EVENT_ID_AUTH = "E0009_0";
	public static final String EVENT_ID_IMPLI = "E0009_1";
	
	//充值计费
	public static final String EVENT_TYPE_RECHARGE ="11";
	public static final String  EVENT_ID_ENTER_RECHARGE = "E0011_0";//进入计费确认页面
	public static final String EVENT_ID_COMFIRM_RECHARHE = "E0011_3";
	
	//营销
	public static final String EVENT_TYPE_MARKETING = "12";
	public static final String EVENT_ID_MARKETING_ACTIVITY = "E0012_0";//营销活动包打开成功进入营销界面
	public static final String EVENT_ID_MY_REWARD = "E0012_1";//点击我的奖励
	public static final String EVENT_ID_GET_REWARD = "E0012_2";//点击领取按钮
	public static final String EVENT_ID_HAND_MARKETING = "E0012_3";
	
	//用户中心
	public static final String	EVENT_TYPE_USER_STATION	= "13";
	public static final String	EVENT_ID_USER_MANAGER	 = "E0013_0";
	
	//升级
	public static final String EVENT_TYPE_UPGRADE = "14";
	public static final String EVENT_ID_UPGRADE_SUCCESS = "E0014_0";//升级成功
	public static final String EVENT_ID_UPGRADE_FAIL = "E0014_1";//升级失败
	//联网与断网
	public static final String EVENT_TYPE_CONN = "21";
	public static final String EVENT_ID_CONN = "E0021_1";
	public static final String EVENT_TYPE_DISCONN = "22";
	public static final String EVENT_ID_DISCONN = "E0022_1";
	
	//详细支付过程
	public static final String EVENT_ID_ENTER_PAY = "E0002_0";
	public static final String EVENT_ID_SECCONFIRM_PAY = "E0002_1";
	public static final String EVENT_ID_LEAVE_PAY = "E0002_3";
	public static final String EVENT_ID_PAY_SUCCESS = "E0002_4";//充值成功
	public static final String EVENT_ID_VCODE_INVALID = "E0002_5";
	public static final String EVENT_ID_SWITCH_IMAGE_VCODE = "E0002_6";
	public static final String EVENT_ID_PAY_FAILED = "E0002_7";//充值失败
	public static final String EVENT_ID_PAY_TIMEOUT = "E0002_8";//充值等待超时
	public static final String EVENT_ID_GETVCODE_FAIL = "E0002_9";
	public static final String EVENT_ID_GETVCODE_TIMEOUT = "E0002_10";
	
	
	/**
	 * Values here overlap the charge-type and event-type codes, so a code only has meaning
	 * together with the field it is sent in.
	 */
	public static final String PAY_TYPE_PHONE = "1";//手机交易
	public static final String PAY_TYPE_POINT = "2";//点位交易
	public static final String PAY_TYPE_QRCODE = "3";//二维码交易
	public static final String PAY_TYPE_WAVE = "4";//音频交易
	public static final String PAY_TYPE_VCODE = "5";//中国移动验证码支付
	public static final String PAY_TYPE_CHOICEPIC_VCODE = "6";//选择图片验证码
	public static final String PAY_TYPE_THIRDPAY_PAY = "7";//第三方支付
	
	
	/**
	 * getNetwork returns APN_WIFI or APN_UNKNOWEN. getOperator returns one of the four carrier
	 * codes, chosen by matching the IMSI against the *_PRE prefixes.
	 */
	public static final String APN_WIFI = "0";
	public static final String APN_UNKNOWEN = "7";
	public static final String UNKNOWEN_CP = "4";
	public static final String CMCC = "1";
	public static final String CUCC = "2";
	public static final String CTCC = "3";
	public static final String CMCC_PRE_1 = "46000";
	public static final String CMCC_PRE_2 = "46002";
	public static final String CUCC_PRE = "46001";
	public static final String CTCC_PRE = "46003";

	public static String getBrandString()
	{
		// Lower-casing uses the device's default locale, so letters whose case mapping depends on
		// locale can come out differently.
		return Build.BRAND.toLowerCase(Locale.getDefault());
	}

	public static String getMacString(Context ctx)
	{
		WifiManager wm = (WifiManager)ctx.getSystemService(Context.WIFI_SERVICE);
		return wm.getConnectionInfo().getMacAddress();
	}

	public static String getModelString()
	{
		return Build.MODEL.toLowerCase(Locale.getDefault());
	}

	public static String getNetwork(Context ctx)
	{
		ConnectivityManager mConnectivity = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mConnectivity.getActiveNetworkInfo();
		// Only an active Wi-Fi connection yields "0". Mobile, any other type, and no active
		// network (null info) all give "7".
		if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI)
		{
			return APN_UNKNOWEN; // 其他
		}
		return APN_WIFI; // wifi
	}

	public static String getOperator(Context ctx)
	{
		String operator = UNKNOWEN_CP;
		// getimsiString never returns null, so a missing IMSI arrives as fifteen zeros, matches no
		// prefix and leaves UNKNOWEN_CP.
		String imsi = getimsiString(ctx);
		if (imsi != null)
		{
			
			// The four prefixes are distinct five-character strings, so at most one can match and
			// the order of these checks does not change the result.
			if (imsi.startsWith(CMCC_PRE_1))
			{
				operator = CMCC;
			}
			else if (imsi.startsWith(CMCC_PRE_2))
			{
				operator = CMCC;
			}
			else if (imsi.startsWith(CUCC_PRE))
			{
				operator = CUCC;
			}
			else if (imsi.startsWith(CTCC_PRE))
			{
				operator = CTCC;
			}
		}
		return operator;
	}

	public static String getOSString()
	{
		return Build.VERSION.RELEASE.toLowerCase(Locale.getDefault());
	}

	public static String getPackageName(Context ctx)
	{
		return ctx.getPackageName();
	}

	public static String getScreenString(Context ctx)
	{
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// Pixel size written as width*height, e.g. "1920*1080".
		return new StringBuilder().append(dm.widthPixels).append("*").append(dm.heightPixels).toString();
	}

	public static String getSubNetwork(Context ctx)
	{
		ConnectivityManager mConnectivity = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mConnectivity.getActiveNetworkInfo();
		// A connection that is not mobile, or no connection at all, gives "0", the same as a
		// mobile subtype not listed below.
		if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE)
		{
			return "0"; // unknown
		}
		switch (info.getSubtype())
		{
			// Subtypes fall into three codes: CDMA, GPRS and EDGE give "1"; UMTS and the EVDO and
			// HSPA families give "2"; LTE gives "3".
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
				return "1";
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return "2";
			case TelephonyManager.NETWORK_TYPE_LTE:
				return "3";
			default:
				return "0"; // unknown
		}
	}

	public static String getUserAgentString(Context ctx)
	{
		// A temporary WebView is built only to read its default user agent and is destroyed right
		// after. WebView has to be created on the app's main thread, so callers must be on it.
		WebView web = new WebView(ctx);
		web.layout(0, 0, 0, 0);
		String ua = web.getSettings().getUserAgentString();
		web.destroy();
		return ua;
	}

	public static String getUUID(Context ctx)
	{
		String uuid = null;
		// A saved ID wins. CommonUtil.getUUID is called only when the saved value is null or
		// empty.
		uuid = UserDataStore.readSaveUuidFromSdcard();
		// 如果没有保存的ID，则只能用UUID
		if (TextUtils.isEmpty(uuid))
		{
			uuid = CommonUtil.getUUID();
		}
		return uuid;
	}

	public static String getVersionCode(Context ctx)
	{
		String verCode = null;
		PackageManager manager = ctx.getPackageManager();
		try
		{
			PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
			// The int versionCode is appended as decimal text, so 12 becomes "12". The method
			// returns null if the package lookup fails.
			verCode = new StringBuilder().append(info.versionCode).toString();
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return verCode;
	}

	public static String getVersionName(Context ctx)
	{
		String verName = null;
		PackageManager manager = ctx.getPackageManager();
		try
		{
			PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
			// Null if the package lookup fails. versionName can itself be null when the manifest
			// sets none.
			verName = info.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return verName;
	}

	public static String getimsiString(Context ctx)
	{
		// 获得TelephonyManager的对象
		TelephonyManager mTelephonyMgr = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// 获得SUBSCRIBER_ID
		String simIMSI = mTelephonyMgr.getSubscriberId();
		// Forces exactly 15 characters: null becomes fifteen zeros, shorter IDs are right-padded
		// with zeros and longer ones are cut, e.g. "12345" becomes "123450000000000".
		if (simIMSI == null)
		{
			simIMSI = "000000000000000";
		}
		else
		{
			if (simIMSI.length() < 15)
			{
				simIMSI = (simIMSI + "000000000000000").substring(0, 15);
			}
			else if (simIMSI.length() > 15)
			{
				simIMSI = simIMSI.substring(0, 15);
			}
		}
		return simIMSI;

	}

	public static String getimeiString(Context ctx)
	{
		String deviceId = null;
		// 获得TelephonyManager的对象
		TelephonyManager mTelephonyMgr = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// 获得IMEI
		deviceId = mTelephonyMgr.getDeviceId();
		// 如果IMEI没法获取，就用MAC来代替
		if (TextUtils.isEmpty(deviceId))
		{
			String macString = getMacString(ctx);
			// The MAC is used only when it is non-empty and not the fixed "02:00:00:00:00:00"
			// value. Colons are stripped, so "A1:B2:C3:D4:E5:F6" becomes the 12-character
			// "A1B2C3D4E5F6".
			if (!TextUtils.isEmpty(macString) && !"02:00:00:00:00:00".equals(macString))
			{
				deviceId = macString.replaceAll(":", "");
			}
			// 如果MAC也没法获取，就用UUID来代替
			else
			{
				deviceId = getUUID(ctx);
			}
		}
		// Same 15-character rule as getimsiString, so the MAC form above ends up as
		// "A1B2C3D4E5F6000".
		if (deviceId.length() < 15)
		{
			deviceId = (deviceId + "000000000000000").substring(0, 15);
		}
		else if (deviceId.length() > 15)
		{
			deviceId = deviceId.substring(0, 15);
		}
		return deviceId;
	}

	public static long getTimeInterval(Date startTime, Date endTime)
	{
		long interval = 0;
		long start = startTime.getTime();
		long end = endTime.getTime();
		// Integer division truncates toward zero: 2500 ms gives 2, and an end 1500 ms before the
		// start gives -1. Both dates must be non-null.
		interval = (end - start) / 1000; // time unit is ms,till s
		return interval;

	}

	public static String getFormatedDate(Date date)
	{
		// Building a new SimpleDateFormat on each call lets this run from several threads at once,
		// which one shared instance would not allow, because SimpleDateFormat is not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat(DATA_FORMAT, Locale.getDefault());
		String formatedDate = format.format(date);
		return formatedDate;
	}

	public static String getDisplayName(Context ctx)
	{
		PackageManager packageManager = ctx.getPackageManager();
		PackageInfo packageInfo = null;
		String displayName = null;
		try
		{
			packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
			// Null when the package lookup fails.
			displayName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
		}
		catch (PackageManager.NameNotFoundException e)
		{
			displayName = null;
			e.printStackTrace();
		}
		return displayName;
	}

	public static String getLocalIpAddress()
	{
		String ip = "";
		try
		{
			// Interfaces and addresses come in the order the system reports them, unsorted, so
			// with several qualifying addresses the one returned depends on that order. The result
			// is "" when none qualifies or when listing interfaces throws SocketException.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();)
			{
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
				{
					InetAddress inetAddress = enumIpAddr.nextElement();

					String sAddr = inetAddress.getHostAddress().toString();
					boolean isIPv4 = sAddr.indexOf("127.0.0.1") < 0 && inetAddress instanceof Inet4Address;
					// Only IPv4 address text starting with '1' or '2' qualifies. A link-local
					// "fe80::..." is skipped, and so is any IPv6 address.
					boolean isIP = sAddr.startsWith("1") || sAddr.startsWith("2");
					// 取最后一个符合条件的地址
					if (!inetAddress.isLoopbackAddress() && isIPv4 && isIP)
					{
						ip = sAddr;
					}
				}
			}
		}
		catch (SocketException e)
		{
			e.printStackTrace();
		}
		return ip;
	}
}
