/*
 * Sends Unit after each 16 ms delay while the receiver scope is active; a full channel suspends
 * it.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.tickSend(sender: SendChannel<Unit>) {
    while (isActive) {
        delay(16)
        sender.send(Unit)
    }
}
