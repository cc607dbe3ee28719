/*
 * Takes a RecyclerView and two Int values, dx and dy; none of the arguments are read.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import androidx.recyclerview.widget.RecyclerView

class ModuleExposureStateHelperRecyclerCallback: Function3<RecyclerView, Int, Int, Unit> {
    override fun invoke(recyclerView: RecyclerView, dx: Int, dy: Int) {
        throw NullPointerException()
    }
}
