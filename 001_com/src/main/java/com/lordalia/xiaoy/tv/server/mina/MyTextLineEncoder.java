package com.lordalia.xiaoy.tv.server.mina;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

import java.nio.charset.Charset;

/**
 * Writes a message's text as UTF-8, as it is: the callers end each line with "\n" themselves.
 */
public class MyTextLineEncoder extends ProtocolEncoderAdapter {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        byte[] bytes = message.toString().getBytes(UTF_8);
        IoBuffer buffer = IoBuffer.allocate(bytes.length);
        buffer.put(bytes).flip();
        out.write(buffer);
    }
}
