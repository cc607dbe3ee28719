/*
 * Applies a LayoutSize to a view: it scales and sets the padding, supplies layout params matching
 * the parent type when the view has none, then sets the scaled width, height, margins and text
 * size before assigning the params back.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

internal suspend fun LayoutSize.resetViewLayout(target: View, parent: View? = null) {
    // Each padding side is scaled with scaleWidthByMode; a null paddingRect sets all four sides to
    // 0.
    if (!ignorePadding) {
        val pRect = paddingRect
        target.setPadding(
            pRect?.left?.scaleWidthByMode(isScaled, useDesignSize) ?: 0,
            pRect?.top?.scaleWidthByMode(isScaled, useDesignSize) ?: 0,
            pRect?.right?.scaleWidthByMode(isScaled, useDesignSize) ?: 0,
            pRect?.bottom?.scaleWidthByMode(isScaled, useDesignSize) ?: 0
        )
    }

    // Without existing params, pick ones that match the parent container
    val lp = target.layoutParams ?: when (parent) {
        is RelativeLayout -> RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        is LinearLayout -> LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        is FrameLayout -> FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        is ConstraintLayout -> ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        else -> ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // Only margin-capable params are sized; a view with other existing params keeps them, and its
    // text size is left untouched.
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.width = getScaledWidth()
        lp.height = getScaledHeight()

        // When margins are not ignored, a null marginRect sets all four margins to 0.
        if (!ignoreMargin) {
            val mRect = marginRect
            lp.setMargins(
                mRect?.left?.scaleWidthByMode(isScaled, useDesignSize) ?: 0,
                mRect?.top?.scaleWidthByMode(isScaled, useDesignSize) ?: 0,
                mRect?.right?.scaleWidthByMode(isScaled, useDesignSize) ?: 0,
                mRect?.bottom?.scaleWidthByMode(isScaled, useDesignSize) ?: 0
            )
        }

        LayoutSize.applyTextSize(this, target)

        // Reassigning is needed for params built above, which are not yet attached to the view;
        // setLayoutParams also requests a new layout.
        target.layoutParams = lp
    }
}
