/*
 * Serves one TCP socket on its own thread: the constructor starts it at once, run reads up to 8192
 * bytes at a time and hands them to dispatchPackets, which reassembles frames and passes each
 * decoded message to every listener of the RpcEndpoint. A frame is a type byte, a request id byte,
 * a 4-byte big-endian length counted from the length field itself, an argument count byte and that
 * many Codec-encoded values. sendMessage writes the same layout from a reused buffer, and
 * dispatchPackets is static so UdpEndpoint shares it. When reading ends, the connection removes
 * itself from the handler by remote address and closes the socket.
 */
package com.talrario.gamesdk.rpc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Vector;

public final class TcpConnection extends Thread
{
	private RpcEndpoint handler;

	private Socket socket;			// TCP Socket
	private String remoteAddress;
	private InputStream input;		// socket的输入
	private OutputStream output;	// socket的输出

	private volatile boolean running = true;	// 控制服务线程的运行状态
	private ByteBuffer writeBuffer = ByteBuffer.allocate(1024 * 20);

	/**
	 * All fields are assigned before start(), so run sees the streams and handler; a socket
	 * without a connected address or streams fails here before any thread starts.
	 */
	public TcpConnection(Socket socket, RpcEndpoint handler)
			throws IOException
	{
		this.handler = handler;
		this.socket = socket;
		this.remoteAddress = socket.getInetAddress().getHostAddress();
		this.input = socket.getInputStream();
		this.output = socket.getOutputStream();
		start();
	}

	/**
	 * 解析收到的数据包
	 *
	 * @param data   数据包的字节序列
	 * @param len    有效字节len
	 * @param buf    输入缓存区（上次剩下的没有处理完）
	 * @param handler  分发数据包的服务端，其监听者接收解析出的消息
	 * @param host	 发送方的Host地址
	 * @return 输出缓存区
	 */
	final static protected ByteBuffer dispatchPackets(String host, byte[] data, int len, ByteBuffer buf,
			RpcEndpoint handler)
	{
		// Grows the buffer when the new bytes do not fit, keeping what is stored: with capacity
		// 8192 holding 8000 bytes and len 500, only 192 bytes remain, so a new buffer of 8692 gets
		// the 8000 bytes and room for 692 more.
		if(len > buf.remaining())
		{
			ByteBuffer newBuf = ByteBuffer.allocate(buf.limit() + len);
			buf.flip();
			newBuf.put(buf);
			buf = newBuf;
		}

		// A negative len adds nothing, but leftover bytes are still parsed.
		if(len >= 0)
		{
			buf.put(data, 0, len);	// 将本次有效数据添加到缓存区
		}
		// Switches to reading from the start of the stored bytes; the buffer is in write mode on
		// entry and on every return.
		buf.flip();

		while(buf.hasRemaining())
		{
			// Seven bytes is the smallest frame: type, reqid, 4-byte length and argument count; a
			// shorter tail is moved to the front to wait for more bytes.
			if(buf.remaining() < 7)	// 包头不完整，等待下一包
			{
				buf.compact();
				break;
			}
			int type = buf.get() & 0xff;
			int reqid = buf.get() & 0xff;
			int dataPos = buf.position();

			int dataLen = buf.getInt();
			// Five is the length field plus the count byte. The upper bound keeps dataPos +
			// dataLen from overflowing; the exception leaves this method, which ends a TCP
			// connection and clears the UDP buffer.
			if(dataLen < 5 || dataLen > Integer.MAX_VALUE - dataPos)	// 长度至少包括长度字段和参数个数
			{
				throw new IllegalStateException("invalid packet length: " + dataLen);
			}
			int argc = buf.get() & 0xff;

			// For a frame with dataLen 9, dataPos is 2 and the frame ends at 11; with only 8 bytes
			// stored, the partial frame from its type byte onward is copied into a buffer twice
			// the current limit and kept for the next call.
			if(dataPos + dataLen > buf.limit())	// 数据不够了，等待下一包
			{
				ByteBuffer newb = ByteBuffer.allocate(buf.limit() * 2);
				buf.position(dataPos - 2);	// 包括type和reqid
				newb.put(buf);
				buf = newb;
				break;
			}

			Object[] args = new Object[argc];
			for(int i = 0; i < args.length; i ++)
			{
				args[i] = Codec.decode(buf);
			}
			// Arguments that decode past the declared end mean the frame is malformed.
			if(buf.position() > dataPos + dataLen)
			{
				throw new IllegalStateException("packet arguments exceed length: " + dataLen);
			}

			Vector<ConnectionListener> listeners = handler.getListeners();
			// Listeners run on this reading thread from last to first; an exception from one is
			// printed and the others still get the message.
			for(int i = listeners.size(); i > 0;)
			{
				ConnectionListener l = listeners.get(-- i);
				try
				{
					l.handle(host, type, reqid, args);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			// Jumps to the declared end, so bytes inside a frame after its last argument are
			// ignored.
			buf.position(dataPos + dataLen);
		}

		// When every byte was consumed the buffer is reset for reuse; otherwise it already holds
		// the unread tail in write mode.
		if(! buf.hasRemaining())
		{
			buf.clear();
		}
		return buf;
	}

	public final void shutdown()
	{
		// Cleared before closing, so the read that fails when the socket closes ends run's loop
		// instead of being retried.
		running = false;
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 发送本地消息
	 *
	 * @param type 消息类型
	 * @param reqid 请求序号
	 * @param args 消息参数
	 */
	public final void sendMessage(byte type, byte reqid, Object ... args)
	{
		try
		{
			// Every call reuses writeBuffer from position 0; Codec.encode may return another
			// buffer, which then replaces the field.
			writeBuffer.clear();
			writeBuffer.put(type);
			writeBuffer.put(reqid);
			int lenpos = writeBuffer.position();	// 记录数据长度放置的位置
			writeBuffer.putInt(0);
			if(args != null)
			{
				// The count is one byte, so at most 255 arguments fit; the reader masks it back to
				// 0 to 255.
				writeBuffer.put((byte) args.length);	// 参数的个数
				for(Object arg : args)
				{
					writeBuffer = Codec.encode(arg, writeBuffer);	// 参数的内容

				}
			}
			else
			{
				writeBuffer.put((byte) 0);	// 没有参数
			}

			// Counts from the length field to the end; with no arguments that is 4 + 1 = 5, the
			// minimum dispatchPackets accepts.
			int dataLen = writeBuffer.position() - lenpos;
			if(dataLen == 0)
			{
				dataLen = -1;
			}

			// The absolute putInt does not move position, so the flip below still covers the whole
			// message.
			writeBuffer.putInt(lenpos, dataLen);	// 记录数据长度（跳过类型和序号共2字节）
			writeBuffer.flip();

			// After flip the position is 0, so the limit is also the message length.
			output.write(writeBuffer.array(), writeBuffer.position(), writeBuffer.limit());
			output.flush();
		}
		catch (IOException e1)
		{
			try
			{
				// Closing a socket's output stream closes the socket, so the blocked read in run
				// then fails and the reading thread ends too.
				output.close();
				handler.removeConnection(remoteAddress);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			e1.printStackTrace();
		}
	}

	@Override
	public final void run()
	{
		// buf is the raw read area; packet is the assembly buffer, reassigned because
		// dispatchPackets may return a larger one.
		byte[] buf = new byte[8192];
		ByteBuffer packet = ByteBuffer.allocate(1024 * 8);

		while (running)
		{
			try
			{
				int len = input.read(buf);
				// -1 means the peer closed its side, which ends the loop.
				if(len < 0)
				{
					break;
				}

				if(len > 0)
				{
					// 解析收到的包
					packet = dispatchPackets(remoteAddress, buf, len, packet, handler);
				}

				Thread.sleep(1);	// 1ms
			}
			catch (IOException e)
			{
				e.printStackTrace();
				break;
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
				break;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				break;
			}
		}

		try
		{
			// Deregistration and closing happen whichever way the loop ended, including after
			// shutdown.
			handler.removeConnection(remoteAddress);
			if(! socket.isClosed())
			{
				socket.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		writeBuffer.clear();
		handler.removeConnection(remoteAddress);
	}
}
