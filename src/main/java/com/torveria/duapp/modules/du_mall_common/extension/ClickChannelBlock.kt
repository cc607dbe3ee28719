/*
 * A suspending function that takes a send channel of Unit values.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import kotlinx.coroutines.channels.SendChannel

internal suspend fun clickChannelBlock(channel: SendChannel<Unit>) {
    throw NullPointerException()
}
