package com.lordalia.xiaoy.tv.server.mina;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoderAdapter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

import java.nio.charset.Charset;

/**
 * Line decoder without accumulation: each read is taken as whole lines of UTF-8 text.
 */
public class MyTextLineDecoder extends ProtocolDecoderAdapter {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        byte[] bytes = new byte[in.remaining()];
        in.get(bytes);
        for (String line : new String(bytes, UTF_8).split("\r?\n")) {
            if (!line.isEmpty()) {
                out.write(line);
            }
        }
    }
}
