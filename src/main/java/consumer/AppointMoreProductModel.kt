package consumer

import app.message.proxy.PacketHandler
import com.torvivia.core.codec.ProxyPacket

/**
 * Failed replies: a non-zero status for a request that is still waiting ends that request with no
 * message.
 */
class AppointMoreProductModel : PacketHandler() {
    override fun handle(packet: ProxyPacket): Boolean {
        val receiver = receiver ?: return false
        if (packet.status.toInt() == 0 || !receiver.hasPending(packet.seqId)) {
            return false
        }
        receiver.removePending(packet.seqId)
        receiver.onPacketMessage(packet)
        return true
    }
}
