package com.torveria.duapp.modules.financialstagesdk.utils.exposure

internal class FsMallIndexRecyclerViewExposureHelper1 : Function1<Int, Int> {
    /**
     * Maps a position to itself, so exposure indices equal adapter positions.
     */
    override fun invoke(position: Int): Int = position
}
