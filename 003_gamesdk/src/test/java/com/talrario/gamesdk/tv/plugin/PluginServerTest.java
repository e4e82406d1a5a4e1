package com.talrario.gamesdk.tv.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.example.tvgame.ExampleGameActivity;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.SdkTestSupport;
import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.gamesdk.rpc.RpcEndpoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.Socket;

import stubs.phone.StandInPhone;

/**
 * The example game starts the SDK with its controller plug-in (GameInfo.setPlugResId); the stand-in
 * phone (127.0.0.2) asks for it (2/1) and downloads its bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginServerTest {

    @Test
    public void phoneAsksForPluginAndReceivesItsBytes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkTestSupport.localSettings("127.0.0.1", SdkTestSupport.NO_SERVER);
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        StandInPhone phone = new StandInPhone("127.0.0.2", "ph", "u1");
        DeviceDiscovery.getInstance().onMessage(phone.notifyMessage(), "127.0.0.2");
        RpcEndpoint tv = RpcEndpoint.getInstance();
        try {
            phone.connect("127.0.0.1", tv.getTcpPort(), tv.getUdpPort());
            StandInPhone.Frame answer;
            int tries = 0;
            do { // the plug-in server may still be looking for its port: then it answers {-1, -1}
                phone.send(2, 1);
                answer = phone.await(2, 1, 5000);
                assertNotNull("the TV answers 2/1", answer);
            } while ((Integer) answer.args[0] == -1 && ++tries < 50 && sleep());
            int port = (Integer) answer.args[0];
            long size = (Long) answer.args[1];
            System.out.println("plug-in offered on port " + port + ", " + size + " bytes");

            byte[] expected;
            try (InputStream raw = context.getResources().openRawResource(R.raw.example_plugin)) {
                expected = raw.readAllBytes();
            }
            assertEquals(expected.length, size);
            try (Socket download = new Socket("127.0.0.1", port)) {
                download.setSoTimeout(5000);
                byte[] got = new byte[(int) size];
                DataInputStream in = new DataInputStream(download.getInputStream());
                in.readFully(got);
                assertArrayEquals(expected, got);
                assertEquals("the stream ends after the plug-in", -1, in.read());
            }
        } finally {
            tv.shutdown();
            phone.close();
        }
    }

    private static boolean sleep() throws InterruptedException {
        Thread.sleep(100);
        return true;
    }
}
