package com.talrario.gamesdk.tv.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;
import android.util.Base64;

import com.talrario.gamesdk.common.GameLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;

/**
 * Downloads SDK plugin updates. Call init() before startDownload().
 */
public final class SdkUpdater {

    private static SdkUpdater instance;
    static Context context = null;
    private ArrayList downloads = new ArrayList();
    static DownloadManager downloadManager = null;
    static SharedPreferences preferences = null;
    private BroadcastReceiver receiver = new UpdateReceiver(this);
    boolean allowMobile = true;
    UpdateConfig config;
    private String pluginName;

    private SdkUpdater(Context context) {
        SdkUpdater.context = context;
        preferences = context.getSharedPreferences("sdk_update_data", Context.MODE_PRIVATE);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Listen for finished downloads
        context.registerReceiver(receiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        config = UpdateConfig.getInstance().bindContext(context);
    }

    public static synchronized SdkUpdater getInstance() {
        return instance;
    }

    private static String computeMd5(File file) {
        if (file.isFile()) {
            MessageDigest digest;
            byte buffer[] = new byte[1024];
            int len;
            FileInputStream in = null;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return new BigInteger(1, digest.digest()).toString(16);
        }
        return null;
    }

    public static synchronized void init(Context context) {
        if (null == instance) {
            instance = new SdkUpdater(context);
        }
    }

    static void handleDownloadStatus(SdkUpdater instance, long downloadId) {
        GameLog.log(instance, "-- sdk update do job according to status --", true, 2);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // it shouldn't be empty, but just in case
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_RUNNING:
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                    GameLog.log(instance, "--downloading--", true, 2);
                    break;

                case DownloadManager.STATUS_SUCCESSFUL: {
                    GameLog.log(instance, "--download finish--", true, 2);
                    String uriString = cursor.getString(cursor
                            .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    Uri uri = Uri.parse(uriString);
                    GameLog.log(instance, "--download uri:" + uri, true, 2);
                    String[] filePathColumn = new String[]{MediaColumns.DATA};
                    // Get the cursor
                    Cursor realPathCursor = ((Activity) context).managedQuery(uri,
                            filePathColumn,
                            null, null, null);
                    GameLog.log(instance, "cursor is:" + realPathCursor, true, 2);
                    int columnIndex = realPathCursor.getColumnIndexOrThrow(MediaColumns.DATA);
                    realPathCursor.moveToFirst();
                    // Get the full file path
                    String realFileFullPath = realPathCursor.getString(columnIndex);
                    GameLog.log(instance, "--path:" + realFileFullPath, true, 2);
                    File tmpFile = new File(realFileFullPath);
                    GameLog.log(instance, "name:" + tmpFile.getName(), true, 2);
                    // Target name: plugin name plus a tag derived from the file's MD5
                    String desPath = instance.config.getDownloadPath() + "/" + instance.getPluginName()
                            + "_"
                            + Base64.encodeToString(SdkUpdater.rsaEncrypt(computeMd5(tmpFile)),
                            Base64.DEFAULT)
                            .replace('/', 'r').substring(0, 16)
                            + ".apk";
                    GameLog.log(instance, "--despath:" + desPath, true, 2);
                    // Remove unused download id
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.remove("download_id");
                    if (instance.copyFile(realFileFullPath, desPath)) {
                        tmpFile.delete();
                        // current version info
                        editor.putString("current_plugin_name", instance.getPluginName());
                        editor.putString("current_plugin_path", desPath);
                    }
                    editor.commit();
                }
                break;

                case DownloadManager.STATUS_FAILED:
                    GameLog.log(instance, "--download failed--", true, 2);
                    break;
                default:
                    GameLog.log(instance, "no handler for " + status, true, 2);
                    break;
            }
        }
        cursor.close();
    }


    private boolean copyFile(String oldFile, String newFile) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            File fo = new File(oldFile);
            fis = new FileInputStream(fo);
            File f = new File(newFile);
            if (!f.exists()) {
                f.getParentFile().mkdir();
                f.createNewFile();
            }
            fos = new FileOutputStream(f);
            copyStream(fis, fos);
        } catch (FileNotFoundException e) {
            GameLog.log(this, "--file not found--", true, 3);
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            GameLog.log(this, "--io exception--", true, 3);
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }
        GameLog.log(this, "--copy success--", true, 2);
        return true;
    }

    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    private boolean closeQuietly(Closeable closeable) {
        boolean closed = true;
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                GameLog.log(this, "close stream error", true, 3);
                closed = false;
            }
        }
        return closed;
    }

    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * RSA public key modulus
     */
    private static final String PUBKEY_MODULUS = "150808276043537699605358846072312914869842808594162390871086312048949204631805013978998760205093332069148225862172175866347212142962914766959575539799366361349724821742546993501773933214610779001047593886481562780461633463007911022064878961810666474308226435910532404284606715263947573190833670625874726856001";
    /**
     * RSA public key exponent
     */
    private static final String PUBKEY_EXPONENT = "65537";

    private static final String ALGORITHM = "RSA";

    static byte[] rsaEncrypt(String encryptStr) {
        byte[] result = null;
        try {
            byte[] data = encryptStr.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RSA/ECB/RAW");
            cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey());

            int inputLen = data.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;

            // 对数据分段加密
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_ENCRYPT_BLOCK;
            }
            result = out.toByteArray();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    final String getPluginName() {
        return (null != pluginName) ? pluginName : "unnamed_plugin";
    }

    private static RSAPublicKey loadPublicKey() {

        RSAPublicKey publicKey = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);

            BigInteger modulus;
            BigInteger exponent;

            modulus = new BigInteger(PUBKEY_MODULUS);
            exponent = new BigInteger(PUBKEY_EXPONENT);

            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulus, exponent);
            publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return publicKey;
    }

    public final void setPluginName(String name) {
        pluginName = name;

    }

    public final void startDownload(String url) {
        GameLog.log(this, "--download:url:" + url, true, 2);
        new DownloadTask(this).execute(new String[]{url});
    }
}
