package consumer

import app.message.proxy.PacketHandler
import com.torvivia.core.codec.ProxyPacket

/**
 * Head of the consumer chain: it handles nothing itself and hands every packet on.
 */
class AttachCallback : PacketHandler() {
    override fun handle(packet: ProxyPacket): Boolean = false
}
