package app.message.proxy

import com.torveria.duapp.message.MessageOuterClass
import com.torvivia.core.codec.ProxyFormatter
import com.torvivia.core.codec.ProxyPacket
import com.torvivia.core.p_2

class ControlPacketHandler : PacketHandler() {
    override fun handle(packet: ProxyPacket): Boolean {
        // Declines with false unless d is 4 and i is nonzero.
        if (packet.d.toInt() != 4 || packet.i == 0) {
            return false
        }
        // An unknown format throws rather than declining, so the caller gets the error.
        if (packet.e.toInt() != 3 && packet.e.toInt() != 2) {
            throw IllegalArgumentException("Format can only be FORMAT_JSON and FORMAT_PROTOBUF")
        }
        // 3 is JSON, 2 is protobuf; the formatter instances are initialised before decoding
        val msg = if (packet.e.toInt() == 3) {
            ProxyFormatter.a.value
            p_2.J.readValue(packet.j, MessageOuterClass.Control::class.java)
        } else {
            ProxyFormatter.b.value
            MessageOuterClass.Control.parseFrom(packet.j)
        }

        // c is set to 2 before the receiver sees the packet.
        packet.c = 2
        receiver?.a(packet)
        return true
    }
}
