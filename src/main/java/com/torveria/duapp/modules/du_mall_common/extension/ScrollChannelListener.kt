/*
 * Forwards each RecyclerView scroll delta into a producer channel as a (dx, dy) pair.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope

class scrollChannelListener(private val channel: ProducerScope<Pair<Int, Int>>) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val pair = dx to dy
        // trySend never suspends the scroll callback; a pair is dropped if the channel is full or
        // closed.
        channel.trySend(pair)
    }
}
