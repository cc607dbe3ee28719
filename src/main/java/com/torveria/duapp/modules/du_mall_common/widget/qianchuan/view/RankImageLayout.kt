/*
 * Constrains a rank image's start, top and end to its parent; the view and LayoutSize arguments
 * are ignored.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

private val RankImageLayout: (ConstraintLayout.LayoutParams, DuImageLoaderView, LayoutSize) -> Unit =
    { params, _, _ ->
        params.apply {
            // With both start and end anchored, an image narrower than the parent sits centered at
            // the default bias.
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }
