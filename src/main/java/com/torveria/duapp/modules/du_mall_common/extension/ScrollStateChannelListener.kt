/*
 * Forwards each RecyclerView scroll-state change into a producer channel as its integer state.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope

@Suppress("unused")
class ScrollStateChannelListener(private val channel: ProducerScope<Int>) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // trySend does not suspend; a state is dropped if the channel is full or closed.
        channel.trySend(newState)
    }
}
