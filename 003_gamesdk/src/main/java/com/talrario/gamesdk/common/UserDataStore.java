/*
 * Persists the SDK's login state and user details in two places: a content provider at a fixed
 * URI, and files in a com.talrario.gamesdk folder on external storage. All provider setters except
 * clearLogoutFlag send a full row of the nine columns, with the real value in one column and fixed
 * placeholders ("NoSet", -1, -2) in the rest. The getters query the provider, read the first row's
 * column by position, and decrypt string columns through StringUtil. The file helpers keep one
 * value per file, several of them AES-encrypted, and the readers join the trimmed lines back
 * together before decrypting. getOtherPhoneNumber links the two stores by falling back to the
 * paynumber file, and saveUserInfoToSdcard also refreshes the bindnumber file. A few SDK settings
 * live in private SharedPreferences instead.
 */
package com.talrario.gamesdk.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.talrario.billingsdk.domain.Item;
import com.talrario.billingsdk.domain.resp.UserInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDataStore
{
  /**
   * Every query and update uses this URI with no selection. Which rows an update touches is up to
   * the provider, and the getters here read only the first row of the result.
   */
  private static final Uri contentUri = Uri.parse("content://com.talrario.gamesdk.center");
  // Column order matches the indexes read from the content provider cursor.
  private static final String[] columnNames = {
    "phoneNumber",
    "identityID",
    "isLogin", 
    "isRememberPwd", 
    "pwd", 
    "otherPhoneNumber",
    "launcherMode",
    "goToGame",
	"isLogout"};

  /**
   * Overwrites <external storage>/com.talrario.gamesdk/fileName with fileContent, creating the
   * folder and file when they are absent. It returns silently when the volume reports no free
   * space, and any failure is only printed, so callers cannot tell whether the write happened.
   */
  private static void writeSdcardFile(String fileContent, String fileName)
  {
    if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L)
      return;
    FileWriter fileWriter = null;
    try
    {
      // mkdir creates only the last folder level, which is enough here because its parent is the
      // external storage root.
      String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk";

      File fileDirFile = new File(fileDir);
      if (!fileDirFile.exists())
        fileDirFile.mkdir();
      File outfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + fileName);
      if (!outfile.exists())
        outfile.createNewFile();
      // Passing false turns off append, so each call replaces the previous content instead of
      // adding to it.
      fileWriter = new FileWriter(outfile, false);
      fileWriter.write(fileContent, 0, fileContent.length());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally {
      // Flushing and closing in finally releases the file handle even when write throws; a close
      // failure is printed and ignored.
      if (fileWriter != null)
        try {
          fileWriter.flush();
          fileWriter.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
  }

  /**
   * Reads column 0 of the first row and decrypts it. Returns null when the cursor is null or
   * empty, or when reading or decryption throws; that error is logged, not rethrown.
   */
  public static String getPhoneNumber(Context context) {
    // A null projection returns every column, so the positional index below depends on the
    // provider's column order.
    Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
    String phoneNumber = null;
    if ((cursor != null) && (cursor.getCount() > 0)) {
      try {
        cursor.moveToFirst();
        String encryptedPhoneNumber = cursor.getString(0);
        phoneNumber = StringUtil.decryptAes(encryptedPhoneNumber, "REPLACE_WITH_KEY");
        return phoneNumber;
      } catch (Exception e) {
        GameLog.logError(UserDataStore.class, "getLoginUser Failed", true);
      }
      finally {
        // This finally closes the cursor on both the early return and the exception path.
        cursor.close();
      }
    } else if (cursor != null) {
      // An empty but non-null cursor still holds resources, so it is closed here as well.
      cursor.close();
    }
    return phoneNumber;
  }

  /**
   * A null number is encrypted as an empty string rather than skipped, so a null call still
   * overwrites the stored phone number.
   */
  public static void savePhoneNumber(Context context, String phoneNumber)
  {
    try {
      String encryptedPhoneNumber = StringUtil.encryptAes(phoneNumber == null ? "" : phoneNumber, "REPLACE_WITH_KEY");
      ContentValues uservalues = new ContentValues();
      uservalues.put(columnNames[0], encryptedPhoneNumber);
      // The placeholders are "NoSet" for string columns, -1 for the flag columns and -2 for
      // launcherMode, the same values unchangedValues() builds.
      uservalues.put(columnNames[1], "NoSet");
      uservalues.put(columnNames[2], Integer.valueOf(-1));
      uservalues.put(columnNames[3], Integer.valueOf(-1));
      uservalues.put(columnNames[4], "NoSet");
      uservalues.put(columnNames[5], "NoSet");
      uservalues.put(columnNames[6], Integer.valueOf(-2));
      uservalues.put(columnNames[7], Integer.valueOf(-1));
      uservalues.put(columnNames[8], Integer.valueOf(-1));
      // Any exception from encryption or from the provider is printed and swallowed; the caller
      // gets no signal.
      context.getContentResolver().update(contentUri, uservalues, null, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes the flag to column 3 as 1 or 0; isRememberPwd compares that column against 1.
   */
  public static void saveRememberPwdFlag(Context context, boolean flag) {
    try {
      ContentValues uservalues = new ContentValues();
      uservalues.put(columnNames[0], "NoSet");
      uservalues.put(columnNames[1], "NoSet");
      uservalues.put(columnNames[2], Integer.valueOf(-1));
      uservalues.put(columnNames[3], Integer.valueOf(flag ? 1 : 0));
      uservalues.put(columnNames[4], "NoSet");
      uservalues.put(columnNames[5], "NoSet");
      uservalues.put(columnNames[6], Integer.valueOf(-2));
      uservalues.put(columnNames[7], Integer.valueOf(-1));
      uservalues.put(columnNames[8], Integer.valueOf(-1));
      context.getContentResolver().update(contentUri, uservalues, null, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns true only when column 3 of the first row equals 1, so 0, -1 or any other value gives
   * false, as does a null or empty cursor. There is no catch here, so a cursor read failure
   * reaches the caller after finally has closed the cursor.
   */
  public static boolean isRememberPwd(Context context) {
    Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
    if ((cursor != null) && (cursor.getCount() > 0)) {
      try {
        cursor.moveToFirst();
        int flag = cursor.getInt(3);
        boolean remembered = flag == 1;
        return remembered;
      }
      finally
      {
        cursor.close();
      }
    } else if (cursor != null) {
      cursor.close();
    }
    return false;
  }

  /**
   * Follows the getPhoneNumber pattern on column 4: it returns the decrypted password, or null
   * when there is no row or any read or decrypt step fails.
   */
  public static String getPwd(Context context) {
    Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
    String pwd = null;
    if ((cursor != null) && (cursor.getCount() > 0)) {
      try {
        cursor.moveToFirst();
        String encryptedPwd = cursor.getString(4);
        pwd = StringUtil.decryptAes(encryptedPwd, "REPLACE_WITH_KEY");
        return pwd;
      }
      catch (Exception e) {
        GameLog.logError(UserDataStore.class, "getPwd Failed", true);
      }
      finally {
        cursor.close();
      }
    } else if (cursor != null) {
      cursor.close();
    }
    return pwd;
  }

  /**
   * pwd goes to encryptAes unchecked; if encryption throws, the catch below swallows it and the
   * provider is not updated.
   */
  public static void savePwd(Context context, String pwd) {
    try {
      String encryptedPwd = StringUtil.encryptAes(pwd, "REPLACE_WITH_KEY");
      ContentValues uservalues = new ContentValues();
      uservalues.put(columnNames[0], "NoSet");
      uservalues.put(columnNames[1], "NoSet");
      uservalues.put(columnNames[2], Integer.valueOf(-1));
      uservalues.put(columnNames[3], Integer.valueOf(-1));
      uservalues.put(columnNames[4], encryptedPwd);
      uservalues.put(columnNames[5], "NoSet");
      uservalues.put(columnNames[6], Integer.valueOf(-2));
      uservalues.put(columnNames[7], Integer.valueOf(-1));
      uservalues.put(columnNames[8], Integer.valueOf(-1));
      context.getContentResolver().update(contentUri, uservalues, null, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes 1 to column 2, the value isLogin checks. setLogin does the same through unchangedValues
   * and can also write 0.
   */
  public static void setLoggedIn(Context context) {
    try {
      ContentValues uservalues = new ContentValues();
      uservalues.put(columnNames[0], "NoSet");
      uservalues.put(columnNames[1], "NoSet");
      uservalues.put(columnNames[2], Integer.valueOf(1));
      uservalues.put(columnNames[3], Integer.valueOf(-1));
      uservalues.put(columnNames[4], "NoSet");
      uservalues.put(columnNames[5], "NoSet");
      uservalues.put(columnNames[6], Integer.valueOf(-2));
      uservalues.put(columnNames[7], Integer.valueOf(-1));
      uservalues.put(columnNames[8], Integer.valueOf(-1));
      context.getContentResolver().update(contentUri, uservalues, null, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns true only when column 2 of the first row is 1, and false for a null or empty cursor.
   * Like isRememberPwd it has no catch, so read exceptions reach the caller.
   */
  public static boolean isLogin(Context context) {
    Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
    if ((cursor != null) && (cursor.getCount() > 0)) {
      try {
        cursor.moveToFirst();
        int flag = cursor.getInt(2);
        boolean loggedIn = flag == 1;
        return loggedIn;
      }
      finally
      {
        cursor.close();
      }
    } else if (cursor != null) {
      cursor.close();
    }
    return false;
  }

  /**
   * The encrypted identity ID goes to column 1, the index getIdentityId reads back.
   */
  public static void saveIdentityId(Context context, String identityId) {
    try {
      String encryptedIdentityId = StringUtil.encryptAes(identityId, "REPLACE_WITH_KEY");
      ContentValues uservalues = new ContentValues();
      uservalues.put(columnNames[0], "NoSet");
      uservalues.put(columnNames[1], encryptedIdentityId);
      uservalues.put(columnNames[2], Integer.valueOf(-1));
      uservalues.put(columnNames[3], Integer.valueOf(-1));
      uservalues.put(columnNames[4], "NoSet");
      uservalues.put(columnNames[5], "NoSet");
      uservalues.put(columnNames[6], Integer.valueOf(-2));
      uservalues.put(columnNames[7], Integer.valueOf(-1));
      uservalues.put(columnNames[8], Integer.valueOf(-1));
      context.getContentResolver().update(contentUri, uservalues, null, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Decrypts column 1 of the first row. Returns null when there is no row or when a read or
   * decrypt fails; the failure is logged.
   */
  public static String getIdentityId(Context context) {
    Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
    String pwd = null;
    if ((cursor != null) && (cursor.getCount() > 0)) {
      try {
        cursor.moveToFirst();
        String encryptedIdentityId = cursor.getString(1);
        pwd = StringUtil.decryptAes(encryptedIdentityId, "REPLACE_WITH_KEY");
        return pwd;
      }
      catch (Exception e) {
        GameLog.logError(UserDataStore.class, "getIdentityId Failed", true);
      }
      finally {
        cursor.close();
      }
    } else if (cursor != null) {
      cursor.close();
    }
    return pwd;
  }

  /**
   * Null or empty numbers are ignored entirely. Otherwise the number is written twice: encrypted
   * into provider column 5, and encrypted again into the paynumber file that getOtherPhoneNumber
   * uses as a fallback. The two try blocks are independent, so a provider failure does not stop
   * the file write.
   */
  public static void saveOtherPhoneNumber(Context context, String phoneNumber) {
    if (!TextUtils.isEmpty(phoneNumber)) {
      try {
        String encryptedPhoneNumber = StringUtil.encryptAes(phoneNumber, "REPLACE_WITH_KEY");
        ContentValues uservalues = new ContentValues();
        uservalues.put(columnNames[0], "NoSet");
        uservalues.put(columnNames[1], "NoSet");
        uservalues.put(columnNames[2], Integer.valueOf(-1));
        uservalues.put(columnNames[3], Integer.valueOf(-1));
        uservalues.put(columnNames[4], "NoSet");
        uservalues.put(columnNames[5], encryptedPhoneNumber);
        uservalues.put(columnNames[6], Integer.valueOf(-2));
        uservalues.put(columnNames[7], Integer.valueOf(-1));
        uservalues.put(columnNames[8], Integer.valueOf(-1));
        context.getContentResolver().update(contentUri, uservalues, null, null);
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        String encryptedPhoneNumber = StringUtil.encryptAes(phoneNumber, 
          "REPLACE_WITH_KEY");
        // writeSdcardFile catches its own I/O errors, so this catch mainly sees encryption
        // failures.
        writeSdcardFile(encryptedPhoneNumber, "paynumber");
      } catch (Exception e) {
        GameLog.logError(UserDataStore.class, "save pay number failed", true);
        e.printStackTrace();
      }
    }
  }

  /**
   * Tries provider column 5 first. If that yields null or an empty string (no row, read error or
   * decrypt failure), it falls back to the paynumber file. The result stays null or empty only
   * when both sources fail.
   */
  public static String getOtherPhoneNumber(Context context) {
    String otherPhoneNumber = null;
    Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);

    if ((cursor != null) && (cursor.getCount() > 0)) {
      try {
        cursor.moveToFirst();
        String encryptedOtherPhoneNumber = cursor.getString(5);
        otherPhoneNumber = StringUtil.decryptAes(encryptedOtherPhoneNumber, "REPLACE_WITH_KEY");
      } catch (Exception e) {
        GameLog.logError(UserDataStore.class, "getOtherPhoneNumber Failed", true);
      }
      finally {
        cursor.close();
      }

    } else if (cursor != null) {
      cursor.close();
    }

    // Fall back to the copy kept on external storage
    if (TextUtils.isEmpty(otherPhoneNumber)) {
      // With no free space the provider result is returned as it is, even though only a read would
      // follow.
      if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L)
        return otherPhoneNumber;
      GameLog.logDebug(UserDataStore.class, "get pay number from sdcard", true);

      String paySavePath = 
        Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "paynumber";

      File payNumberFile = new File(paySavePath);
      BufferedReader bufferedReader = null;
      try
      {
        // A missing file throws FileNotFoundException; the catch below logs it and the result
        // keeps its earlier value.
        bufferedReader = new BufferedReader(new FileReader(payNumberFile));
        StringBuffer paseNumberFileContent = new StringBuffer();

        String line = bufferedReader.readLine();

        // Reading stops at end of file or at the first blank line. Lines are trimmed and joined
        // with no separator, so a file holding "ab \ncd" yields "abcd".
        while (!TextUtils.isEmpty(line)) {
          paseNumberFileContent.append(line.trim());
          line = bufferedReader.readLine();
        }

        // The file holds ciphertext, so the joined text is decrypted; a decrypt failure is logged
        // and the earlier value is kept.
        otherPhoneNumber = StringUtil.decryptAes(paseNumberFileContent.toString(), "REPLACE_WITH_KEY");
      } catch (Exception e) {
        GameLog.logError(UserDataStore.class, "read pay number from sdcar failed!", true);
      } finally {
        if (bufferedReader != null)
          try {
            bufferedReader.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
      }
    }
    return otherPhoneNumber;
  }

  /**
   * Writes payType as plain text, without encryption, to the lastpaytype file and replaces any
   * earlier value. Empty input or a full volume skips the write, and failures are logged and
   * swallowed.
   */
  public static void saveLastPayTypeToSdcard(String payType)
  {
    if (TextUtils.isEmpty(payType)) {
      return;
    }
    if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L) {
      GameLog.logError(UserDataStore.class, "save last pay type to sdcar failed, has no space", true);
      return;
    }
    GameLog.logDebug(UserDataStore.class, "save last pay type to sdcard", true);

    FileWriter fileWriter = null;
    try
    {
      String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk";

      File fileDir = new File(savePath);
      if (!fileDir.exists()) {
        fileDir.mkdir();
      }

      File paseNumberFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "lastpaytype");
      if (!paseNumberFile.exists()) {
        paseNumberFile.createNewFile();
      }

      // Passing false truncates the file on open, so only the newest pay type is kept.
      fileWriter = new FileWriter(paseNumberFile, false);

      fileWriter.write(payType, 0, payType.length());

      GameLog.logError(UserDataStore.class, "save last pay type to sdcar succeed!", true);
    } catch (Exception e) {
      GameLog.logError(UserDataStore.class, "save last pay type to sdcar failed!", true);
      e.printStackTrace();
    } finally {
      if (fileWriter != null)
        try {
          fileWriter.flush();
          fileWriter.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
  }

  /**
   * Returns the joined, trimmed lines of the lastpaytype file without decryption, to match the
   * plain-text save. A missing file gives null, while an existing empty file gives "" because
   * readLine returns null and the loop never runs.
   */
  public static String readLastPayTypeFromSdcard() {
    String lastPaytype = null;

    if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L)
      return lastPaytype;
    GameLog.logDebug(UserDataStore.class, "get last pay type from sdcard", true);

    String paySavePath = 
      Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "lastpaytype";

    File payNumberFile = new File(paySavePath);
    BufferedReader bufferedReader = null;
    try
    {
      bufferedReader = new BufferedReader(new FileReader(payNumberFile));
      StringBuffer paseNumberFileContent = new StringBuffer();

      String line = bufferedReader.readLine();

      while (!TextUtils.isEmpty(line)) {
        paseNumberFileContent.append(line.trim());
        line = bufferedReader.readLine();
      }
      lastPaytype = paseNumberFileContent.toString();
    } catch (Exception e) {
      GameLog.logError(UserDataStore.class, "read last pay type from sdcar failed!", true);
    } finally {
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return lastPaytype;
  }

  /**
   * Stores userId as plain text through writeSdcardFile. The file name is the Base64 form of
   * "saveuuid", built the same way in readSaveUuidFromSdcard so both sides refer to one file.
   */
  public static void saveUuidToSdcard(String userId) {
    if (TextUtils.isEmpty(userId)) {
      return;
    }
    String fileName = Base64.encodeToString("saveuuid".getBytes(), Base64.DEFAULT);
    writeSdcardFile(userId, fileName);
  }

  /**
   * Reads back the value written by saveUuidToSdcard, with no decryption. Returns null when there
   * is no free space or the file cannot be opened, and "" for an empty file.
   */
  public static String readSaveUuidFromSdcard()
  {
    String saveUserid = null;

    if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L) {
      return saveUserid;
    }
    // The name must be encoded exactly as in saveUuidToSdcard, Base64.DEFAULT flags included, or
    // the lookup points at a different file.
    String infoSavePath = 
      Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + Base64.encodeToString("saveuuid".getBytes(), Base64.DEFAULT);

    File infoSaveFile = new File(infoSavePath);
    BufferedReader bufferedReader = null;
    try
    {
      bufferedReader = new BufferedReader(new FileReader(infoSaveFile));
      StringBuffer infoFileContent = new StringBuffer();

      String line = bufferedReader.readLine();

      while (!TextUtils.isEmpty(line)) {
        infoFileContent.append(line.trim());
        line = bufferedReader.readLine();
      }
      saveUserid = infoFileContent.toString();
    }
    catch (Exception readException) {
      if (bufferedReader != null)
        try {
          bufferedReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
    finally
    {
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return saveUserid;
  }

  /**
   * Encrypts the number and overwrites the verifycodenumber file; empty input returns before any
   * work. writeSdcardFile reports nothing, so only encryption errors reach this catch.
   */
  public static void saveVerifyCodeNumberToSdcard(String verifyCodeNumber)
  {
    if (TextUtils.isEmpty(verifyCodeNumber)) {
      return;
    }

    try
    {
      String encryptedVerifyCodeNumber = StringUtil.encryptAes(verifyCodeNumber, 
        "REPLACE_WITH_KEY");
      writeSdcardFile(encryptedVerifyCodeNumber, "verifycodenumber");
    } catch (Exception e) {
      GameLog.logError(UserDataStore.class, "save verifycode number failed", true);
      e.printStackTrace();
    }
  }

  /**
   * Mirrors saveVerifyCodeNumberToSdcard: it joins lines up to the first blank one and decrypts
   * them. Returns null when the volume has no free space, the file is missing or decryption fails.
   */
  public static String readVerifyCodeNumberFromSdcard() {
    String asCodeNumber = null;
    if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L)
      return asCodeNumber;
    GameLog.logDebug(UserDataStore.class, "get verifycode number from sdcard", true);

    String infoSavePath = 
      Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "verifycodenumber";

    File infoSaveFile = new File(infoSavePath);
    BufferedReader bufferedReader = null;
    try
    {
      bufferedReader = new BufferedReader(new FileReader(infoSaveFile));
      StringBuffer infoFileContent = new StringBuffer();

      String line = bufferedReader.readLine();

      while (!TextUtils.isEmpty(line)) {
        infoFileContent.append(line.trim());
        line = bufferedReader.readLine();
      }

      asCodeNumber = StringUtil.decryptAes(infoFileContent.toString(), "REPLACE_WITH_KEY");
    } catch (Exception e) {
      GameLog.logError(UserDataStore.class, "read verifycode number from sdcar failed!", true);
    } finally {
      if (bufferedReader != null)
        try {
          bufferedReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
    return asCodeNumber;
  }

  /**
   * Returns true once the encrypted number has been written to the bindnumber file, and false for
   * empty input, no free space or an exception.
   */
  public static boolean saveBindNumberToSdcard(String bindNumber)
  {
    if (TextUtils.isEmpty(bindNumber)) {
      return false;
    }
    if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L) {
      GameLog.logError(UserDataStore.class, "save bind number to sdcar failed, has no space", true);
      return false;
    }
    GameLog.logDebug(UserDataStore.class, "save bind number to sdcard", true);

    FileWriter fileWriter = null;
    try
    {
      String encryptedBindNumber = StringUtil.encryptAes(bindNumber, 
        "REPLACE_WITH_KEY");

      String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk";

      File fileDir = new File(savePath);
      if (!fileDir.exists()) {
        fileDir.mkdir();
      }

      File paseNumberFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "bindnumber");
      if (!paseNumberFile.exists()) {
        paseNumberFile.createNewFile();
      }

      fileWriter = new FileWriter(paseNumberFile, false);

      // The return value is fixed once this write completes; the flush and close in finally run
      // afterwards, so a close error is only printed and true is still returned.
      fileWriter.write(encryptedBindNumber, 0, encryptedBindNumber.length());

      return true;
    } catch (Exception e) {
      GameLog.logError(UserDataStore.class, "save bind number to sdcar failed!", true);
      e.printStackTrace();
    } finally {
      if (fileWriter != null) {
        try {
          fileWriter.flush();
          fileWriter.close();
        }
        catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return false;
  }

  /**
   * Decrypts the contents of the bindnumber file. Returns null when the volume has no free space,
   * the file is absent or decryption fails.
   */
  public static String readBindNumberFromSdcard() {
    String bindNumber = null;
    if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L)
      return bindNumber;
    GameLog.logDebug(UserDataStore.class, "get bind number from sdcard", true);

    String infoSavePath = 
      Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "bindnumber";

    File infoSaveFile = new File(infoSavePath);
    BufferedReader bufferedReader = null;
    try
    {
      bufferedReader = new BufferedReader(new FileReader(infoSaveFile));
      StringBuffer infoFileContent = new StringBuffer();

      String line = bufferedReader.readLine();

      while (!TextUtils.isEmpty(line)) {
        infoFileContent.append(line.trim());
        line = bufferedReader.readLine();
      }

      bindNumber = StringUtil.decryptAes(infoFileContent.toString(), "REPLACE_WITH_KEY");
    } catch (Exception e) {
      GameLog.logError(UserDataStore.class, "read bindnumber number from sdcar failed!", true);
    } finally {
      if (bufferedReader != null)
        try {
          bufferedReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
    return bindNumber;
  }

  /**
   * Serialises userInfo to JSON with every field encrypted and overwrites the userinfo file;
   * returns true only when the whole sequence finishes. The value of the ext entry keyed "phone"
   * is also sent to saveBindNumberToSdcard before the userinfo file is opened, so that copy can
   * succeed even when the userinfo write later fails.
   */
  public static boolean saveUserInfoToSdcard(UserInfo userInfo) {
    boolean writeSuccess = false;
    if (userInfo == null)
      return false;
    if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L) {
      GameLog.logError(UserDataStore.class, "save userinfo to sdcar failed, has no space", true);
      return false;
    }
    GameLog.logDebug(UserDataStore.class, "save userinfo to sdcard", true);

    PrintStream printStream = null;
    try
    {
      String encryptedIdID = StringUtil.encryptAes(userInfo.getIdID(), 
        "REPLACE_WITH_KEY");
      // A null ext list makes extList.size() throw; the catch turns that into a false result, with
      // neither bindnumber nor userinfo written.
      List<Item> extList = userInfo.getExt();
      String encytropedCreateTime = StringUtil.encryptAes(userInfo.getCreateTime(), 
        "REPLACE_WITH_KEY");
      String encytropedUpdateTime = StringUtil.encryptAes(userInfo.getUpdateTime(), 
        "REPLACE_WITH_KEY");

      JSONObject jsonObject = new JSONObject();
      JSONArray jsons = new JSONArray();
      String plainPhoneNumber = null;

      // Each ext Item becomes {"key": enc(key), "value": enc(value)}, kept in list order. If
      // several keys equal "phone", the last one's value is used as the bind number.
      for (int i = 0; i < extList.size(); i++) {
        if ("phone".equals(userInfo.getExt().get(i).getKey())) {
          plainPhoneNumber = userInfo.getExt().get(i).getValue();
        }
        JSONObject json = new JSONObject();
        String key = StringUtil.encryptAes(userInfo.getExt().get(i).getKey(), 
          "REPLACE_WITH_KEY");
        String value = StringUtil.encryptAes(userInfo.getExt().get(i).getValue(), 
          "REPLACE_WITH_KEY");

        json.put("key", key);
        json.put("value", value);
        jsons.put(json);
      }

      // With no "phone" entry, plainPhoneNumber is null and saveBindNumberToSdcard returns false
      // at once. Its result is not checked, so the userinfo write goes ahead either way.
      saveBindNumberToSdcard(plainPhoneNumber);
      // The final layout is {"ext":[...], "mIdID":..., "createTime":..., "updateTime":...}, the
      // keys that both userinfo readers look up.
      jsonObject.put("ext", jsons);
      jsonObject.put("mIdID", encryptedIdID);
      jsonObject.put("createTime", encytropedCreateTime);
      jsonObject.put("updateTime", encytropedUpdateTime);

      String infoSavePath = 
        Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk";

      File fileDir = new File(infoSavePath);
      if (!fileDir.exists()) {
        fileDir.mkdir();
      }

      File infoSaveFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "userinfo");
      if (!infoSaveFile.exists()) {
        infoSaveFile.createNewFile();
      }
      // FileOutputStream with append false truncates the file, so each save replaces the whole
      // record.
      printStream = new PrintStream(new FileOutputStream(infoSaveFile, 
        false));

      printStream.print(jsonObject.toString());

      writeSuccess = true;
      GameLog.logError(UserDataStore.class, "save userinfo to sdcar success", true);
    } catch (Exception e) {
      GameLog.logError(UserDataStore.class, "save userinfo to sdcar failed!", true);
      e.printStackTrace();
    } finally {
      // PrintStream does not throw on write errors, so problems after opening never reach the
      // catch above and writeSuccess can still be true; closing here releases the stream.
      if (printStream != null) {
        printStream.flush();
        printStream.close();
      }
    }
    return writeSuccess;
  }

  /**
   * Parses the userinfo file and returns only the decrypted mIdID. A missing file, bad JSON or a
   * failed decrypt gives null. A malformed ext array throws only after userId is set, so the ID is
   * still returned in that case.
   */
  public static String readUserIdFromSdcard() {
    String userId = null;
    if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L)
      return userId;
    GameLog.logDebug(UserDataStore.class, "get user id from sdcard", true);

    String infoSavePath = 
      Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "userinfo";

    File infoSaveFile = new File(infoSavePath);
    BufferedReader bufferedReader = null;
    try
    {
      FileInputStream inputStream = new FileInputStream(
        infoSaveFile);
      bufferedReader = new BufferedReader(new InputStreamReader(
        inputStream));
      String line = "";
      String Result = "";
      // All lines are concatenated with no separator, and unlike the single-value readers, blank
      // lines do not stop the read.
      while ((line = bufferedReader.readLine()) != null) {
        Result = Result + line;
      }

      JSONObject jsonObject = new JSONObject(Result);
      userId = StringUtil.decryptAes(jsonObject.getString("mIdID"), 
        "REPLACE_WITH_KEY");

      JSONArray jsonExts = jsonObject.getJSONArray("ext");
      List extList = new ArrayList();
      for (int i = 0; i < jsonExts.length(); i++) {
        JSONObject expJsonObject = jsonExts.getJSONObject(i);
        Item item = new Item();
        item.setKey(expJsonObject.getString("key"));
        item.setValue(expJsonObject.getString("value"));
        extList.add(item);
      }
      GameLog.logError(UserDataStore.class, "read userid from sdcar success", true);
    } catch (Exception e) {
      GameLog.logError(UserDataStore.class, "read user id from sdcar failed!", true);
    } finally {
      if (bufferedReader != null)
        try {
          bufferedReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
    return userId;
  }

  /**
   * Rebuilds a UserInfo from the userinfo file by decrypting mIdID, every ext key and value,
   * createTime and updateTime. The object is created only after every field has decoded, so a
   * missing key or failed decrypt returns null rather than a partial record.
   */
  public static UserInfo readUserInfoFromSdcard() {
    UserInfo userInfo = null;
    if (Environment.getExternalStorageDirectory().getFreeSpace() <= 0L)
      return userInfo;
    GameLog.logDebug(UserDataStore.class, "get user id from sdcard", true);

    String infoSavePath = 
      Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "userinfo";

    File infoSaveFile = new File(infoSavePath);
    BufferedReader bufferedReader = null;
    try
    {
      FileInputStream inputStream = new FileInputStream(
        infoSaveFile);
      bufferedReader = new BufferedReader(new InputStreamReader(
        inputStream));
      String line = "";
      String Result = "";
      // Lines are joined with no separator and blank lines are kept, as in readUserIdFromSdcard.
      while ((line = bufferedReader.readLine()) != null) {
        Result = Result + line;
      }

      JSONObject jsonObject = new JSONObject(Result);

      String encrypedUserId = jsonObject
        .getString("mIdID");
      encrypedUserId = StringUtil.decryptAes(encrypedUserId, 
        "REPLACE_WITH_KEY");

      JSONArray jsonExts = jsonObject.getJSONArray("ext");
      List extList = new ArrayList();
      for (int i = 0; i < jsonExts.length(); i++) {
        JSONObject expJsonObject = jsonExts.getJSONObject(i);
        Item item = new Item();
        String encrypedKey = expJsonObject.getString("key");
        encrypedKey = StringUtil.decryptAes(encrypedKey, 
          "REPLACE_WITH_KEY");

        String encrypedValue = expJsonObject.getString("value");
        encrypedValue = StringUtil.decryptAes(encrypedValue, 
          "REPLACE_WITH_KEY");

        item.setKey(encrypedKey);
        item.setValue(encrypedValue);
        extList.add(item);
      }

      String encrypedCreateTime = jsonObject
        .getString("createTime");
      encrypedCreateTime = StringUtil.decryptAes(encrypedCreateTime, 
        "REPLACE_WITH_KEY");

      String encrypedUpdateTime = jsonObject
        .getString("updateTime");
      encrypedUpdateTime = StringUtil.decryptAes(encrypedUpdateTime, 
        "REPLACE_WITH_KEY");

      userInfo = new UserInfo();
      userInfo.setCreateTime(encrypedCreateTime);
      userInfo.setUpdateTime(encrypedUpdateTime);
      userInfo.setIdID(encrypedUserId);
      userInfo.setExt(extList);
    } catch (Exception e) {
      GameLog.logError(UserDataStore.class, "read userinfo from sdcar failed!", true);
    } finally {
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return userInfo;
  }

  /**
   * Writes 1 to column 7 and the placeholders of unchangedValues() to every other column.
   */
  public static void setGoToGame(Context context) {
    try {
      ContentValues uservalues = new ContentValues();
      uservalues.put(columnNames[0], "NoSet");
      uservalues.put(columnNames[1], "NoSet");
      uservalues.put(columnNames[2], Integer.valueOf(-1));
      uservalues.put(columnNames[3], Integer.valueOf(-1));
      uservalues.put(columnNames[4], "NoSet");
      uservalues.put(columnNames[5], "NoSet");
      uservalues.put(columnNames[6], Integer.valueOf(-2));
      uservalues.put(columnNames[7], Integer.valueOf(1));
      uservalues.put(columnNames[8], Integer.valueOf(-1));
      context.getContentResolver().update(contentUri, uservalues, null, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Unlike the other setters, this sends only column 8 with 0 and no placeholders for the rest;
   * afterwards isLogout returns false while the provider still returns a row.
   */
  public static void clearLogoutFlag(Context context) {
	  try {
	      ContentValues uservalues = new ContentValues();
	      uservalues.put(columnNames[8], Integer.valueOf(0));
	      context.getContentResolver().update(contentUri, uservalues, null, null);
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
  }
  
  // Treated as logged out when the provider has no data or cannot be read
  public static boolean isLogout(Context context) {
	    // From a readable row, only a stored 1 in column 8 counts as logged out, and 0 or -1 gives
	    // false. A read exception is printed and falls through to the final return true.
	    Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
	    if ((cursor != null) && (cursor.getCount() > 0)) {
	      try {
	        cursor.moveToFirst();
	        int flag = cursor.getInt(8);
	        boolean loggedOut = flag == 1;
	        return loggedOut;
	      } catch(Exception e) {
	    	  e.printStackTrace();
	      } finally {
	        cursor.close();
	      }
	    } else if (cursor != null) {
	      cursor.close();
	    }
	    return true;
	  }
  
  /**
   * Empties the userinfo, bindnumber and paynumber files instead of deleting them; lastpaytype,
   * verifycodenumber and the uuid file are left as they are. Returns true once all three writers
   * have opened and written; otherwise it returns the precomputed result.
   */
  public static boolean clearSdcardUserData() {
	  boolean result = false;
	  String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + 
			  "com.talrario.gamesdk";
	  File gameSdkDir = new File(dirPath);
	  // When the folder is missing, opening the first writer below fails, and this preset true
	  // makes the method still report success.
	  if (!gameSdkDir.exists()) {
		  result = true;
	  }
	String infoSavePath = 
	      Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "userinfo";
	String bindNumberSavePath = 
	      Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "bindnumber";
	String payNumberSaveFile = 
	      Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "com.talrario.gamesdk" + "/" + "paynumber";

    File infoSaveFile = new File(infoSavePath);
    File bindNumberSaveFile = new File(bindNumberSavePath);
    File payNumberSave = new File(payNumberSaveFile);
    
	// Likewise, when none of the three files exists, the method reports true even if creating them
	// fails.
	if (!infoSaveFile.exists() && !bindNumberSaveFile.exists() && !payNumberSave.exists()) {
		result = true;
	}
    FileWriter infoWriter = null;
    FileWriter bindNumberWriter = null;
    FileWriter payNumberWriter = null;
    
    try {
	    // Opening a FileWriter creates a missing file and truncates an existing one at once. A
	    // failure on a later writer therefore leaves the earlier files already emptied.
	    infoWriter = new FileWriter(infoSaveFile, false);
	    bindNumberWriter = new FileWriter(bindNumberSaveFile, false);
	    payNumberWriter = new FileWriter(payNumberSave, false);
	    
	    infoWriter.write("");
	    bindNumberWriter.write("");
	    payNumberWriter.write("");
	    // The return value is fixed here, but finally still flushes and closes every writer that
	    // was opened; close errors are only printed.
	    return true;
    } catch (Exception e) {
    	GameLog.logError(UserDataStore.class, "clean userinfo and verifycode number from sdcar failed!", true);
    	e.printStackTrace();
    } finally {
    	if (infoWriter != null) {
    		try {
    			infoWriter.flush();
    			infoWriter.close();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    	if (bindNumberWriter != null) {
    		try {
    			bindNumberWriter.flush();
    			bindNumberWriter.close();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    	if (payNumberWriter != null) {
    		try {
    			payNumberWriter.flush();
    			payNumberWriter.close();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    }
    return result;
  }

  /** Provider values that leave every column as it is. */
  private static ContentValues unchangedValues() {
    ContentValues values = new ContentValues();
    // Index 6 (launcherMode) gets -2, the int flag columns 2, 3, 7 and 8 get -1, and the string
    // columns 0, 1, 4 and 5 get "NoSet". The nine-entry result matches what the hand-written
    // setters put in each column they do not set.
    for (int i = 0; i < columnNames.length; i++) {
      if (i == 6) {
        values.put(columnNames[i], Integer.valueOf(-2));
      } else if (i == 2 || i == 3 || i == 7 || i == 8) {
        values.put(columnNames[i], Integer.valueOf(-1));
      } else {
        values.put(columnNames[i], "NoSet");
      }
    }
    return values;
  }

  /**
   * Starts from unchangedValues and overrides only column 2 with 1 or 0; isLogin treats 1 as
   * logged in and any other value as not.
   */
  public static void setLogin(Context context, boolean login) {
    try {
      ContentValues values = unchangedValues();
      values.put(columnNames[2], Integer.valueOf(login ? 1 : 0));
      context.getContentResolver().update(contentUri, values, null, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Settings of the SDK itself, kept beside the provider's login columns. */
  private static android.content.SharedPreferences sdkSettings(Context context) {
    // These preferences are kept apart from the provider columns and the external storage files,
    // under a fixed file name in MODE_PRIVATE.
    return context.getSharedPreferences("com.talrario.gamesdk.settings", Context.MODE_PRIVATE);
  }

  public static int getUnremind(Context context) {
    // Returns 0 when "unremind" has never been written.
    return sdkSettings(context).getInt("unremind", 0);
  }

  public static void setUnremind(Context context, int unremind) {
    // commit() saves synchronously and blocks the calling thread until the preferences file is
    // written; its boolean result is ignored.
    sdkSettings(context).edit().putInt("unremind", unremind).commit();
  }

  public static void setDebugMode(Context context, boolean debug) {
    // Stored under "debugMode" with the same synchronous commit as the other settings.
    sdkSettings(context).edit().putBoolean("debugMode", debug).commit();
  }

  public static void saveSessionInfo(Context context, String sessionInfo) {
    // Passing null for sessionInfo removes the key, because putString with a null value acts as
    // remove.
    sdkSettings(context).edit().putString("sessionInfo", sessionInfo).commit();
  }
}
