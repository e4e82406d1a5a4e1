/*
 * Persists a player's login state, credentials and phone numbers through a content provider, and
 * mirrors a few values into files under one external-storage directory. Every provider write is an
 * update() on a single URI; most setters send all nine columns, with only the column being set
 * holding a real value and the rest holding the filler values "NoSet", -1 or -2. Reads query the
 * same URI and use only the first row. Phone numbers, identity ID, password and bind number go
 * through AesCipher.encrypt before storage and AesCipher.decrypt after reading, so each setter and
 * getter pair must agree on this. The class holds no mutable state; every method is static.
 */
package com.talrario.gamesdk.anim;

import com.talrario.gamesdk.common.GameLog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class LoginStore {
	/**
	 * The same bare URI is used for every query and update, with no selection or row ID, so each
	 * call acts on whatever the provider returns or updates for it.
	 */
	private static final Uri CONTENT_URI = Uri
			.parse("content://com.talrario.gamesdk.center");
	/**
	 * The getters read columns by position, for example c.getInt(2) or c.getString(4), so they
	 * assume the provider returns columns in exactly this order: index 0 is phoneNumber and index
	 * 8 is isLogout.
	 */
	private static final String[] COLUMN_NAMES = { "phoneNumber",
			"identityID", "isLogin", "isRememberPwd", "pwd", "otherPhoneNumber","launcherMode", "goToGame", "isLogout"};

	/**
	 * 用户登录的时候需要调用此方法
	 * 
	 * @param ctx
	 */
	public static void setLogin(Context ctx) {
		// Any exception from the resolver is printed and swallowed, so the caller gets no sign
		// that the update failed.
		try {
			ContentValues values = new ContentValues();
			values.put(COLUMN_NAMES[0], "NoSet");
			values.put(COLUMN_NAMES[1], "NoSet");
			// isLogin() treats only exactly 1 as logged in, so -1 from the other setters or any
			// other value reads as false.
			values.put(COLUMN_NAMES[2], 1);
			values.put(COLUMN_NAMES[3], -1);
			values.put(COLUMN_NAMES[4], "NoSet");
			values.put(COLUMN_NAMES[5], "NoSet");
			values.put(COLUMN_NAMES[6], -2);
			values.put(COLUMN_NAMES[7], -1);
			//登录时都设置为未登出
			values.put(COLUMN_NAMES[8], -1);
			ctx.getContentResolver().update(CONTENT_URI, values, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 保存用户手机号码
	 * 
	 * @param ctx
	 * @param phoneNumber
	 */
	public static void savePhoneNumber(Context ctx, String phoneNumber) {
		try {
			// Encryption runs inside the try, so an AesCipher failure also skips the update
			// without telling the caller.
			phoneNumber = AesCipher.encrypt(phoneNumber, "YOUR_16CHAR_KEY_");
			ContentValues values = new ContentValues();
			values.put(COLUMN_NAMES[0], phoneNumber);
			values.put(COLUMN_NAMES[1], "NoSet");
			values.put(COLUMN_NAMES[2], -1);
			values.put(COLUMN_NAMES[3], -1);
			values.put(COLUMN_NAMES[4], "NoSet");
			values.put(COLUMN_NAMES[5], "NoSet");
			values.put(COLUMN_NAMES[6], -2);
			values.put(COLUMN_NAMES[7], -1);
			values.put(COLUMN_NAMES[8], -1);
			ctx.getContentResolver().update(CONTENT_URI, values, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 是否已经登录
	 * 
	 * @param ctx
	 */
	public static boolean isLogin(Context ctx) {
		// A null projection returns all columns, which is what the positional index below depends
		// on.
		Cursor c = ctx.getContentResolver()
				.query(CONTENT_URI, null, null, null, null);
		boolean isLogin = false;
		if (c != null) {
		    	// An empty result closes the cursor here, so the finally below only has to cover
		    	// the case where a row exists.
		    	if(c.getCount() <= 0){
		    		c.close();
		    	} else {
			try {
				c.moveToFirst();
				// There is no catch here, so an exception from getInt propagates to the caller
				// after finally closes the cursor, unlike getIdentityId and isLogout, which catch
				// it.
				int tmpInt = c.getInt(2);
				isLogin = tmpInt == 1;
			} finally {
				c.close();
			}
		    }
		}
		return isLogin;
	}

	/**
	 * 获得identityID
	 * 
	 * @param ctx
	 */
	public static String getIdentityId(Context ctx) {
		// Returns null when the cursor is null, has no rows, or reading or decrypting column 1
		// throws; the failure case is logged at level 3.
		Cursor c = ctx.getContentResolver()
				.query(CONTENT_URI, null, null, null, null);
		String identityID = null;
		if (c != null) {
			if(c.getCount() <= 0){
				c.close();
			} else {
			try {
				c.moveToFirst();
				identityID  = AesCipher.decrypt(c.getString(1), "YOUR_16CHAR_KEY_");
			} catch (Exception ce) {
				GameLog.log(LoginStore.class, "getIdentityId Failed", true,
						3);
			} finally {
				c.close();
			}
		}
		}
		return identityID;
	}
	
	/**
	 * 保存identityID
	 * 
	 * @param ctx
	 * @param identityID
	 */
	public static void saveIdentityId(Context ctx,String identityID) {
		try {
			// The value is encrypted before it goes into column 1, which getIdentityId decrypts.
			identityID = AesCipher.encrypt(identityID, "YOUR_16CHAR_KEY_");
			ContentValues values = new ContentValues();
			values.put(COLUMN_NAMES[0], "NoSet");
			values.put(COLUMN_NAMES[1], identityID);
			values.put(COLUMN_NAMES[2], -1);
			values.put(COLUMN_NAMES[3], -1);
			values.put(COLUMN_NAMES[4], "NoSet");
			values.put(COLUMN_NAMES[5], "NoSet");
			values.put(COLUMN_NAMES[6], -2);
			values.put(COLUMN_NAMES[7], -1);
			values.put(COLUMN_NAMES[8], -1);
			ctx.getContentResolver().update(CONTENT_URI, values, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 读取存储在sdcard的bind number信息
	 */
	public static String getBindNumberFromSdcard() {
		String bindNumber = null;
		// When external storage reports zero free space, nothing is read and null is returned.
		if (Environment.getExternalStorageDirectory().getFreeSpace() > 0) {
			BufferedReader reader = null;
			GameLog.log(LoginStore.class, "get bind number from sdcard", true,
					2);
			String filePath = new StringBuilder()
					.append(Environment.getExternalStorageDirectory()
							.getAbsolutePath())
					.append("/com.talrario.gamesdk/bindnumber").toString();
			File filePaynumber = new File(filePath);
			try {
				reader = new BufferedReader(new FileReader(filePaynumber));
				StringBuffer sb = new StringBuffer();
				String tmp = reader.readLine();
				// readLine returns null at end of file, and TextUtils.isEmpty(null) is true, so
				// the loop stops at EOF or at the first blank line. Lines are trimmed and joined
				// with no separator: "ab", " cd ", "", "ef" yields "abcd".
				while (!TextUtils.isEmpty(tmp)) {
					sb.append(tmp.trim());
					tmp = reader.readLine();
				}
				tmp = sb.toString();
				// A missing file throws FileNotFoundException earlier, and a failed decryption
				// throws here; both end in the catch and leave bindNumber null.
				bindNumber = AesCipher.decrypt(tmp,
						"YOUR_16CHAR_KEY_");
				// The reader is closed here and again in finally; closing an already closed
				// BufferedReader has no effect.
				reader.close();
			} catch (Exception e) {
				GameLog.log(LoginStore.class,
						"read pay number from sdcar failed!", true,
						3);
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		return bindNumber;
	}
	
	/**
	 * 保存绑定的手机号码信息到sd卡
	 * 
	 * @param bindNumber
	 */
	public static void saveBindNumberToSdcard(String bindNumber) {
		// Null or empty input is ignored without logging.
		if (!TextUtils.isEmpty(bindNumber)) {
			if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0) {
				GameLog.log(LoginStore.class,
						"save bind number to sdcar failed, has no space",
						true, 3);
			} else {
				GameLog.log(LoginStore.class, "save bind number to sdcard",
						true, 2);
				FileWriter writer = null;
				try {
					// The file holds ciphertext, which getBindNumberFromSdcard decrypts after
					// joining the lines.
					bindNumber = AesCipher.encrypt(bindNumber,
							"YOUR_16CHAR_KEY_");
					File fileTxt = null;
					File dir = new File(new StringBuilder()
							.append(Environment.getExternalStorageDirectory()
									.getAbsolutePath())
							.append("/com.talrario.gamesdk")
							.toString());
					if (!dir.exists()) {
						// mkdir creates only the last path level, which is enough here because the
						// parent is the external storage root.
						dir.mkdir();
					}

					fileTxt = new File(new StringBuilder()
							.append(Environment.getExternalStorageDirectory()
									.getAbsolutePath())
							.append("/com.talrario.gamesdk/bindnumber")
							.toString());
					if (!fileTxt.exists()) {
						fileTxt.createNewFile();
					}
					// append=false truncates the file, so each save replaces the earlier content
					// instead of adding to it.
					writer = new FileWriter(fileTxt, false);
					writer.write(bindNumber, 0, bindNumber.length());
				} catch (Exception e) {
					GameLog.log(LoginStore.class,
							"save bind number to sdcar failed!", true,
							3);
					e.printStackTrace();
				} finally {
					// Flushing and closing in finally releases the file even when write throws.
					if (writer != null) {
						try {
							writer.flush();
							writer.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	/**
	 * 清空存储在sdcard上的bind number信息
	 * 
	 * @return true清空成功或目录/文件不存在；false清空失败
	 */
	public static boolean cleanBindNumberFromSdcard() {
		// With no directory, flag becomes true, FileWriter then fails because the parent is
		// missing, and true is still returned. If the directory exists and the file does not,
		// FileWriter creates an empty file. An existing file is truncated to empty. False is
		// returned only when the file existed and opening or writing it failed.
		boolean flag = false;
		File file = null;
		File dir = new File(new StringBuilder()
				.append(Environment.getExternalStorageDirectory()
						.getAbsolutePath())
				.append("/com.talrario.gamesdk").toString());
		if (!dir.exists()) {
			flag = true;
		}
		file = new File(new StringBuilder()
				.append(Environment.getExternalStorageDirectory()
						.getAbsolutePath())
				.append("/com.talrario.gamesdk/bindnumber").toString());
		if (!file.exists()) {
			flag = true;
		}
		FileWriter writer = null;
		try {
			writer = new FileWriter(file, false);
			writer.write("");
			flag = true;
		} catch (Exception e) {
			GameLog.log(LoginStore.class, "clean bind number from sdcar failed!", true,
					3);
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.flush();
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return flag;
	}
	
	
	/**
	 * 保存登录账号密码选中状态
	 * 
	 * @param ctx
	 * @param isChecked
	 */
	public static void setRememberPwd(Context ctx, boolean isChecked) {
		try {
			ContentValues values = new ContentValues();
			values.put(COLUMN_NAMES[0], "NoSet");
			values.put(COLUMN_NAMES[1], "NoSet");
			values.put(COLUMN_NAMES[2], -1);
			// 1 or 0 is written here, separate from the -1 filler; isRememberPwd reads only 1 as
			// true, so both 0 and -1 read as false.
			values.put(COLUMN_NAMES[3],isChecked?1:0);
			values.put(COLUMN_NAMES[4], "NoSet");
			values.put(COLUMN_NAMES[5], "NoSet");
			values.put(COLUMN_NAMES[6], -2);
			values.put(COLUMN_NAMES[7], -1);
			values.put(COLUMN_NAMES[8], -1);
			ctx.getContentResolver().update(CONTENT_URI, values, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取记住账号密码的勾选状态
	 * 
	 * @param ctx
	 */
	public static boolean isRememberPwd(Context ctx) {
		Cursor c = ctx.getContentResolver()
				.query(CONTENT_URI, null, null, null, null);
		boolean isRememberPwd = false;
		if (c != null) {
		    if(c.getCount() <= 0){
		    	c.close();
		    } else {
			try {
				c.moveToFirst();
				// As in isLogin, there is no catch, so a read error propagates after the cursor is
				// closed.
				int tmpInt = c.getInt(3);
				isRememberPwd = tmpInt == 1;
			} finally {
				c.close();
			}
		    }
		} 
		return isRememberPwd;
	}
	
	/**
	 * 保存登录密码
	 * 
	 * @param ctx
	 * @param pwd
	 */
	public static void savePwd(Context ctx,String pwd) {
		try {
			// The encrypted value goes into column 4, which getPwd decrypts.
			pwd = AesCipher.encrypt(pwd, "YOUR_16CHAR_KEY_");
			ContentValues values = new ContentValues();
			values.put(COLUMN_NAMES[0], "NoSet");
			values.put(COLUMN_NAMES[1], "NoSet");
			values.put(COLUMN_NAMES[2], -1);
			values.put(COLUMN_NAMES[3], -1);
			values.put(COLUMN_NAMES[4],pwd);
			values.put(COLUMN_NAMES[5], "NoSet");
			values.put(COLUMN_NAMES[6], -2);
			values.put(COLUMN_NAMES[7], -1);
			values.put(COLUMN_NAMES[8], -1);
			ctx.getContentResolver().update(CONTENT_URI, values, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取登录密码
	 * 
	 * @param ctx
	 */
	public static String getPwd(Context ctx) {
		Cursor c = ctx.getContentResolver()
				.query(CONTENT_URI, null, null, null, null);
		String pwd = null;
		if (c != null) {
			if(c.getCount() <= 0){
				c.close();
			} else {
			try {
				c.moveToFirst();
				pwd  = AesCipher.decrypt(c.getString(4), "YOUR_16CHAR_KEY_");
			} catch (Exception ce) {
				GameLog.log(LoginStore.class, "getPwd Failed", true,
						3);
			} finally {
				c.close();
			}
		}
		} 
		return pwd;
	}
	
	/**
	 * 保存上次支付类型到sdcard
	 * 
	 * @param lastPayType
	 */
	public static void saveLastPayTypeToSdcard(String lastPayType) {
		// The pay type is written exactly as given, with no encryption, and
		// getLastPayTypeFromSdcard returns the joined text without decrypting. Changing one side
		// requires the same change on the other.
		if (!TextUtils.isEmpty(lastPayType)) {
			if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0) {
				GameLog.log(LoginStore.class,
						"save last pay type to sdcar failed, has no space",
						true, 3);
			} else {
				GameLog.log(LoginStore.class,
						"save last pay type to sdcard", true,
						2);
				FileWriter writer = null;
				try {
					// The directory and file steps match saveBindNumberToSdcard, but they target
					// the lastpaytype file in the same directory.
					File fileTxt = null;
					File dir = new File(new StringBuilder()
							.append(Environment.getExternalStorageDirectory()
									.getAbsolutePath())
							.append("/com.talrario.gamesdk")
							.toString());
					if (!dir.exists()) {
						dir.mkdir();
					}

					fileTxt = new File(new StringBuilder()
							.append(Environment.getExternalStorageDirectory()
									.getAbsolutePath())
							.append("/com.talrario.gamesdk/lastpaytype")
							.toString());
					if (!fileTxt.exists()) {
						fileTxt.createNewFile();
					}
					writer = new FileWriter(fileTxt, false);
					writer.write(lastPayType, 0, lastPayType.length());
					GameLog.log(LoginStore.class,
							"save last pay type to sdcar succeed!", true,
							3);
				} catch (Exception e) {
					GameLog.log(LoginStore.class,
							"save last pay type to sdcar failed!", true,
							3);
					e.printStackTrace();
				} finally {
					if (writer != null) {
						try {
							writer.flush();
							writer.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	/**
	 * 读取存储在sdcard的上次支付类型
	 */
	public static String getLastPayTypeFromSdcard() {
		String lastPayType = null;
		// As with the bind number, the read is skipped when external storage reports zero free
		// space.
		if (Environment.getExternalStorageDirectory().getFreeSpace() > 0) {
			BufferedReader reader = null;
			GameLog.log(LoginStore.class, "get last pay type from sdcard",
					true, 2);
			String filePath = new StringBuilder()
					.append(Environment.getExternalStorageDirectory()
							.getAbsolutePath())
					.append("/com.talrario.gamesdk/lastpaytype").toString();
			File filePaynumber = new File(filePath);
			try {
				reader = new BufferedReader(new FileReader(filePaynumber));
				StringBuffer sb = new StringBuffer();
				String tmp = reader.readLine();
				while (!TextUtils.isEmpty(tmp)) {
					sb.append(tmp.trim());
					tmp = reader.readLine();
				}
				// Trimmed lines are joined up to the first blank line or EOF, and the result is
				// returned as is, matching the unencrypted write.
				lastPayType = sb.toString();
				reader.close();
			} catch (Exception e) {
				GameLog.log(LoginStore.class,
						"read last pay type from sdcar failed!", true,
						3);
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		return lastPayType;
	}
	
	/**
	 * 获取其他手机号码
	 * 
	 * @param ctx
	 */
	public static String getOtherPhoneNumber(Context ctx) {
		// Two sources are tried in order: column 5 from the provider first, then the paynumber
		// file that savePayNumber also writes.
		Cursor c = ctx.getContentResolver()
				.query(CONTENT_URI, null, null, null, null);
		String otherphoneNumber = null;
		if (c != null) {
			if(c.getCount() <= 0){
				c.close();
			} else {
			try {
				c.moveToFirst();
				otherphoneNumber = AesCipher.decrypt(c.getString(5),
						"YOUR_16CHAR_KEY_");
			} catch (Exception ce) {
				GameLog.log(LoginStore.class, "getOtherPhoneNumber Failed",
						true, 3);
			} finally {
				c.close();
			}
		}
		} 
		//如果数据库没有保存对方号码，则从sdcard进行读取
		if (TextUtils.isEmpty(otherphoneNumber)) {
			BufferedReader reader = null;
			// The fallback also runs when decryption above threw, because otherphoneNumber then
			// stays null. The file is read only when storage reports free space, otherwise null or
			// the empty database value is returned.
			if (Environment.getExternalStorageDirectory().getFreeSpace() > 0) {
				GameLog.log(LoginStore.class, "get pay number from sdcard",
						true, 2);
				String filePath = new StringBuilder()
						.append(Environment.getExternalStorageDirectory()
								.getAbsolutePath())
						.append("/com.talrario.gamesdk/paynumber")
						.toString();
				File filePaynumber = new File(filePath);
				try {
					reader = new BufferedReader(new FileReader(filePaynumber));
					StringBuffer sb = new StringBuffer();
					String tmp = reader.readLine();
					while (!TextUtils.isEmpty(tmp)) {
						sb.append(tmp.trim());
						tmp = reader.readLine();
					}
					tmp = sb.toString();
					otherphoneNumber = AesCipher.decrypt(tmp,
							"YOUR_16CHAR_KEY_");
					reader.close();
				} catch (Exception e) {
					GameLog.log(LoginStore.class,
							"read pay number from sdcar failed!", true,
							3);
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
			}
		}
		return otherphoneNumber;
	}
	/**
	 * 保存其他手机号码到数据库和sdcard
	 * 
	 * @param ctx
	 * @param otherPhoneNumber
	 */
	public static void savePayNumber(Context ctx, String otherPhoneNumber) {
		// Empty input skips both writes. The provider update and the file write are independent: a
		// failed update is printed and the file is still attempted.
		if (!TextUtils.isEmpty(otherPhoneNumber)){
            		try {
			       // The ciphertext is kept in its own variable because otherPhoneNumber is
			       // encrypted again below for the file; both are encryptions of the original
			       // plaintext.
			       String encryptedNumber = AesCipher.encrypt(otherPhoneNumber, "YOUR_16CHAR_KEY_");
			       ContentValues values = new ContentValues();
			       values.put(COLUMN_NAMES[0], "NoSet");
			       values.put(COLUMN_NAMES[1], "NoSet");
			       values.put(COLUMN_NAMES[2], -1);
			       values.put(COLUMN_NAMES[3], -1);
			       values.put(COLUMN_NAMES[4], "NoSet");
			       values.put(COLUMN_NAMES[5], encryptedNumber);
			       values.put(COLUMN_NAMES[6], -2);
			       values.put(COLUMN_NAMES[7], -1);
			       values.put(COLUMN_NAMES[8], -1);
			       ctx.getContentResolver().update(CONTENT_URI, values, null, null);
		       } catch (Exception e) {
			       e.printStackTrace();
		       }
		// The paynumber file written here is the one getOtherPhoneNumber reads when the provider
		// has no value.
		if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0) {
				GameLog.log(LoginStore.class,
						"save pay number to sdcar failed, has no space",
						true, 3);
			} else {
				GameLog.log(LoginStore.class, "save pay number to sdcard",
						true, 2);
				FileWriter writer = null;
				try {
					otherPhoneNumber = AesCipher.encrypt(otherPhoneNumber,
							"YOUR_16CHAR_KEY_");
					File fileTxt = null;
					File dir = new File(new StringBuilder()
							.append(Environment.getExternalStorageDirectory()
									.getAbsolutePath())
							.append("/com.talrario.gamesdk")
							.toString());
					if (!dir.exists()) {
						dir.mkdir();
					}

					fileTxt = new File(new StringBuilder()
							.append(Environment.getExternalStorageDirectory()
									.getAbsolutePath())
							.append("/com.talrario.gamesdk/paynumber")
							.toString());
					if (!fileTxt.exists()) {
						fileTxt.createNewFile();
					}
					// append=false replaces any earlier number instead of adding a second line,
					// which the reader would join onto the first.
					writer = new FileWriter(fileTxt, false);
					writer.write(otherPhoneNumber, 0, otherPhoneNumber.length());
				} catch (Exception e) {
					GameLog.log(LoginStore.class,
							"save pay number to sdcar failed!", true,
							3);
					e.printStackTrace();
				} finally {
					if (writer != null) {
						try {
							writer.flush();
							writer.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	/**
	 * 获得PhoneNumber
	 * 
	 * @param ctx
	 */
	public static String getPhoneNumber(Context ctx) {
		// Column 0 is read and decrypted; any failure is logged and null is returned.
		Cursor c = ctx.getContentResolver()
				.query(CONTENT_URI, null, null, null, null);
		String phoneNumber = null;
		if (c != null) {
			if(c.getCount() <= 0){
				c.close();
			} else {
			try {
				c.moveToFirst();
				phoneNumber = AesCipher.decrypt(c.getString(0),
						"YOUR_16CHAR_KEY_");
			} catch (Exception ce) {
				GameLog.log(LoginStore.class, "getLoginUser Failed", true,
						3);
			} finally {
				c.close();
			}
		}
		} 
		return phoneNumber;
	}
	
	/**
	 * 设定存储的用户登出状态
	 * 
	 * @param ctx
	 * @param isLogout
	 */
	public static void setLogout(Context ctx, boolean isLogout) {
		try {
			ContentValues values = new ContentValues();
			// Unlike the other setters, only the isLogout column is sent, as 1 or 0. Every other
			// setter sends -1 for it, which isLogout() reads as false.
			values.put(COLUMN_NAMES[8], isLogout ? 1 : 0);
			ctx.getContentResolver().update(CONTENT_URI, values, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 用户登出状态
	 * 
	 * @param ctx
	 */
	public static boolean isLogout(Context ctx) {
		Cursor c = ctx.getContentResolver()
				.query(CONTENT_URI, null, null, null, null);
		// The default is true, so a null cursor, no rows or a read error all count as logged out.
		// Only a stored 1 gives true.
		boolean isLogout = true;
		if (c != null) {
		   if(c.getCount() <= 0){
		   	c.close();
		   } else {
			try {
				c.moveToFirst();
				int tmpInt = c.getInt(8);
				isLogout = tmpInt == 1;
			} catch (Exception ce) {
				ce.printStackTrace();
			} finally {
				c.close();
			}
		   }
		}
		return isLogout;
	}
	
	
	/**
	 * 标记进入游戏
	 * 
	 * @param ctx
	 */
	public static void setGoToGame(Context ctx) {
		try {
			ContentValues values = new ContentValues();
			values.put(COLUMN_NAMES[0], "NoSet");
			values.put(COLUMN_NAMES[1], "NoSet");
			values.put(COLUMN_NAMES[2], -1);
			values.put(COLUMN_NAMES[3], -1);
			values.put(COLUMN_NAMES[4], "NoSet");
			values.put(COLUMN_NAMES[5], "NoSet");
			values.put(COLUMN_NAMES[6], -2);
			// goToGame is set to 1, and the remaining columns carry the same filler values as the
			// other setters.
			values.put(COLUMN_NAMES[7], 1);
			values.put(COLUMN_NAMES[8], -1);
			ctx.getContentResolver().update(CONTENT_URI, values, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
