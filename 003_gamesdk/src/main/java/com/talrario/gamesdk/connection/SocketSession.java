/*
 * Runs one TCP connection on its own thread: run feeds received bytes through parseMessages, which
 * decodes each complete message and passes it to every handler from the ConnectionManager. A frame
 * is a cmd byte, a channel byte, a 4-byte length counted from the length field itself, an
 * argument-count byte, then MessageCodec-encoded arguments, so the smallest frame is 7 bytes. send
 * builds the same frame under a lock on the shared writeBuffer.
 */
package com.talrario.gamesdk.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Vector;

public final class SocketSession extends Thread {
	private Socket socket;
	private ConnectionManager handler;
	private InputStream input;
	private OutputStream output;
	private String remoteAddress;
	private volatile boolean running = true;
	private ByteBuffer writeBuffer = ByteBuffer.allocate(20 * 1024);
	
	public SocketSession(Socket socket, ConnectionManager handler) throws IOException {
		this.handler = handler;
		this.socket = socket;
		remoteAddress = socket.getInetAddress().getHostAddress();
		input = socket.getInputStream();
		output = socket.getOutputStream();

		// Started last so run never sees unassigned streams.
		this.start();
	}
	
	/**
	 * Appends received data to the buffer, dispatches every complete message to the
	 * registered command handlers and returns the buffer holding any unfinished message.
	 */
	protected static ByteBuffer parseMessages(String remoteAddress, byte[] data, int count, ByteBuffer buffer, ConnectionManager handler) {
		ByteBuffer newBuffer = buffer;
		// The buffer arrives in write mode holding leftover bytes; e.g. 8000 of 8192 used plus 500
		// new bytes gives a fresh 8692-byte buffer with the old bytes copied in first.
		if(count > buffer.remaining()) {
			newBuffer = ByteBuffer.allocate(buffer.limit() + count);
			buffer.flip();
			newBuffer.put(buffer);
		}
		
		if(count >= 0) {
			newBuffer.put(data, 0, count);
		}
		
		newBuffer.flip();

		while(newBuffer.hasRemaining()) {
			if(newBuffer.remaining() < 7) {
				/* Incomplete message header, keep it & wait for incoming packets */
				newBuffer.compact();
				break;
			}
			int cmd = newBuffer.get() & 0xff;
			int channel = newBuffer.get() & 0xff;
			int start = newBuffer.position();
			int bodyLen = newBuffer.getInt();
			int argCount = newBuffer.get() & 0xff;
			
			/* Length body enough */
			if(start + bodyLen <= newBuffer.limit()) {
				Object[] args = new Object[argCount];
				
				/* Read arguments */
				for(int i = 0; i < argCount; ++i) {
					args[i] = MessageCodec.decode(newBuffer);
				}
				
				/* Call all registered command handlers */
				Vector handlers = handler.getHandlers();
				// Handlers run newest-first, and each failure is caught so the rest still receive
				// the message.
				for(int i = handlers.size() - 1; i >= 0; --i) {
					CommandHandler callback = (CommandHandler) handlers.get(i);
					try {
						callback.handle(remoteAddress, cmd, channel, args);
					} catch(Exception ex) {
						ex.printStackTrace();
					}
				}
				
				/* Prevent read exceed */
				newBuffer.position(start + bodyLen);
			} else {
				/* Allocate larger buffer, backup message header & wait for incoming packets */
				ByteBuffer grownBuffer = ByteBuffer.allocate(newBuffer.limit() * 2);
				// Rewinds over cmd and channel so the whole partial frame is copied; the doubled
				// buffer is returned in write mode for the next read to append to.
				newBuffer.position(start - 2);
				grownBuffer.put(newBuffer);
				newBuffer = grownBuffer;
				break;
			}
		}

		// Everything consumed: reset to an empty write-mode buffer.
		if(!newBuffer.hasRemaining()) {
			newBuffer.clear();
		}

		return newBuffer;
	}
	
	public final void shutdown() { 
		// Closing the socket makes the blocked read in run throw, which ends the loop.
		running = false;
		try {
			socket.close();
		} catch(IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public final synchronized void send(byte cmd, byte channel, Object... args) {
		writeBuffer.clear();
		writeBuffer.put(cmd);
		writeBuffer.put(channel);
		// Placeholder length, patched once the arguments are encoded.
		int pos = writeBuffer.position();
		writeBuffer.putInt(0);
		
		if(args != null) {
			writeBuffer.put((byte) args.length);
			for(int i = 0, e = args.length; i < e; ++i) {
				// Keeps whichever buffer encode returns.
				writeBuffer = MessageCodec.encode(args[i], writeBuffer);
			}
		} else {
			writeBuffer.put((byte) 0);
		}

		int bodyLen = writeBuffer.position() - pos;
		if(bodyLen == 0) {
			bodyLen = -1;
		}

		writeBuffer.putInt(pos, bodyLen);
		writeBuffer.flip();

		try {
			output.write(writeBuffer.array(), writeBuffer.position(), writeBuffer.limit());
			output.flush();
		} catch(IOException ex) {
			try {
				// A failed write closes the output and drops this session from the manager.
				output.close();
				handler.removeConnection(remoteAddress);
			} catch (IOException ex1) {
				ex1.printStackTrace();
			}
			ex.printStackTrace();
		}
	}
	
	@Override
	public final void run() {
	    byte[] data = new byte[8192];
		ByteBuffer buffer = ByteBuffer.allocate(8192);
		
		while(running) {
			try {
				int read = input.read(data);
				if(read < 0) {
					/* Remote side closed the connection */
					break;
				}
				if(read > 0) {
					buffer = parseMessages(remoteAddress, data, read, buffer, handler);
				}
				Thread.sleep(1);
			} catch(IOException ex) {
				ex.printStackTrace();
				break;
			} catch(InterruptedException ex) {
				ex.printStackTrace();
				break;
			} catch(Exception ex) {
				ex.printStackTrace();
				break;
			}
		}

		try {
			// Reached on every loop exit, including remote close and shutdown.
			handler.removeConnection(remoteAddress);
			if(!socket.isClosed()) {
				socket.close();
			}
		} catch(IOException ex) {
			ex.printStackTrace();
		}
		writeBuffer.clear();
		handler.removeConnection(remoteAddress);
	}
}
