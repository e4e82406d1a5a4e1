package com.lordalia.xiaoy.tv.server.mina;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

import java.nio.charset.Charset;

/**
 * Cuts the phone's UTF-8 stream into lines ("\n", a "\r" before it dropped); a line that isn't
 * complete yet waits for the next read. Empty lines are skipped.
 */
public class MyTextLineCumulativeDecoder extends CumulativeProtocolDecoder {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        int start = in.position();
        for (int i = start; i < in.limit(); i++) {
            if (in.get(i) == '\n') {
                int end = i > start && in.get(i - 1) == '\r' ? i - 1 : i;
                byte[] line = new byte[end - start];
                in.get(line);
                in.position(i + 1);
                if (line.length > 0) {
                    out.write(new String(line, UTF_8));
                }
                return true;
            }
        }
        return false;
    }
}
