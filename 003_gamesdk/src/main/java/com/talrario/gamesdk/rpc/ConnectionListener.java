package com.talrario.gamesdk.rpc;

import com.talrario.gamesdk.connection.CommandHandler;

/**
 * Hears every packet the command server receives from a phone, over TCP or UDP: handle(ip, type,
 * cmd, args) returns whether the packet was its to handle.
 */
public interface ConnectionListener extends CommandHandler {
}
