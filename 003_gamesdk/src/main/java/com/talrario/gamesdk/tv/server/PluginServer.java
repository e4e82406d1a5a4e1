package com.talrario.gamesdk.tv.server;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;

import com.talrario.gamesdk.rpc.ConnectionListener;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.gamesdk.tv.plugin.IOnPortObtainedListener;
import com.talrario.homesdk.GameInfo;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PluginServer extends Thread implements ConnectionListener {
    private static PluginServer instance = null;
    static Context appContext = null;
    private static int pluginResId = -1;
    private static int boundPort = -1;

    private static final String RC4_KEY = "RC4_KEY_PLACEHOLDER";

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private ArrayList<IOnPortObtainedListener> listeners = new ArrayList<IOnPortObtainedListener>();

    private PluginServer() {
    }

    public synchronized static PluginServer getInstance() {
        if (instance == null) {
            instance = new PluginServer();
        }
        return instance;
    }

    public static void launch(GameInfo gameInfo) {
        GameInfoLauncher launcher = new GameInfoLauncher(gameInfo);
        launcher.start();
    }

    private static void notifyNoPlugin(String extLink) {
        PluginLog.error("--no plugin for ip:" + extLink);
        ServiceLocator.getCommandServer().send(extLink, 2, 1,
                new Object[] {-1, -1});
    }

    // Packs the pairs as "name"="value", entries in braces, RC4-encrypts and
    // Base64-encodes them and posts the result as the single "gamedata" field
    static void setEncryptedEntity(HttpPost post, List<BasicNameValuePair> params) throws Exception {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (BasicNameValuePair pair : params) {
            builder.append("\"").append(pair.getName()).append("\"");
            builder.append("=");
            builder.append("\"").append(pair.getValue()).append("\"");
            builder.append(",");
        }
        builder.append("}");

        byte[] encrypted = rc4Crypt(builder.toString().getBytes("UTF-8"), RC4_KEY);
        String gameData = Base64.encodeToString(encrypted, Base64.DEFAULT);

        List<BasicNameValuePair> formParams = new ArrayList<BasicNameValuePair>();
        formParams.add(new BasicNameValuePair("gamedata", gameData));
        post.setEntity(new UrlEncodedFormEntity(formParams));
    }

    private static byte[] rc4Crypt(byte[] inByteArray, String key) {

        byte keyBytes[] = key.getBytes();
        byte s_box[] = null;
        byte s_box2[] = null;
        int j, k, n, t;

        // initialize the s_box
        s_box = new byte[256];
        for (n = 0; n < 256; n++)
            s_box[n] = (byte) n;

        // without a key there is no s_box
        if (keyBytes == null || keyBytes.length == 0) {
            s_box = null;
        } else {
            j = k = 0;
            for (n = 0; n < 256; n++) {
                j = (j + (keyBytes[k] & 255) + (s_box[n] & 255)) & 255;

                // exchange s[n] and s[j]
                t = s_box[n];
                s_box[n] = s_box[j];
                s_box[j] = (byte) t;

                k = (k + 1) % keyBytes.length;
            }
        }

        s_box2 = new byte[inByteArray.length];
        j = k = n = 0;

        for (int i = 0; i < inByteArray.length; i++) {
            k = (k + 1) & 255;
            j = (j + (s_box[k] & 255)) & 255;

            // exchange s[k] and s[j]
            t = s_box[k];
            s_box[k] = s_box[j];
            s_box[j] = (byte) t;

            n = ((s_box[k] & 255) + (s_box[j] & 255)) & 255;
            s_box2[i] = (byte) (s_box[n] ^ inByteArray[i]);
        }

        return s_box2;
    }

    private void notifyPortObtained() {

        synchronized (this.listeners) {
            Iterator<IOnPortObtainedListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                iterator.next();
                PluginLog.info("--on port obtained success--");
            }
        }
    }

    public void init(Context context, int resId) {
        appContext = context;
        pluginResId = resId;
        instance.start();
        ServiceLocator.getCommandServer().addListener(this);
    }

    @Override
    public boolean onCommand(String extLink, int category, int key,
                             Object[] values) {

        boolean cmdRcv = false;

        switch (category) {
            case 2:
                switch (key) {
                    case 1:
                        PluginLog.info("--receiver client request, send plugin port--");
                        if (-1 != boundPort && -1 != pluginResId) {
                            try {
                                InputStream pluginStream = appContext.getResources().openRawResource(pluginResId);
                                long pluginSize;
                                try {
                                    pluginSize = pluginStream.available();
                                } finally {
                                    pluginStream.close();
                                }
                                ServiceLocator.getCommandServer().send(extLink, 2, 1,
                                        new Object[] {boundPort, pluginSize});
                            } catch (Resources.NotFoundException e) {
                                PluginServer.notifyNoPlugin(extLink);
                                PluginLog.error("--not found the plugin apk--");
                                e.printStackTrace();
                            } catch (IOException e) {
                                PluginServer.notifyNoPlugin(extLink);
                                PluginLog.error("--read plugin apk failed--");
                                e.printStackTrace();
                            }

                        } else {
                            PluginServer.notifyNoPlugin(extLink);
                        }
                        break;
                    default:
                        break;
                }
                cmdRcv = true;
                break;
        }

        return cmdRcv;
    }

    @Override
    public final void run() {
        if (null == appContext || -1 == pluginResId) {
            PluginLog.error("--plugin server init failed--");
        }
        ServerSocket serverSocket = null;
        int port = 1099;
        int i = 0;
        for (; i < 100; ++i) {
            try {
                serverSocket = new ServerSocket(port);
                notifyPortObtained();
                boundPort = port;
                break;
            } catch (IOException e) {
                ++port;
                PluginLog.info("--port is obtained, try another:" + (i + 1));
                e.printStackTrace();
            }
        }
        while (null != serverSocket) {
            try {
                Socket socket = serverSocket.accept();
                if (null != socket) {
                    new ServerThread(appContext, socket, pluginResId);
                } else {
                    break;
                }
            } catch (IOException e) {
                PluginLog.error("--new ServerThread failed--");
                e.printStackTrace();
                break;
            }
        }
    }
}
