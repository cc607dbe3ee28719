package app.message.proxy

import com.torveria.duapp.message.MessageOuterClass
import com.torvivia.core.codec.ProxyPacket

class ControlPacketHandler : PacketHandler() {
    override fun handle(packet: ProxyPacket): Boolean {
        // Declines with false unless messageType is 4 and bodyLength is nonzero.
        if (packet.messageType.toInt() != 4 || packet.bodyLength == 0) {
            return false
        }
        // An unknown format throws rather than declining, so the caller gets the error.
        if (packet.codecType.toInt() != FORMAT_JSON && packet.codecType.toInt() != FORMAT_PROTOBUF) {
            throw IllegalArgumentException("Format can only be FORMAT_JSON and FORMAT_PROTOBUF")
        }
        // 3 is JSON, 2 is protobuf
        val msg: MessageOuterClass.Control = if (packet.codecType.toInt() == FORMAT_JSON) {
            parseJson(packet.body, MessageOuterClass.Control.newBuilder())
        } else {
            MessageOuterClass.Control.parseFrom(packet.body)
        }

        // type is set to 2 before the receiver sees the packet.
        packet.type = 2
        receiver?.onPacketMessage(packet)
        return true
    }
}
