/*
 * Sends one report per started thread to a statistics endpoint, describing the running game, off
 * the caller's thread. run gathers the game name and control ids, the device MAC address, the host
 * package name and the device brand and model. It flattens them into one text record, encrypts it
 * with PluginServer.rc4Transform, Base64-encodes it and posts it as a single form field. It reads
 * PluginServer.context, so PluginServer.setup should have run first.
 */
package com.talrario.gamesdk.tv.plugin;

import android.os.Build;
import android.util.Base64;

import com.talrario.gamesdk.game.TvHomeSDK;
import com.talrario.homesdk.GameInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class GameTraceReporter extends Thread {
    private final GameInfo gameInfo;

    GameTraceReporter(GameInfo info) {
        this.gameInfo = info;
    }

    @Override
    public final void run() {
        // A null GameInfo makes the thread exit without any network traffic.
        if (this.gameInfo != null) {
            try {
                HttpPost post = new HttpPost("http://stats.example/trace/game");
                String brand = Build.BRAND;
                String model = Build.MODEL;
                List<NameValuePair> datalist = new ArrayList<>();
                datalist.add(new BasicNameValuePair("gamename", this.gameInfo.getGameName()));

                String macAddr = TvHomeSDK.getMacAddr();
                datalist.add(new BasicNameValuePair("mac", macAddr));
                datalist.add(new BasicNameValuePair("gamectrlId", this.gameInfo.getGameCtrlId() + ""));
                datalist.add(new BasicNameValuePair("gamemainctrlid", this.gameInfo.getGameMainCtrlId() + ""));
                datalist.add(new BasicNameValuePair("gamepackagename", PluginServer.context.getPackageName()));
                datalist.add(new BasicNameValuePair("brand", brand));
                datalist.add(new BasicNameValuePair("model", model));

                // Each pair becomes "name"="value" followed by a comma, so two pairs a=1 and b=2
                // give {"a"="1","b"="2",}, with a comma before the closing brace.
                StringBuilder strdata = new StringBuilder();
                strdata.append("{");
                for (NameValuePair data : datalist) {
                    strdata.append("\"").append(data.getName()).append("\"")
                            .append("=").append("\"").append(data.getValue()).append("\"").append(",");
                }
                strdata.append("}");

                byte[] encryptByte = PluginServer.rc4Transform(strdata.toString()
                        .getBytes("UTF-8"), "RC4_KEY_PLACEHOLDER");
                // Flag 0 is Base64.DEFAULT, which wraps output lines; UrlEncodedFormEntity then
                // percent-encodes the newlines and the '+' and '/' characters.
                String encryptData = Base64.encodeToString(encryptByte, 0);
                List<NameValuePair> encryptList = new ArrayList<>();
                encryptList.add(new BasicNameValuePair("gamedata", encryptData));
                post.setEntity(new UrlEncodedFormEntity(encryptList));
                DefaultHttpClient client = new DefaultHttpClient();
                // The finally shuts the connection manager down whether or not execute throws,
                // releasing the client's connections; the response is not read.
                try {
                    client.execute(post);
                } finally {
                    client.getConnectionManager().shutdown();
                }
            } catch (Exception e) {
                // Any failure, including a missing context or a network error, is only printed;
                // the report is dropped with no retry.
                e.printStackTrace();
            }
        }
    }
}
