/*
 * Receives datagrams on a fixed port with one socket and sends with a second socket on a free
 * local port. run loops until shutdown, feeding each datagram into TcpConnection.dispatchPackets
 * with one assembly buffer, so datagrams use the TCP frame layout and reach the same RpcEndpoint
 * listeners. sendMessage builds a frame in a shared buffer and sendPacket finds the destination's
 * UDP port through DeviceDiscovery. The constructor does not call start().
 */
package com.talrario.gamesdk.rpc;

import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.homesdk.Device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 本服务负责接收目的地址为本机的UDP包，并且发送到其它地址。
 *
 */
public final class UdpEndpoint extends Thread
{
	/**
	 * Shared by every sendMessage call, which is synchronized so one frame is built at a time.
	 */
	private ByteBuffer sendBuffer = ByteBuffer.allocate(1024 * 20);
	/**
	 * Looked up by destination address before asking DeviceDiscovery; cleared on shutdown.
	 */
	private HashMap<String, DatagramPacket> packetCache = new HashMap<String, DatagramPacket>();

	private RpcEndpoint handler;
	private DatagramSocket receiveSocket;	// 用于接收UDP数据包的Socket
	private DatagramSocket sendSocket;		// 用于发送UDP数据包的Socket
	private DatagramPacket receivePacket;	// 接收UDP数据包

	/**
	 * 创建一个UDP服务
	 * @param udpPort 接收UDP数据包的端口
	 * @param handler 分发收到的数据包的服务端
	 * @throws SocketException 无法打开Socket
	 */
	UdpEndpoint(int udpPort, RpcEndpoint handler) throws SocketException
	{
		// Fails with SocketException if udpPort is already bound; the send socket takes any free
		// local port.
		this.receiveSocket = new DatagramSocket(udpPort);
		this.sendSocket = new DatagramSocket();

		byte[] b = new byte[8192];
		// Datagrams longer than 8192 bytes are cut to this buffer's size on receive.
		this.receivePacket = new DatagramPacket(b, b.length);
		this.receivePacket.setPort(udpPort);

		this.handler = handler;
	}

	private boolean sendPacket(String dest, ByteBuffer buf)
	{
		try
		{
			DatagramPacket packet = packetCache.get(dest);
			if(packet == null)
			{
				Device d = DeviceDiscovery.getInstance().findDeviceByIp(dest);
				if(d == null)
				{
					return false;
				}

				// The port comes from the target device, not from this endpoint's udpPort; the
				// 8192-byte array is replaced by setData before sending.
				packet = new DatagramPacket(new byte[8192], 8192,
						new InetSocketAddress(dest, d.getUdpPort()));
			}

            // Offset is the position and length the limit; after flip the position is 0, so the
            // whole frame is sent.
            packet.setData(buf.array(), buf.position(), buf.limit());
            sendSocket.send(packet);

            return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return false;
	}

	private volatile boolean running = true;

	public final void shutdown()
	{
		// Closing receiveSocket makes a blocked receive throw SocketException; run prints it,
		// sleeps, sees running false and exits.
		running = false;
		packetCache.clear();
		receiveSocket.close();
		sendSocket.close();
	}

	/**
	 * 发送UDP数据包
	 * @param dest  目的地址
	 * @param args 参数
	 */
    public final synchronized void sendMessage(String dest, Object... args)
	{
		// Same layout as TcpConnection.sendMessage, except that type and reqid are fixed at 5 and
		// 1 for every datagram; with no arguments the frame is 7 bytes with dataLen 5.
		sendBuffer.clear();
		sendBuffer.put((byte) 5);	// 消息类型
		sendBuffer.put((byte) 0x01);	// sequence
		int lenpos = sendBuffer.position();	// 记录数据长度放置的位置
		sendBuffer.putInt(0);
		if(args != null)
		{
			sendBuffer.put((byte) args.length);	// 参数的个数
			for(Object arg : args)
			{
				sendBuffer = Codec.encode(arg, sendBuffer);	// 参数的内容

			}
		}
		else
		{
			sendBuffer.put((byte) 0);	// 没有参数
		}

		int dataLen = sendBuffer.position() - lenpos;
		if(dataLen == 0)
		{
			dataLen = -1;
		}
		sendBuffer.putInt(lenpos, dataLen);	// 记录数据长度（跳过类型和序号共2字节）
		sendBuffer.flip();

		// The boolean result is dropped, so callers get no sign that the destination was unknown
		// or the send failed.
		sendPacket(dest, sendBuffer);
	}

    @Override
    public final void run()
	{
		// One assembly buffer serves datagrams from all senders; it starts at 10 KB and is
		// replaced whenever dispatchPackets returns a larger one.
		ByteBuffer packet = ByteBuffer.allocate(1024 * 10);

		while (running)
		{
			try
			{
				receiveSocket.receive(receivePacket);

				// Empty datagrams are skipped.
				if(receivePacket.getLength() > 0)
				{
					try
					{
						// 解析收到的包
						packet = TcpConnection.dispatchPackets(receivePacket.getAddress().getHostAddress(),
								receivePacket.getData(), receivePacket.getLength(), packet, handler);
					}
					catch (Exception e)
					{
						// A malformed frame drops all buffered bytes and the loop keeps running,
						// whereas on TCP the same error ends the connection.
						packet.clear();
						e.printStackTrace();
					}
				}
			}
			catch (SocketException e)
			{
				// Receive errors do not stop the loop; only running set to false by shutdown does.
				e.printStackTrace();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}

			try
			{
				Thread.sleep(1);	// 1ms
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		receiveSocket.close();
	}
}
