package app.message.proxy

import com.torveria.duapp.message.MessageOuterClass
import com.torvivia.core.codec.ProxyPacket

class MessagePacketHandler : PacketHandler() {
    override fun handle(packet: ProxyPacket): Boolean {
        // Packets whose flags are not -128, or whose bodyLength is zero, are declined with false
        // before any decoding.
        if (packet.flags.toInt() != -128 || packet.bodyLength == 0) {
            return false
        }
        if (packet.codecType.toInt() != FORMAT_JSON && packet.codecType.toInt() != FORMAT_PROTOBUF) {
            throw IllegalArgumentException("Format can only be FORMAT_JSON and FORMAT_PROTOBUF")
        }
        // 3 is JSON, 2 is protobuf
        val msg: MessageOuterClass.Message = if (packet.codecType.toInt() == FORMAT_JSON) {
            parseJson(packet.body, MessageOuterClass.Message.newBuilder())
        } else {
            MessageOuterClass.Message.parseFrom(packet.body)
        }

        // type is set to 2 before any receiver callback sees the packet.
        packet.type = 2
        receiver?.storePending(packet.seqId, msg)
        receiver?.onPacketMessage(packet)
        receiver?.sendMessage(msg)
        return true
    }
}
