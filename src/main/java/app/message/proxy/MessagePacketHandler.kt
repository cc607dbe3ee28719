package app.message.proxy

import com.torveria.duapp.message.MessageOuterClass
import com.torvivia.core.codec.ProxyFormatter
import com.torvivia.core.codec.ProxyPacket
import com.torvivia.core.p_2

class MessagePacketHandler : PacketHandler() {
    override fun handle(packet: ProxyPacket): Boolean {
        // Packets whose f is not -128, or whose i is zero, are declined with false before any
        // decoding.
        if (packet.f.toInt() != -128 || packet.i == 0) {
            return false
        }
        if (packet.e.toInt() != 3 && packet.e.toInt() != 2) {
            throw IllegalArgumentException("Format can only be FORMAT_JSON and FORMAT_PROTOBUF")
        }
        // 3 is JSON, 2 is protobuf; the formatter instances are initialised before decoding
        val msg = if (packet.e.toInt() == 3) {
            ProxyFormatter.a.value
            p_2.J.readValue(packet.j, MessageOuterClass.Message::class.java)
        } else {
            ProxyFormatter.b.value
            MessageOuterClass.Message.parseFrom(packet.j)
        }

        // c is set to 2 before any receiver callback sees the packet.
        packet.c = 2
        receiver?.e(packet.g, msg)
        receiver?.a(packet)
        receiver?.c(msg)
        return true
    }
}
