package consumer

import app.message.proxy.PacketHandler
import com.torvivia.core.codec.ProxyPacket

/**
 * Receipts: a packet of message type 3 acknowledges one that this side sent.
 */
class AgreementUrlCallback : PacketHandler() {
    override fun handle(packet: ProxyPacket): Boolean {
        if (packet.messageType.toInt() != 3) {
            return false
        }
        receiver?.onReceiptMessage(packet)
        return true
    }
}
