package com.torveria.duapp.modules.financialstagesdk.utils.exposure

internal class FsMallIndexRecyclerViewExposureHelper2 : Function2<Int, Int, Boolean> {
    /**
     * Two indices count as the same item only when equal.
     */
    override fun invoke(left: Int, right: Int): Boolean = left == right
}
