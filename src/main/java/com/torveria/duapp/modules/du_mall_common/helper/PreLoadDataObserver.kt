/*
 * Adapter data observer that reacts to full changes, range changes and insertions, running the
 * base class handling first in each case. A full change reads the memory-loading switch, which
 * triggers its lazy evaluation on first use. Range events read the registry's current helper
 * reference.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.du_mall_common.extension.PreLoadImgHelperRegistry

class PreLoadDataObserver : RecyclerView.AdapterDataObserver(){

    override fun onChanged() {
        super.onChanged()
        MallPreLoadImgHelper.isDefaultLoadMemory
        throw NullPointerException()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
        PreLoadImgHelperRegistry.preLoadImgHelperRef
        throw NullPointerException()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        PreLoadImgHelperRegistry.preLoadImgHelperRef
        throw NullPointerException()
    }
}
