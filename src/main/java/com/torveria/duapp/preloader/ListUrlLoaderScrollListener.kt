/*
 * Scroll listener that acts only when the RecyclerView settles into the idle state, and then
 * throws NullPointerException.
 */
package com.torveria.duapp.preloader

import androidx.recyclerview.widget.RecyclerView

public class ListUrlLoaderScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val idleState = ListUrlLoader.IDLE_STATE
            throw NullPointerException()
        }
    }
}
