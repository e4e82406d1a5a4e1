/*
 * Keeps a process-wide list of peer devices learned from text discovery messages and tells
 * listeners when a new one appears. The host sets the local device and calls start, which opens a
 * DiscoveryChannel with this object as its MessageListener and announces NOTIFY. onMessage adds or
 * refreshes devices on NOTIFY, answers a matching SEARCH and drops devices on BYEBYE. stop
 * announces BYEBYE, closes the channel and clears the singleton.
 */
package com.talrario.gamesdk.discovery;

import com.talrario.homesdk.Device;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Vector;

/**
 * 设备发现服务类
 */
public final class DeviceDiscovery implements MessageListener {
    /** 存储单例 */
    private static DeviceDiscovery instance;
    /** 传输类 */
    private DiscoveryChannel transport;
    /** 存储本地设备信息 */
    private Device localDevice;
    /** 存储发现的设备 */
    private Vector<Device> devices = new Vector<Device>();
    /** 存储监听器 */
    private Vector<DeviceListener> listeners =
            new Vector<DeviceListener>();

    /**
     * 获取单例，若为null则新建并返回
     * 
     * @return {@link DeviceDiscovery}
     */
    public static synchronized DeviceDiscovery getInstance() {
        if (instance == null) {
            instance = new DeviceDiscovery();
        }
        return instance;
    }

    /** 私有构造 */
    private DeviceDiscovery() {

    }

    /**
     * 获取本地设备
     * 
     * @return {@link Device}
     */
    public final Device getLocalDevice() {
        return localDevice;
    }

    /**
     * 根据ip查找设备
     * 
     * @param ip ip
     * @return {@link Device}
     */
    public final Device findDeviceByIp(String ip) {
        Device device = null;
        int size = devices.size();
        // Scans from the last entry back and returns the first case-insensitive IP match; an empty
        // list or no match returns null.
        while (size-- > 0) {
            device = devices.get(size);
            if (device.getIp().equalsIgnoreCase(ip)) {
                return device;
            }
        }
        return null;
    }

    /**
     * 增加发现结果监听器
     * 
     * @param listener {@link DeviceListener}
     */
    public final void addListener(DeviceListener listener) {
        listeners.add(listener);
    }


    /**
     * 根据设备uuid查找包含的设备
     * 
     * @param uuid uuid
     * @return {@link Device}
     */
    private Device findDeviceByUuid(String uuid) {
        Device device = null;
        int size = devices.size();
        while (size-- > 0) {
            device = devices.get(size);
            if (device.getUuid().equalsIgnoreCase(uuid)) {
                return device;
            }
        }
        return null;
    }

    /**
     * 设置本地设备
     * 
     * @param device {@link Device}
     */
    public final void setLocalDevice(Device device) {
        localDevice = device;
    }

    @Override
    public final void onMessage(String msg, String ip) {

        System.out.println("接收 : " + msg + "; from :" + ip);
        // localDevice must be set before messages arrive; datagrams from our own address are
        // dropped so this node never lists itself.
        if (ip.equalsIgnoreCase(localDevice.getIp())) {
            return;
        }
        // Tokens split on ':', '=' and ';'. For example "SEARCH:Type=GameClient" gives [SEARCH,
        // Type, GameClient], so the requested type is items[2]; in a key=value;key=value payload
        // the values fall on even indices.
        String[] items = msg.split(":|=|;");
        if (items[0].equalsIgnoreCase("NOTIFY")) {
            if (items.length < 13) {
                System.out.println("错误的组播消息");
                return;
            }

            // items[6] serves as the uuid; a known one only gets its heartbeat renewed, so
            // repeated announcements add no entry and notify nobody.
            Device device = findDeviceByUuid(items[6]);
            System.out.println("getDeviceForUuid : " + device);

            if (device == null) {
                // The address comes from the datagram, not the payload; items[10] and items[12]
                // must be decimal integers, or NumberFormatException escapes onMessage.
                device = new Device(items[2], items[4], items[6], ip, Integer.parseInt(items[10]), Integer.parseInt(items[12]));
                addDevice(device);
            } else {
                device.resetHeartbeat();
            }

        } else if (items[0].equalsIgnoreCase("SEARCH")) {
            if (items.length < 3) {
                System.out.println("错误的组播消息");
                return;
            }
            // Only searches for our own type, compared case-insensitively, are answered, directly
            // to the asker on port 19100.
            if (localDevice.getType().equalsIgnoreCase(items[2])) {
                UnicastSender reply = new UnicastSender(transport, buildNotifyMessage().getBytes(), new InetSocketAddress(ip, 19100));
                reply.start();
            }

        } else if (items[0].equalsIgnoreCase("BYEBYE")) {
            if (items.length < 7) {
                System.out.println("错误的组播消息");
                return;
            }
            // An unknown uuid gives null, which Vector.remove ignores.
            removeDevice(findDeviceByUuid(items[6]));

        }

    }

    /**
     * 增加组播推送设备至{@link #devices}，通知监听器
     * 
     * @param dev {@link Device}
     */
    private synchronized void addDevice(Device dev) {
        // The contains check prevents duplicate entries; listeners are called on the caller's
        // thread while this object's lock is held.
        if (!devices.contains(dev)) {
            devices.add(dev);
        }
        for (DeviceListener l : listeners) {
            l.onDeviceFound(dev);
        }
    }

    /**
     * 由{@link #devices}移除组播退出设备
     * 
     * @param dev {@link Device}
     */
    public final synchronized void removeDevice(Device dev) {

        devices.remove(dev);

        for (DeviceListener l : listeners) {

        }
    }

    /** 重置单例 */
    private synchronized static void resetInstance() {
        instance = null;
    }

    /**
     * 获取本地呈现发送组播数据
     * 
     * @return 组播数据
     */
    private String buildNotifyMessage() {
        return "NOTIFY:" + localDevice.toString();
    }

    /**
     * 搜索对应对方设备类型的设备
     */
    public final void sendSearch() {
        // A GameServer looks for GameClient; every other case, including no local device, looks
        // for GameServer; nothing is sent before start.
        if (localDevice != null
                && localDevice.getType().equalsIgnoreCase("GameServer")) {
            if (transport != null) {
                transport.send(buildSearchMessage("GameClient"));
            }
        } else {
            if (transport != null) {
                transport.send(buildSearchMessage("GameServer"));
            }
        }
    }

    /**
     * 启动服务
     */
    public final void start() {
        // Without a local device nothing opens and transport stays null, so sendSearch and stop
        // skip the network; an IOException is only printed.
        if (localDevice != null) {
            try {

                transport = new DiscoveryChannel(this);
                transport.send(buildNotifyMessage());

            } catch (IOException e) {
                System.out.println("err : " + e.toString());

            }
        }
    }


    /** 关闭服务 */
    public final void stop() {

        if (transport != null) {
            // BYEBYE goes out before the channel closes; resetInstance then lets getInstance build
            // a new object with no devices, listeners or local device.
            transport.send("BYEBYE:" + localDevice.toString());
            transport.close();
        }
        resetInstance();

    }


    private static String buildSearchMessage(String targetType) {
        return "SEARCH:Type=" + targetType;
    }


}
