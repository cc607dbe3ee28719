/*
 * Progress-bar item view built on a FrameLayout that exposes its SeekBar and lets callers toggle a
 * chosen state.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.widget.FrameLayout
import android.widget.SeekBar

/**
 * 进度条
 */
class NormalProgressItemView protected constructor(): FrameLayout(null!!) {
    public fun setChooseState(isChoose: Boolean) {
        throw NullPointerException()
    }

    public fun getSeekBar(): SeekBar {
        throw NullPointerException()
    }
}
