/*
 * Static logging helpers: v, i, w and e write under the fixed tag STV_SDK only while DEBUG is
 * true, while CC and zz always log. The e method also forwards to zz at error level.
 */
package com.lordalia.paysdk.utils;

import android.util.Log;

public class PayLog {
	/**
	 * Compile-time switch; setting it false silences v, i, w and the STV_SDK line of e, but not
	 * CC, zz or the zz copy made by e.
	 */
	public static final boolean DEBUG 	= true;
	
	public static void CC(String message){
		Log.i("CC", message);
	}
	/**
	 * The tag argument is ignored here, unlike i, w and e, which prefix the message with it.
	 */
	public static void v(String tag, String message){
		if(DEBUG)
			Log.v("STV_SDK", message);
	}
	public static void i(String tag, String message){
		if(DEBUG)
			Log.i("STV_SDK", tag+":"+message);
	}
	public static void w(String tag, String message){
		if(DEBUG)
			Log.w("STV_SDK", tag+":"+message);
	}
	public static void e(String tag, String message){
		if(DEBUG)
			Log.e("STV_SDK", tag+":"+message);
		zz(tag,message,"e");
	}
	
	public static void zz(String module_method,String extraInfo){
		zz(module_method,extraInfo,"i");
	}
	/**
	 * 使用不同级别打印不同的日志
	 * @param module_method
	 * @param extraInfo
	 * @param level
	 */
	public static void zz(String module_method,String extraInfo,String level){
		// Level is matched ignoring case, so "E" and "e" both log as errors; any other value logs
		// an error-level line holding only module_method, and a null level throws
		// NullPointerException.
		if(level.equalsIgnoreCase("d"))
			Log.d("zz", module_method+"|||"+extraInfo);
		else if(level.equalsIgnoreCase("i"))
			Log.i("zz", module_method+"|||"+extraInfo);
		else if(level.equalsIgnoreCase("w"))
			Log.w("zz", module_method+"|||"+extraInfo);
		else if(level.equalsIgnoreCase("e"))
			Log.e("zz", module_method+"|||"+extraInfo);
		else
			Log.e("zz", module_method+""+" invalid log level");
	}
}
