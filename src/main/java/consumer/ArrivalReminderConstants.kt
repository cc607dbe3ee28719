package consumer

import app.message.proxy.PacketHandler
import com.torvivia.core.codec.ProxyPacket

/**
 * End of the consumer chain: a packet that no link took is only recorded.
 */
class ArrivalReminderConstants : PacketHandler() {
    override fun handle(packet: ProxyPacket): Boolean {
        receiver?.onPacketMessage(packet)
        return true
    }
}
