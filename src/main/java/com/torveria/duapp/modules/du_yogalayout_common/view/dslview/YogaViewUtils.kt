/*
 * Applies DSL styling to views. Corner radii are set on a shape builder, picked by a
 * YogaCornerType string. Visibility is driven by a data-bound condition that updates both the
 * Android view and the Yoga node stored in its tag.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.view.View
import com.melnetec.seller.R
import com.facebook.yoga.YogaDisplay
import com.facebook.yoga.YogaNode
import com.torveria.duapp.libs.du_finance_dsl_base.model.DataPath
import com.torveria.duapp.modules.du_yogalayout_common.DslViewUtils
import drawable.ShapeBuilder
import app.display.ScreenUtils

object YogaViewUtils {
    fun applyCornerRadius(
        builder: ShapeBuilder,
        cornType: String?,
        cornInt: Int,
    ) {
        // cornInt is in dp; every radius set below uses this pixel value.
        val cornDp = ScreenUtils.dpToPx(cornInt)
        // Whole strings are compared, so "bottomLeft|topRight" matches only as written; a null or
        // unknown type leaves the builder unchanged.
        when (cornType) {
            YogaCornerType.ALL.type ->
                builder.setCornerRadii(
                    cornDp,
                    cornDp,
                    cornDp,
                    cornDp
                )
            YogaCornerType.TOP_ALL.type ->
                builder.setCornerRadii(
                    cornDp,
                    0f,
                    cornDp,
                    0f
                )
            YogaCornerType.BOTTOM_ALL.type ->
                builder.setCornerRadii(
                    0f,
                    cornDp,
                    0f,
                    cornDp
                )
            YogaCornerType.BOTTOM_LEFT.type -> builder.setCornerRadii(0f, cornDp, 0f, 0f)
            YogaCornerType.TOP_RIGHT.type -> builder.setCornerRadii(0f, 0f, cornDp, 0f)
            YogaCornerType.BOTTOM_LEFT_TOP_RIGHT.type ->
                builder.setCornerRadii(
                    0f,
                    cornDp,
                    cornDp,
                    0f
                )
        }
    }


    /**
     * @return  是否因可见条件被隐藏
     */
    fun applyVisibility(n: View, yogaTag: DataPath?, dataMap: Map<*, *>?): Boolean {
        // With no visible condition the view is left alone and false is returned.
        return yogaTag?.visible?.let {
            val isVisible =
                if (dataMap != null) {
                    DslViewUtils.evaluateCondition(dataMap, yogaTag?.visible)
                } else {
                    false
                }
            n.visibility = if (isVisible) View.VISIBLE else View.GONE
            (n.getTag(R.id.yogaDisplayKey) as? YogaNode)?.also {
                it.display = if (isVisible) YogaDisplay.FLEX else YogaDisplay.NONE
            }
            !isVisible
        } ?: run {
            false
        }
    }
}
