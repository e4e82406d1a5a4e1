/*
 * Serves a plugin APK, stored as a raw resource, to clients on the local network and tells them
 * where to fetch it. getInstance creates the single object, and setup stores the context and
 * resource id as statics, starts the thread and registers it with the command server. run binds
 * the first free port and hands each accepted socket to a PluginStreamThread, which streams the
 * resource. When a client asks through the command server, handle replies with the bound port and
 * the resource size, or with -1 values when either is unavailable.
 */
package com.talrario.gamesdk.tv.plugin;

import android.content.Context;
import android.content.res.Resources;

import com.talrario.gamesdk.rpc.ConnectionListener;
import com.talrario.gamesdk.tv.ServiceLocator;
import com.talrario.homesdk.GameInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;

public final class PluginServer extends Thread implements ConnectionListener {

    /**
     * Lazily created by getInstance; setup calls start on it, so getInstance must be called before
     * setup.
     */
    private static PluginServer instance;
    ArrayList portListeners;
    static Context context;
    /**
     * -1 means no resource configured; handle checks it before advertising a port.
     */
    private static int pluginResId = -1;
    /**
     * -1 until run binds a port; it stays -1 if binding fails.
     */
    private static int serverPort = -1;
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private PluginServer() {
        this.portListeners = new ArrayList();
    }

    public static synchronized PluginServer getInstance() {

        if (instance == null) {
            instance = new PluginServer();
        }
        return instance;
    }

    /**
     * Each call starts a new GameTraceReporter thread and returns at once.
     */
    public static void reportGame(GameInfo gameInfo) {
        new GameTraceReporter(gameInfo).start();
    }

    private static void sendNoPlugin(String ip) {
        PluginManager.logError("--no plugin for ip:" + ip);
        // Replies with type 2, handle type 1 and -1 for both port and size, the same sentinel used
        // by serverPort and pluginResId.
        ServiceLocator.getCommandServer().schedule(ip, 2, 1, -1, -1);
    }

    /**
     * RC4 stream cipher. The first loop builds the 256-byte state from the key, and the second
     * generates one keystream byte per input byte and XORs it in. Applying it twice with the same
     * key therefore restores the data. The output has the same length as data, and the key is
     * converted with the platform default charset.
     */
    static byte[] rc4Transform(byte[] data, String key) {
        byte[] keyBytes = key.getBytes();

        int k = 0;
        int j = 0;
        byte[] sbox = null;

        sbox = new byte[256];
        for (int i = 0; i < 256; i++) {
            sbox[i] = (byte) i;
        }


        j = 0;

        if (keyBytes != null && keyBytes.length != 0) {
            // Key scheduling walks the key cyclically: with a 3-byte key, i = 0, 1, 2, 3 use
            // key[0], key[1], key[2], key[0], because k is reduced modulo the key length after
            // each increment.
            for (int i = 0; i < 256; i++) {
                int s = sbox[i] & 0xff;

                int keyPos = k;
                k = k + 1;
                keyPos = keyBytes[keyPos] & 0xff;

                j = (keyPos + s + j) & 0xff;
                byte b = sbox[i];
                byte b1 = sbox[j];
                sbox[i] = b1;
                sbox[j] = b;

                k %= keyBytes.length;
            }
        } else {
            // An empty key leaves sbox null, so non-empty data throws NullPointerException below;
            // empty data still returns an empty array.
            sbox = null;
        }

        k = 0;
        j = 0;

        byte[] output = new byte[data.length];

        // k is incremented before use, so the first byte uses index 1; & 0xff keeps both indices
        // in 0..255 and reads the signed bytes as unsigned.
        for (int i = 0; i < data.length; i++) {
            k += 1;
            k &= 0xff;
            j = (j + (sbox[k] & 0xff)) & 0xff;
            byte b = sbox[k];
            byte b1 = sbox[j];
            sbox[k] = b1;
            sbox[j] = b;
            byte temp = sbox[((sbox[k] & 0xff) + (sbox[j] & 0xff)) & 0xff];

            int sp = i;
            output[sp] = (byte) (data[sp] ^ temp);
        }

        return output;
    }

    private void notifyPortObtained() {
        synchronized (this.portListeners) {
            Iterator iterator = this.portListeners.iterator();
            while ((iterator.hasNext())) {
                iterator.next();
                PluginManager.log("--on port obtained success--");
            }
        }
    }

    /**
     * A second call would start an already started thread, which Thread rejects with
     * IllegalThreadStateException.
     */
    public final void setup(Context context, int pluginResId) {
        PluginServer.context = context;
        PluginServer.pluginResId = pluginResId;
        instance.start();
        // Registered right after start, so a request can arrive before the port is bound; handle
        // then sends the no-plugin reply because serverPort is still -1.
        ServiceLocator.getCommandServer().addListener(this);
    }

    @Override
    public final boolean handle(String ip, int type, int handleType, Object[] data) {
        boolean handled = true;

        // Only type 2 is claimed and every other type returns false; within it only handle type 1
        // does work, though other handle types still return true.
        switch (type) {
            case 2:

                switch (handleType) {
                    case 1:

                        PluginManager.log("--receiver client request, send plugin port--");
                        if (serverPort == -1 || pluginResId == -1) {
                            sendNoPlugin(ip);
                            break;
                        }
                        try {
                            InputStream pluginStream = context.getResources()
                                    .openRawResource(pluginResId);
                            long plugsize;
                            try {
                                // available() gives the byte count readable without blocking, used
                                // here as the plugin size; the stream is closed in finally even if
                                // this throws.
                                plugsize = pluginStream.available();
                            } finally {
                                pluginStream.close();
                            }
                            // The reply carries the bound port and the measured size.
                            ServiceLocator.getCommandServer().schedule(ip, 2, 1,
                                    serverPort, plugsize);

                        } catch (Resources.NotFoundException notFoundException) {
                            sendNoPlugin(ip);
                            PluginManager.logError("--not found the plugin apk--");
                            notFoundException.printStackTrace();

                        } catch (IOException ioException) {
                            sendNoPlugin(ip);
                            PluginManager.logError("--read plugin apk failed--");
                            ioException.printStackTrace();

                        }
                        break;

                    default:
                        break;
                }
                break;

            default:
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    public final void run() {
        // Missing setup values are only logged, and binding proceeds regardless.
        if (context == null || -1 == pluginResId) {
            PluginManager.logError("--plugin server init failed--");
        }

        // try up to 100 consecutive ports starting at 1099
        int port = 1099;
        // If all ports from 1099 to 1198 fail, serverSocket stays null, the accept loop is
        // skipped, the thread ends and serverPort remains -1.
        ServerSocket serverSocket = null;
        for (int i = 0; i < 100; i++) {
            try {
                serverSocket = new ServerSocket(port);

                notifyPortObtained();
                // Set only after a successful bind, so handle never advertises a port that was not
                // obtained.
                serverPort = port;
                break;
            } catch (IOException ioException) {
                port++;
                PluginManager.log("--port is obtained, try another:" + (i + 1));
                ioException.printStackTrace();
            }
        }

        while (serverSocket != null) {
            try {
                Socket socket = serverSocket.accept();
                if (socket != null) {
                    // The constructor starts the thread itself, so no reference is kept and the
                    // loop returns to accept the next client.
                    new PluginStreamThread(context, socket, pluginResId);
                } else {
                    return;
                }
            } catch (IOException ioException) {
                PluginManager.logError("--new ServerThread failed--");
                ioException.printStackTrace();
                // An accept failure ends the loop and the thread, while serverPort keeps its
                // value.
                break;
            }
        }


    }
}
