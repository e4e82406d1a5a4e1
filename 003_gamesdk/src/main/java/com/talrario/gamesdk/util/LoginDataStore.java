/*
 * Keeps the SDK's login state in a content provider at one content URI and reads it back. Each
 * setter except setLogout sends all nine columns named in keys: its own value in one column and
 * placeholders ("NoSet", -1, or -2 for launcherMode) in the others. Each getter queries the table,
 * reads the first row by column index, closes the cursor, and returns a default when there is no
 * row. The pay number is also stored AES-encrypted in a file on external storage, and getPayNumber
 * falls back to that file when the provider has no value.
 */
package com.talrario.gamesdk.util;

import com.talrario.gamesdk.common.GameLog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginDataStore {

    /**
     * The order of this array matters. The getters read by index, 0 for phoneNumber up to 8 for
     * isLogout, which lines up only if the provider returns its columns in this order.
     */
    private static final String[] keys = {"phoneNumber", // 0
            "identityID", // 1
            "isLogin", // 2
            "isRememberPwd", // 3
            "pwd", // 4
            "otherPhoneNumber", // 5
            "launcherMode", // 6
            "goToGame",  // 7
            "isLogout"};// 8
    private static final Uri uri = Uri.parse("content://com.talrario.gamesdk.center");

    public static String getPhoneNumber(Context context) {
        String result = null;
        ContentResolver cres = context.getContentResolver();
        // The query passes no projection, selection or sort order, so the value comes from the
        // first row of whatever the provider returns.
        Cursor c = cres.query(uri, null, null, null, null);

        // A null cursor or an empty one gives null. An empty cursor is still closed in the else
        // branch.
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                result = c.getString(0); // phone number
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return result;
    }

    public static int getLauncherMode(Context context) {
        // Returns -2 when no row exists, the same value the setters send as the launcherMode
        // placeholder.
        int result = -2;
        ContentResolver cres = context.getContentResolver();
        Cursor c = cres.query(uri, null, null, null, null);
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                result = c.getInt(6);
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return result;
    }

    public static void setIdentityId(Context context, String identityId) {
        try {
            ContentValues cv = new ContentValues();
            // Only identityID carries a real value; every other column gets the placeholder that
            // the other setters also use.
            cv.put(keys[0], "NoSet");
            cv.put(keys[1], identityId);
            cv.put(keys[2], -1);
            cv.put(keys[3], -1);
            cv.put(keys[4], "NoSet");
            cv.put(keys[5], "NoSet");
            cv.put(keys[6], -2);
            cv.put(keys[7], -1);
            cv.put(keys[8], -1);
            ContentResolver cres = context.getContentResolver();
            // The update has no selection, so it applies to whatever rows the provider matches for
            // the URI. Exceptions are printed and swallowed, so callers get no sign of failure.
            cres.update(uri, cv, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPhoneNumber(Context context, String phoneNumber) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(keys[0], phoneNumber);
            cv.put(keys[1], "NoSet");
            cv.put(keys[2], -1);
            cv.put(keys[3], -1);
            cv.put(keys[4], "NoSet");
            cv.put(keys[5], "NoSet");
            cv.put(keys[6], -2);
            cv.put(keys[7], -1);
            cv.put(keys[8], -1);
            ContentResolver cres = context.getContentResolver();
            cres.update(uri, cv, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getIdentityId(Context context) {
        String result = null;
        ContentResolver cres = context.getContentResolver();
        Cursor c = cres.query(uri, null, null, null, null);

        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                result = c.getString(1); // identity ID
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return result;
    }

    public static void setGoToGame(Context context) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(keys[0], "NoSet");
            cv.put(keys[1], "NoSet");
            cv.put(keys[2], -1);
            cv.put(keys[3], -1);
            cv.put(keys[4], "NoSet");
            cv.put(keys[5], "NoSet");
            cv.put(keys[6], -2);
            // Only goToGame carries a value, always 1, and no getter in this class reads that
            // column back.
            cv.put(keys[7], 1);
            cv.put(keys[8], -1);
            ContentResolver cres = context.getContentResolver();
            cres.update(uri, cv, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLogin(Context context, boolean isLogin) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(keys[0], "NoSet");
            cv.put(keys[1], "NoSet");
            cv.put(keys[2], isLogin ? 1 : 0);
            cv.put(keys[3], -1);
            cv.put(keys[4], "NoSet");
            cv.put(keys[5], "NoSet");
            cv.put(keys[6], -2);
            cv.put(keys[7], -1);
            cv.put(keys[8], -1);
            ContentResolver cres = context.getContentResolver();
            cres.update(uri, cv, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLauncherMode(Context context, int laucherMode) {
        // Logs the requested mode through GameLog at debug level before the update is sent.
        GameLog.log(LoginDataStore.class, "laucherMode : " + laucherMode, true,
                GameLog.LOG_LEVEL_DEBUG);
        try {
            ContentValues cv = new ContentValues();
            cv.put(keys[0], "NoSet");
            cv.put(keys[1], "NoSet");
            cv.put(keys[2], -1);
            cv.put(keys[3], -1);
            cv.put(keys[4], "NoSet");
            cv.put(keys[5], "NoSet");
            cv.put(keys[6], laucherMode);
            cv.put(keys[7], -1);
            cv.put(keys[8], -1);
            ContentResolver cres = context.getContentResolver();
            cres.update(uri, cv, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLogout(Context context) {
        // Defaults to true, so a missing row, a null cursor or an exception while reading all
        // count as logged out.
        boolean result = true;
        ContentResolver cres = context.getContentResolver();
        Cursor c = cres.query(uri, null, null, null, null);
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                result = 1 == c.getInt(8);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return result;
    }

    public static void setLogout(Context context, boolean isLogout) {
        try {
            ContentValues cv = new ContentValues();
            // Unlike the other setters, this sends only the isLogout column, with no placeholders.
            cv.put(keys[8], isLogout ? 1 : 0);
            ContentResolver cres = context.getContentResolver();
            cres.update(uri, cv, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLogin(Context context) {
        boolean result = false;
        ContentResolver cres = context.getContentResolver();
        Cursor c = cres.query(uri, null, null, null, null);
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                // Only a stored 1 counts as logged in. Both 0 and the -1 placeholder give false.
                result = 1 == c.getInt(2);
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return result;
    }

    public static void setRememberPwd(Context context, boolean rememberPwd) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(keys[0], "NoSet");
            cv.put(keys[1], "NoSet");
            cv.put(keys[2], -1);
            // The flag is stored as 1 or 0. isRememberPwd treats only 1 as true.
            cv.put(keys[3], rememberPwd ? 1 : 0);
            cv.put(keys[4], "NoSet");
            cv.put(keys[5], "NoSet");
            cv.put(keys[6], -2);
            cv.put(keys[7], -1);
            cv.put(keys[8], -1);
            ContentResolver cres = context.getContentResolver();
            cres.update(uri, cv, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isRememberPwd(Context context) {
        boolean result = false;
        ContentResolver cres = context.getContentResolver();
        Cursor c = cres.query(uri, null, null, null, null);
        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                result = 1 == c.getInt(3); // is remember pwd
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return result;
    }

    public static void setPwd(Context context, String pwd) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(keys[0], "NoSet");
            cv.put(keys[1], "NoSet");
            cv.put(keys[2], -1);
            cv.put(keys[3], -1);
            cv.put(keys[4], pwd);
            cv.put(keys[5], "NoSet");
            cv.put(keys[6], -2);
            cv.put(keys[7], -1);
            cv.put(keys[8], -1);
            ContentResolver cres = context.getContentResolver();
            cres.update(uri, cv, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getPwd(Context context) {
        String result = null;
        ContentResolver cres = context.getContentResolver();
        Cursor c = cres.query(uri, null, null, null, null);

        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                // Returns the stored string exactly as the provider gives it, without any
                // decoding.
                result = c.getString(4); // pwd
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return result;
    }

    /**
     * 保存计费号码
     */
    public static void savePayNumber(Context context, String payNumber) {
        // save to content provider
        if (!TextUtils.isEmpty(payNumber)) {
            // This block runs only for a non-empty payNumber; null or "" skips both the provider
            // update and the file write.
            try {
                ContentValues cv = new ContentValues();
                cv.put(keys[0], "NoSet");
                cv.put(keys[1], "NoSet");
                cv.put(keys[2], -1);
                cv.put(keys[3], -1);
                cv.put(keys[4], "NoSet");
                cv.put(keys[5], payNumber);
                cv.put(keys[6], -2);
                cv.put(keys[7], -1);
                cv.put(keys[8], -1);
                ContentResolver cres = context.getContentResolver();
                cres.update(uri, cv, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // save to sdcard
            if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0) {
                // If external storage reports no free space, the file write is skipped and only
                // logged. The provider update above has already been attempted.
                GameLog.log(LoginDataStore.class, "save pay number to sdcar failed, has no space",
                        true, GameLog.LOG_LEVEL_ERROR);
            } else {
                GameLog.log(LoginDataStore.class, "save pay number to sdcard", true,
                        GameLog.LOG_LEVEL_DEBUG);
                FileWriter fw = null;
                try {
                    // The file holds the hex string produced by encryptAes, which getPayNumber
                    // reads back and decrypts with the same key.
                    String content = CryptoUtil.encryptAes(payNumber, "YOUR_AES_KEY_16B");
                    File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/com.talrario.gamesdk");
                    // If the directory cannot be created, the file calls below throw and the catch
                    // block logs the failure.
                    if (!f.exists()) {
                        f.mkdir();
                    }

                    File f2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/com.talrario.gamesdk/paynumber");
                    if (!f2.exists()) {
                        f2.createNewFile();
                    }

                    // Append is false, so each save replaces the previous contents of the file.
                    fw = new FileWriter(f2, false);
                    fw.write(content, 0, content.length());

                } catch (Exception e) {
                    GameLog.log(LoginDataStore.class, "save pay number to sdcar failed!", true,
                            GameLog.LOG_LEVEL_ERROR);
                    e.printStackTrace();
                } finally {
                    // fw is closed in finally, so the writer is released even when the write
                    // throws. A failed close is only printed.
                    if (null != fw) {
                        try {
                            fw.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取计费号码
     */
    public static String getPayNumber(Context context) {
        String result = null;
        ContentResolver cres = context.getContentResolver();
        Cursor c = cres.query(uri, null, null, null, null);

        if (c != null && c.getCount() > 0) {
            try {
                c.moveToFirst();
                result = c.getString(5); // get pay number
            } finally {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        // The file is read only when the provider gives null or an empty string, and only if
        // external storage reports free space.
        if (TextUtils.isEmpty(result)) {
            if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0) {
                return result;
            } else {
                GameLog.log(LoginDataStore.class, "get pay number from sdcard", true,
                        GameLog.LOG_LEVEL_DEBUG);
                String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/com.talrario.gamesdk/paynumber";
                File file = new File(path);
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(file));
                    StringBuffer stringBuffer = new StringBuffer();
                    String text = null;
                    // Reading stops at end of file or at the first empty line, because
                    // TextUtils.isEmpty is true for both null and "". Each line is trimmed and
                    // joined, so "ab12\ncd34\n" becomes "ab12cd34".
                    while (!TextUtils.isEmpty(text = reader.readLine())) {
                        stringBuffer.append(text.trim());
                    }
                    // Any failure, such as a missing file or a padding or key mismatch, is caught
                    // and logged. result then keeps the empty value read from the provider.
                    result = CryptoUtil.decryptAes(stringBuffer.toString(), "YOUR_AES_KEY_16B");

                } catch (Exception e) {
                    GameLog.log(LoginDataStore.class, "read pay number from sdcar failed!", true,
                            GameLog.LOG_LEVEL_ERROR);
                    e.printStackTrace();
                } finally {
                    if (null != reader) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 记录log
     */
    public static void writeDebugLog(String content) throws IOException {
        // Does nothing unless external storage is mounted. Exceptions from creating or writing the
        // file propagate to the caller.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sd = Environment.getExternalStorageDirectory();
            File f = new File(sd, "debug.txt");
            if (!f.exists()) {
                f.createNewFile();
            }
            // Each entry starts with a newline, "ntv:", the time and another newline. The hour
            // uses the 12-hour "hh" field with no AM/PM marker.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd   hh:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            String time = formatter.format(curDate);
            String ls = "\nntv:" + time + "\n";
            String ln = String.valueOf(content);
            // The file is opened in append mode, so entries accumulate across calls.
            FileOutputStream fos = new FileOutputStream(f, true);
            fos.write(ls.getBytes());
            fos.write(ln.getBytes());
            fos.close();
        }
    }
}
