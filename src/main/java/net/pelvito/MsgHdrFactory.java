/*
 * Builds a StructMsghdr for recvmsg from the given address and buffers, with no control array and
 * a fixed flags value.
 */
package net.pelvito;

import android.system.StructMsghdr;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

public final class MsgHdrFactory {
    /**
     * 使用系统API构建接收用的消息头
     */
    public static StructMsghdr createMsgHdr(InetSocketAddress address, ByteBuffer[] buffers) {
        StructMsghdr msghdr = new StructMsghdr(address, buffers, null, 64);
        return msghdr;
    }
}
