package com.talrario.gamesdk.rpc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.homesdk.Device;

import org.junit.Test;

import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.phone.StandInPhone;

/** The command server and the stand-in phone (127.0.0.2) on loopback: game data out (TCP, UDP), bad frames and a good one in. */
public class RpcEndpointTest {

    @Test
    public void gameDataReachesPhoneAndBadFrameEndsOnlyItsConnection() throws Exception {
        StandInPhone phone = new StandInPhone("127.0.0.2", "ph", "u1");
        DeviceDiscovery discovery = DeviceDiscovery.getInstance();
        discovery.setLocalDevice(new Device("GameServer", "tv", "tv1", "10.255.255.1", 0, 0));
        discovery.onMessage(phone.notifyMessage(), "127.0.0.2");
        RpcEndpoint tv = RpcEndpoint.getInstance();
        BlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
        tv.addListener((ip, type, cmd, args) -> received.add(new Object[]{ip, type, cmd, args}));
        try {
            // TV -> phone: game data 5/1 {byte[]} as TvHomeSDK.sendData sends it, over the TCP connection the TV opens
            tv.schedule("127.0.0.2", 5, 1, new Object[]{new byte[]{7, 8}});
            assertArrayEquals(new byte[]{7, 8}, (byte[]) phone.await(5, 1, 5000).args[0]);
            // and over UDP as TvHomeSDK.sendUdupData sends it
            tv.send("127.0.0.2", new Object[]{new byte[]{6}});
            assertArrayEquals(new byte[]{6}, (byte[]) phone.await(5, 1, 5000).args[0]);

            // a frame whose length (1) is under that of its own fields closes its connection only
            Socket bad = new Socket("127.0.0.1", tv.getTcpPort(), InetAddress.getByName("127.0.0.2"), 0);
            bad.setSoTimeout(5000);
            bad.getOutputStream().write(new byte[]{5, 21, 0, 0, 0, 1, 0});
            assertEquals(-1, bad.getInputStream().read());
            // so does one holding an object of a class the TV lacks, and it is not handed on
            byte[] name = "com.talrario.gamesdk.NoSuchBean".getBytes("UTF-8");
            ByteBuffer frame = ByteBuffer.allocate(64).put((byte) 5).put((byte) 21).putInt(0).put((byte) 1)
                    .put((byte) 15).putInt(0).put((byte) 5).putInt(name.length).put(name).putInt(0);
            frame.putInt(2, frame.position() - 2);
            Socket unknown = new Socket("127.0.0.1", tv.getTcpPort(), InetAddress.getByName("127.0.0.2"), 0);
            unknown.setSoTimeout(5000);
            unknown.getOutputStream().write(frame.array(), 0, frame.position());
            assertEquals(-1, unknown.getInputStream().read());

            // phone -> TV: game data 5/21 {byte[]} through the TV's command port, still served
            phone.connect("127.0.0.1", tv.getTcpPort(), tv.getUdpPort());
            phone.sendData(new byte[]{9});
            Object[] got = received.poll(5, TimeUnit.SECONDS);
            assertEquals("127.0.0.2", got[0]);
            assertEquals(5, got[1]);
            assertEquals(21, got[2]);
            assertArrayEquals(new byte[]{9}, (byte[]) ((Object[]) got[3])[0]);
        } finally {
            tv.shutdown();
            phone.close();
        }
    }

    @Test
    public void frameSplitInsideItsHeaderStillArrives() throws Exception {
        RpcEndpoint tv = RpcEndpoint.getInstance();
        BlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
        tv.addListener((ip, type, cmd, args) -> received.add(new Object[]{ip, type, cmd, args}));
        try (Socket phone = new Socket("127.0.0.1", tv.getTcpPort(), InetAddress.getByName("127.0.0.2"), 0)) {
            // game data 5/21 {byte[]{9}} as a phone frames it, its first 3 bytes written alone, the rest after a pause
            byte[] frame = {5, 21, 0, 0, 0, 11, 1, 6, 0, 0, 0, 1, 9};
            phone.setTcpNoDelay(true);
            phone.getOutputStream().write(frame, 0, 3);
            Thread.sleep(300);
            phone.getOutputStream().write(frame, 3, frame.length - 3);
            Object[] got = received.poll(5, TimeUnit.SECONDS);
            assertNotNull("split frame not delivered", got);
            assertEquals(21, got[2]);
            assertArrayEquals(new byte[]{9}, (byte[]) ((Object[]) got[3])[0]);
        } finally {
            tv.shutdown();
        }
    }
}
