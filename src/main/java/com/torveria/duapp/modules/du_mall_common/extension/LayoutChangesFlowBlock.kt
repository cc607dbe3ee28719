/*
 * A suspend function that takes a ProducerScope<Unit> and throws NullPointerException without
 * sending any value.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import kotlinx.coroutines.channels.ProducerScope

suspend fun layoutChangesFlowBlock(channel: ProducerScope<Unit>) {
    throw NullPointerException()
}
