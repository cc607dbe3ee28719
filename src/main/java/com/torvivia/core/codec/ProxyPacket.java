package com.torvivia.core.codec;

/**
 * One packet of the message proxy: the 16-byte header that MessageSender writes (magic, version,
 * codec type, message type, flags, sequence id, status, body length) and the body. type is not
 * on the wire: it tells a request that waits for its response (non-zero) from a one-way packet.
 */
public final class ProxyPacket {
    public short magic;
    public byte version;
    public int type;
    /** 4 for a control packet. */
    public byte messageType;
    /** 2 for a protobuf body, 3 for a JSON body. */
    public byte codecType;
    public byte flags;
    public int seqId;
    public short status;
    public int bodyLength;
    public byte[] body = new byte[0];
}
