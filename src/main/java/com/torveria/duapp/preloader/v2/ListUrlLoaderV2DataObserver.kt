/*
 * Adapter data observer whose onChanged does nothing and whose insert callback only passes the
 * call to the base class.
 */
package com.torveria.duapp.preloader.v2

import androidx.recyclerview.widget.RecyclerView

class ListUrlLoaderV2DataObserver : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
    }
}
