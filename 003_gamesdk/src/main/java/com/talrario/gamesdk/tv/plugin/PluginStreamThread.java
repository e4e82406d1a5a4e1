/*
 * Copies the plugin raw resource byte for byte to one connected client socket on its own thread,
 * then closes everything. The constructor starts the thread itself, so creating the object is
 * enough to begin the transfer.
 */
package com.talrario.gamesdk.tv.plugin;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

public final class PluginStreamThread extends Thread {

	private Context context;
	private Socket socket;
	private int pluginResId;

	PluginStreamThread(Context context, Socket socket, int pluginResId) {
		this.context = context;
		this.socket = socket;
		this.pluginResId = pluginResId;

		start();
	}

	@Override
	public final void run() {

		DataOutputStream output = null;
		DataInputStream input = null;

		if (this.socket == null && this.context == null) {
			PluginManager.logError("--socket null or context null, server thread exit--");
		}
		try {
			input = new DataInputStream(new BufferedInputStream(
					this.context.getResources().openRawResource(
							this.pluginResId)));

			if (this.socket != null) {
				output = new DataOutputStream(
						this.socket.getOutputStream());

			}

			// The copy runs in 8192-byte chunks until read returns -1; a null socket leaves output
			// null, and the resulting exception is caught and logged like a write failure.
			byte[] buffer = new byte[8192];
			int num = 0;
			while ((num = input.read(buffer)) != -1) {
				output.write(buffer, 0, num);
			}

		} catch (Exception e) {

			// Any exception, such as the client disconnecting mid-transfer, is logged and the
			// transfer ends without retry.
			PluginManager.logError("--write socket error--");
		} finally {
			// Closing the output stream also closes the socket's stream; the later socket.close
			// covers the case where output was never created.
			try {

				if (output != null) {
					output.close();
				}

				if (input != null) {
					input.close();
				}

				if (socket != null) {
					socket.close();
				}
			} catch (Exception e) {
				PluginManager.logError("--write stream/socket close error--");
			}
		}
	}
}
