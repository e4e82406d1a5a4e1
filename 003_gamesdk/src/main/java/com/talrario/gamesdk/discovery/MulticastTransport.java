/*
 * Wraps the UDP sockets used for discovery. The constructor binds the sockets, joins the multicast
 * group and starts a ReceiveThread that hands each datagram, as text plus sender address, to the
 * MessageListener. send puts a string into the shared sendPacket and runs a SendThread that
 * transmits it to the group and then to the broadcast address, blocking until it finishes. close
 * stops the receive loop by closing its socket and releases the others.
 */
package com.talrario.gamesdk.discovery;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

/**
 * 通信类，封装了单播、组播发送数据，接收组播数据对外部的接口
 * 
 */
public final class MulticastTransport {
    /** 组播通信套接字，用于发送数据 */
    MulticastSocket multicastSocket = null;
    /** 组播通信套接字，用于接收数据 */
    private MulticastSocket multicastSocketLoopback = null;
    /** 单播通信套接字 */
    DatagramSocket unicastSocket = null;
    /** 单播通信套接字，用于发送广播数据 */
    DatagramSocket replySocket = null;
    /** 广播地址 */
    InetAddress broadcastAddress = null;
    /** 组播地址 */
    InetAddress multicastAddress = null;
    /** 组播消息缓冲区 */
    private byte[] receiveBuffer = new byte[548];
    /** 发送数据封装包 */
    DatagramPacket sendPacket = null;
    /** 接收数据封装包 */
    private DatagramPacket receivePacket;
    /** 组播消息监听器 */
    private MessageListener listener;
    /** 线程运作标识 */
    private boolean running = true;
    /** 发送报文共用锁，保证上一条消息发出后再写入下一条 */
    private final Object sendLock = new Object();

    /**
     * 创建通信实例
     * 
     * @param listener 组播消息监听器
     * @throws IOException IO异常
     */
    public MulticastTransport(MessageListener listener) throws IOException {
        // The ports are fixed, so a second instance on the same host fails here with an
        // IOException before any thread starts.
        unicastSocket = new DatagramSocket(19101);
        replySocket = new DatagramSocket(19102);
        multicastSocket = new MulticastSocket(19100);
        multicastSocket.setReuseAddress(true);

        broadcastAddress = InetAddress.getByName("255.255.255.255");
        multicastAddress = InetAddress.getByName("239.255.255.239");
        multicastSocket.joinGroup(multicastAddress);
        // In Java, true disables multicast loopback, so this socket's own sends should not come
        // back to this host; the platform may ignore the hint.
        multicastSocket.setLoopbackMode(true);
        // The packet starts empty and addressed to the group on port 19100; send replaces its data
        // and SendThread switches its address, but the port stays 19100.
        sendPacket = new DatagramPacket(new byte[] {}, 0, multicastAddress, 19100);

        receivePacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);

        // A second socket can bind the same port because MulticastSocket enables address reuse
        // before binding; only ReceiveThread reads from this one.
        multicastSocketLoopback = new MulticastSocket(19100);
        multicastSocketLoopback.setReuseAddress(true);
        multicastSocketLoopback.joinGroup(multicastAddress);
        multicastSocketLoopback.setLoopbackMode(true);
        this.listener = listener;

        new ReceiveThread().start();
    }

    /**
     * 接收组播消息进程类
     * 
     *
     */
    final class ReceiveThread extends Thread {
        @Override
        public final void run() {
            while (running) {
                try {
                    // Blocks until a datagram arrives; bytes beyond the 548-byte buffer are
                    // discarded, and the text is built from the received length with the platform
                    // charset.
                    multicastSocketLoopback.receive(receivePacket);
                    if (listener != null)
                        listener.onMessage(new String(receiveBuffer, 0, receivePacket.getLength()), receivePacket.getAddress()
                                .getHostAddress());


                } catch (SocketException e) {
                    // close() closes this socket, which makes the blocked receive throw
                    // SocketException; that is the normal way out of the loop.
                    break;
                } catch (IOException ioe) {
                    if (!multicastSocketLoopback.isClosed()) {
                        multicastSocketLoopback.close();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 关闭通信实例，移除组播并关闭套接字
     */
    public final synchronized void close() {
        running = false;
        if (multicastSocket != null && !multicastSocket.isClosed()) {
            try {
                multicastSocket.leaveGroup(multicastAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
            multicastSocket.close();
        }

        if (multicastSocketLoopback != null && !multicastSocketLoopback.isClosed()) {
            try {
                multicastSocketLoopback.leaveGroup(multicastAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
            multicastSocketLoopback.close();
        }

        if (unicastSocket != null && !unicastSocket.isClosed()) {
            unicastSocket.close();
        }

        if (replySocket != null && !replySocket.isClosed()) {
            replySocket.close();
        }
    }

    /**
     * 发送消息启动进程
     * 
     * @param msg 发送消息
     */
    public final void send(String msg) {
        byte[] sendByte = msg.getBytes();
        // The lock keeps one message in sendPacket at a time, and joining the SendThread holds it
        // until both datagrams are sent, so concurrent callers are serialized.
        synchronized (sendLock) {
            sendPacket.setData(sendByte);
            SendThread sender = new SendThread(this);
            sender.start();
            try {
                sender.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

}
