/*
 * Sends the owner's current packet to the multicast group through the multicast socket, then to
 * the broadcast address through the reply socket; an IOException on the first send skips the
 * second.
 */
package com.talrario.gamesdk.discovery;

import java.io.IOException;

/**
 * 发送进程<br>
 *  先发送至组播地址，再发送至广播地址
 * 
 */
final class SendThread extends Thread {
    final MulticastTransport owner;
    SendThread(MulticastTransport owner){
        this.owner=owner;
    }
    @Override
    public final void run() {
        try {
            owner.sendPacket.setAddress(owner.multicastAddress);
            owner.multicastSocket.send(owner.sendPacket);

            owner.sendPacket.setAddress(owner.broadcastAddress);
            owner.replySocket.send(owner.sendPacket);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
