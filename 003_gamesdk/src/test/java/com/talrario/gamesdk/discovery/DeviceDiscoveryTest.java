package com.talrario.gamesdk.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.talrario.homesdk.Device;

import org.junit.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Discovery with its group and broadcast addresses pointed at loopback; the phone is 127.0.0.2. */
public class DeviceDiscoveryTest {

    @Test
    public void phoneAnnouncementIsFoundItsSearchAnsweredAndItsByebyeRemovesIt() throws Exception {
        System.setProperty("gamesdk.discovery.group", "127.0.0.1");
        System.setProperty("gamesdk.discovery.broadcast", "127.0.0.1");
        DeviceDiscovery tv = DeviceDiscovery.getInstance();
        tv.setLocalDevice(new Device("GameServer", "tv", "tv1", "127.0.0.1", 8042, 9042));
        BlockingQueue<Device> found = new LinkedBlockingQueue<Device>();
        tv.addListener(found::add);
        tv.start();
        DatagramSocket phone = new DatagramSocket(null);
        phone.setReuseAddress(true);
        phone.bind(new InetSocketAddress("127.0.0.2", 19100));
        phone.setSoTimeout(5000);
        InetAddress tvAddress = InetAddress.getByName("127.0.0.1");
        try {
            byte[] notify = "NOTIFY:Type=GameClient;Name=ph;UUID=u1;IP=x;TcpPort=7001;UdpPort=7002".getBytes();
            phone.send(new DatagramPacket(notify, notify.length, tvAddress, 19100));
            Device device = found.poll(5, TimeUnit.SECONDS);
            assertEquals("127.0.0.2", device.getIp());
            assertEquals(7001, device.getTcpPort());
            assertSame(device, tv.findDeviceByIp("127.0.0.2"));

            byte[] search = "SEARCH:Type=GameServer".getBytes();
            phone.send(new DatagramPacket(search, search.length, tvAddress, 19100));
            DatagramPacket reply = new DatagramPacket(new byte[548], 548);
            phone.receive(reply);
            assertEquals("NOTIFY:Type=GameServer;Name=tv;UUID=tv1;IP=127.0.0.1;TcpPort=8042;UdpPort=9042",
                    new String(reply.getData(), 0, reply.getLength()));

            byte[] bye = "BYEBYE:Type=GameClient;Name=ph;UUID=u1;IP=x;TcpPort=7001;UdpPort=7002".getBytes();
            phone.send(new DatagramPacket(bye, bye.length, tvAddress, 19100));
            for (int i = 0; i < 500 && tv.findDeviceByIp("127.0.0.2") != null; i++) {
                Thread.sleep(10);
            }
            assertNull(tv.findDeviceByIp("127.0.0.2"));
        } finally {
            tv.stop();
            phone.close();
        }
    }

    @Test
    public void stoppingADiscoveryThatWasNeverStartedReleasesIt() {
        DeviceDiscovery tv = DeviceDiscovery.getInstance();
        tv.setLocalDevice(new Device("GameServer", "tv", "tv1", "127.0.0.1", 8042, 9042));
        tv.stop();
        assertNotSame(tv, DeviceDiscovery.getInstance());
    }
}
