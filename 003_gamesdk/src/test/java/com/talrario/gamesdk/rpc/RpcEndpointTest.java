package com.talrario.gamesdk.rpc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.homesdk.Device;

import org.junit.Test;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The command server and a phone on loopback: a TV command out, a phone packet in. */
public class RpcEndpointTest {

    @Test
    public void commandReachesKnownPhoneAndPhonePacketReachesListener() throws Exception {
        ServerSocket phone = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        DeviceDiscovery discovery = DeviceDiscovery.getInstance();
        discovery.setLocalDevice(new Device("GameServer", "tv", "tv1", "10.255.255.1", 0, 0));
        discovery.onMessage("NOTIFY:Type=GameClient;Name=ph;UUID=u1;IP=x;TcpPort="
                + phone.getLocalPort() + ";UdpPort=1", "127.0.0.1");
        RpcEndpoint tv = RpcEndpoint.getInstance();
        BlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
        tv.addListener((ip, type, cmd, args) -> received.add(new Object[]{ip, type, cmd, args}));
        try {
            // TV -> phone: approved {master, mode}, over the TCP connection the TV opens
            tv.schedule("127.0.0.1", 1, 3, Boolean.TRUE, 0);
            Socket out = phone.accept();
            out.setSoTimeout(5000);
            DataInputStream in = new DataInputStream(out.getInputStream());
            assertEquals(1, in.readByte());
            assertEquals(3, in.readByte());
            byte[] body = new byte[in.readInt() - 4];
            in.readFully(body);
            ByteBuffer args = ByteBuffer.wrap(body);
            assertEquals(2, args.get());
            assertEquals(Boolean.TRUE, Codec.decode(args));
            assertEquals(0, Codec.decode(args));

            // phone -> TV: game data {byte[]}, through the TV's command port
            ByteBuffer frame = ByteBuffer.allocate(64);
            frame.put((byte) 5).put((byte) 21).putInt(0).put((byte) 1);
            frame = Codec.encode(new byte[]{7, 8}, frame);
            frame.putInt(2, frame.position() - 2);
            Socket in2 = new Socket("127.0.0.1", tv.getTcpPort());
            in2.getOutputStream().write(frame.array(), 0, frame.position());
            Object[] got = received.poll(5, TimeUnit.SECONDS);
            assertEquals("127.0.0.1", got[0]);
            assertEquals(5, got[1]);
            assertEquals(21, got[2]);
            assertArrayEquals(new byte[]{7, 8}, (byte[]) ((Object[]) got[3])[0]);
            in2.close();
        } finally {
            tv.shutdown();
            phone.close();
        }
    }
}
