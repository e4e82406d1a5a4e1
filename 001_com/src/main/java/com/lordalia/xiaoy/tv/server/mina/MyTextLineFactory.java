/*
 * Supplies the MINA codec pair for a session. Decoding uses the cumulative line decoder and
 * encoding uses the line encoder. Every session gets the same two instances.
 */
package com.lordalia.xiaoy.tv.server.mina;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

public class MyTextLineFactory implements ProtocolCodecFactory {
	private MyTextLineDecoder mDecoder = new MyTextLineDecoder();
	private MyTextLineEncoder mEncoder = new MyTextLineEncoder();
	private MyTextLineCumulativeDecoder myTextLineCumulativeDecoder = new MyTextLineCumulativeDecoder();

	@Override
	public ProtocolDecoder getDecoder(IoSession session) throws Exception {
		// This one instance serves every session, so any state kept in its fields would be shared
		// by all sessions.
		return myTextLineCumulativeDecoder;
	}
	
	@Override
	public ProtocolEncoder getEncoder(IoSession session) throws Exception {
		return mEncoder;
	}

}
