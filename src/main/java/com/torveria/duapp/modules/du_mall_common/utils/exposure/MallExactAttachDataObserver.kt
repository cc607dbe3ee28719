/*
 * Builds an AdapterDataObserver that overrides every change notification (full, ranged, with
 * payload, inserted, removed and moved) with an empty body, so registering it reacts to no adapter
 * change.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import androidx.recyclerview.widget.RecyclerView

fun MallExactAttachDataObserver(): RecyclerView.AdapterDataObserver {
    return object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {

        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {

        }

        /**
         * Overriding this too keeps the base class from forwarding payload changes to the
         * two-argument variant.
         */
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {

        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {

        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {

        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {

        }
    }
}
