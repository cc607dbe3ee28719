/*
 * RecyclerView extension that reacts to preload range changes; a negative end returns without
 * doing any work.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.onPreLoadRangeChanged(start: Int, end: Int) {
    if (end >= 0) {
        MallPreLoadImgHelper.isDefaultLoadMemory
        throw NullPointerException()
    }
}
