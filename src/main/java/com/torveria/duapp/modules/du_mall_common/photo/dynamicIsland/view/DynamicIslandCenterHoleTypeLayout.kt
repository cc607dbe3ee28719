/*
 * Island layout for a punch-hole cutout that inflates its binding lazily and sizes itself from the
 * cutout's Rect.
 */
package com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_common.databinding.DynamicIslandCenterHoleTypeLayoutBinding
import app.display.ScreenUtils

/**
 * 样式一：打孔区域的岛
 */
internal class DynamicIslandCenterHoleTypeLayout(context: Context) :
    DynamicIslandCommonProgressBarTypeLayout(context) {
    /**
     * Inflation attaches to this view and first runs when progressBar or viewBinding is read, not
     * in the constructor.
     */
    private val viewBindingLazy = lazy {
        DynamicIslandCenterHoleTypeLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    private val viewBinding: DynamicIslandCenterHoleTypeLayoutBinding by viewBindingLazy

    init {
        setBackgroundResource(2131231227)
    }

    override val progressBar: DynamicIslandProgressBar
        get() = viewBinding.progressBar
    override fun updateHeight(rect: Rect) {
        // Adds 2dp above and below the rect, e.g. a 90px rect with 2dp = 3px gives 96px.
        val moreHeight = ScreenUtils.dpToPx(2) * 2
        // layoutParams must already be set when this is called, or the cast fails.
        val lp = layoutParams as ViewGroup.LayoutParams
        lp.height = rect.height() + moreHeight
        layoutParams = lp
        // Clears only the top padding of the window's content view, and only if a window was set.
        mWindow?.decorView?.findViewById<View>(android.R.id.content)?.run {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
    }
}
