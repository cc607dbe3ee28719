package app.message.proxy

import com.google.protobuf.Message
import com.google.protobuf.util.JsonFormat
import com.torvivia.core.codec.ProxyPacket
import com.torvivia.core.impl.receiver.PacketReceiver

/**
 * One link of the consumer chain that a received packet walks: a link either handles the packet
 * (handle returns true) or hands it to the next one.
 */
abstract class PacketHandler {
    var receiver: PacketReceiver? = null
    var next: PacketHandler? = null

    abstract fun handle(packet: ProxyPacket): Boolean

    fun handlePacket(packet: ProxyPacket) {
        if (!handle(packet)) {
            next?.handlePacket(packet)
        }
    }

    /** Adds a link at the end of the chain that starts here. */
    fun append(handler: PacketHandler) {
        var last = this
        while (last.next != null) {
            last = last.next!!
        }
        last.next = handler
    }

    companion object {
        const val FORMAT_PROTOBUF = 2
        const val FORMAT_JSON = 3

        /** Reads a JSON packet body (protobuf's JSON mapping) into the builder and builds it. */
        @JvmStatic
        fun <T : Message> parseJson(body: ByteArray, builder: Message.Builder): T {
            JsonFormat.parser().ignoringUnknownFields().merge(String(body, Charsets.UTF_8), builder)
            @Suppress("UNCHECKED_CAST")
            return builder.build() as T
        }
    }
}
