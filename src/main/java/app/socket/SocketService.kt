package app.socket

import com.google.protobuf.ByteString
import com.torveria.duapp.client.Client

/**
 * Sends one client operation (Client.ChatMessage: an op code and its data) over the IM socket.
 */
interface SocketService {

    fun send(optCode: Client.OptCode, data: ByteString)
}
