/*
 * Runs the RPC transport as a lazily created singleton. Construction binds a TCP server socket and
 * a UdpEndpoint, each on the first free port counting up from its default, and starts both.
 * schedule queues a SendTask on one Timer thread, which reuses or opens a TcpConnection from the
 * shared connections map, while send goes over UDP at once. shutdown closes all of this and clears
 * the singleton.
 */
package com.talrario.gamesdk.rpc;

import com.talrario.homesdk.Device;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.Vector;

/**
 * Rpc调用类，使用单播传输消息
 * 
 *
 */
public final class RpcEndpoint {
    /**
     * 单例变量
     */
    private static RpcEndpoint instance;
    /**
     * 服务套接字
     */
    ServerSocket serverSocket;
    /**
     * udp调用类实例
     */
    private UdpEndpoint messageSender;
    /**
     * tcp服务端口
     */
    private int tcpPort = 8042;
    /**
     * udp服务端口
     */
    private int udpPort = 9042;
    /**
     * 服务监听器
     */
    Vector<ConnectionListener> listeners =
            new Vector<ConnectionListener>();
    /**
     * 存储连接集合，接收、定时器与连接线程共用
     */
    Map<String, TcpConnection> connections =
            Collections.synchronizedMap(new HashMap<String, TcpConnection>());
    /**
     * 定时器类<br>
     * 用于在后台线程中连接服务并发送数据
     */
    private Timer timer = new Timer("ConnectServer SEND Thread");

    /**
     * 获取单例对象，若不存在则创建一个新的实例并返回
     * 
     * @return {@link RpcEndpoint}实例
     */
    public static RpcEndpoint getInstance() {
        if (instance == null) {
            instance = new RpcEndpoint();
        }
        return instance;
    }

    /**
     * 私有构造<br>
     * 启动内部服务
     */
    private RpcEndpoint() {

        startServers();
    }

    /**
     * 启动服务，包含TCP\UDP<br>
     * 如果启动失败，则自动生成更大的端口号继续启动<br>
     * 当前最多尝试1000次
     */
    private void startServers() {
        int countTcp = 0;
        // Tries up to 1000 ports: if 8042 and 8043 are taken, 8044 is bound, and tcpPort keeps
        // that value for getTcpPort.
        while (countTcp < 1000) {
            try {
                serverSocket = new ServerSocket(tcpPort);
            } catch (IOException e) {
                tcpPort++;
                e.printStackTrace();
                countTcp++;
                continue;
            }
            break;
        }

        // Create a new thread object
        TcpServerThread serverThread = new TcpServerThread(this, "TCP Server Thread");
        serverThread.start();

        int countUdp = 0;
        while (countUdp < 1000) {
            try {
                // A failure in either the constructor or start moves on to the next UDP port in
                // the same way.
                messageSender = new UdpEndpoint(udpPort, this);
                messageSender.start();
            } catch (IOException e) {
                udpPort++;
                e.printStackTrace();
                countUdp++;
                continue;
            }
            break;
        }


    }

    /**
     * 连接设备
     * 
     * @param device 设备
     * @return tcp连接
     * @throws IOException
     */
    public final TcpConnection connect(Device device)
            throws IOException {

        TcpConnection connection = null;
        if (connections != null) {
            // An existing connection for the device's IP is reused. A new one is returned without
            // being stored here; SendTask puts it into connections.
            connection = connections.get(device.getIp());
        }
        if (connection == null) {
            connection =
                    new TcpConnection(new Socket(device.getIp(), device
                            .getTcpPort()), this);
        }
        return connection;
    }

    /**
     * 增加服务监听器
     * 
     * @param l 监听器
     */
    public final void addListener(ConnectionListener l) {
        listeners.add(l);
    }

    /**
     * 移除ip对应连接
     * 
     * @param ip 移除连接ip
     */
    protected final void removeConnection(String ip) {
        connections.remove(ip);
    }

    /**
     * 通过定时器线程向目标host发送数据<br>
     * 发送类型sendType，发送标识sendFlags，参数可变args[]，目标host
     */
    public final void schedule(String host, int sendType, int sendFlags, Object... args) {
        // Delay 0 runs the task as soon as the single Timer thread is free, so scheduled sends run
        // one at a time in submission order and the caller never waits, even while a connection is
        // being opened.
        timer.schedule(new SendTask(this, host, sendType, sendFlags, args), 0);
    }


    /**
     * 使用udp发送args[]至host
     * 
     * @param args 参数
     */
    public final void send(String host, Object... args) {
        messageSender.sendMessage(host, args);

    }

    /**
     * 获取监听器
     * 
     * @return 监听器
     */
    public final Vector<ConnectionListener> getListeners() {
        return listeners;
    }

    /**
     * 获取TCP端口
     * 
     * @return tcp端口
     */
    public final int getTcpPort() {
        return tcpPort;
    }

    /**
     * 获取udp端口
     * 
     * @return udp端口
     */
    public final int getUdpPort() {
        return udpPort;
    }

    /**
     * 关闭连接，解除内部监听器
     */
    public final void shutdown() {
        Iterator<Map.Entry<String, TcpConnection>> iter;
        // A synchronized map must be locked while it is copied; shutting connections down from the
        // copy, outside the lock, lets them leave the live map meanwhile without a
        // ConcurrentModificationException.
        synchronized (connections) {
            iter = new HashMap<String, TcpConnection>(connections).entrySet().iterator();
        }
        while (iter.hasNext()) {
            Map.Entry<String, TcpConnection> entry = iter.next();
            entry.getValue().shutdown();
        }
        connections.clear();

        messageSender.shutdown();
        // After cancel the Timer accepts no tasks; clearing instance below makes a later
        // getInstance build a new endpoint with its own timer and sockets.
        timer.cancel();
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        instance = null;
    }

}
