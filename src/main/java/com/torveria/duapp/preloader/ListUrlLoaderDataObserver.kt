/*
 * Adapter data observer for the list loader; both overridden callbacks end by throwing
 * NullPointerException.
 */
package com.torveria.duapp.preloader

import androidx.recyclerview.widget.RecyclerView

public class ListUrlLoaderDataObserver : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        throw NullPointerException()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // The superclass callback runs before the throw.
        super.onItemRangeInserted(positionStart, itemCount)
        throw NullPointerException()
    }
}
