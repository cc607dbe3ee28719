/*
 * Builds a Yoga flexbox container from a DSL config. Construction sets a rounded solid or gradient
 * background and, when the data path has a click event, a click listener. Each later test call
 * stores the incoming params, tags the view and decides visibility. The click handler reads those
 * stored params, so a click before the first test sees null params.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.content.Context
import android.graphics.Color
import com.melnetec.seller.R
import com.facebook.yoga.android.YogaLayout
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.du_finance_dsl_base.model.DataPath
import com.torveria.duapp.libs.du_finance_dsl_base.model.LayoutConfig
import com.torveria.duapp.modules.du_yogalayout_common.DslModelListener
import com.torveria.duapp.modules.du_yogalayout_common.model.YogaLayoutConfig
import app.log2.AppLogger
import dsl.view.DslPredicate
import drawable.ShapeBuilder

class DslYogaLayout(
    context: Context,
    val dataPath: DataPath?,
    val config: YogaLayoutConfig,
    val layoutConfig : LayoutConfig?,
    val iUpdate : DslModelListener?
) : YogaLayout(context), DslPredicate, IDslNavigateFunc {

    /**
     * Written by test and read by the click listener.
     */
    private var params : Map<*, *>? = null

    override fun getDslView() = iUpdate

    /**
     * Returns whatever YogaViewUtils.applyVisibility reports for this view, its dataPath and the
     * given params.
     */
    override fun test(params: Map<*, *>?): Boolean {
        this.params = params
        layoutConfig?.viewTag?.let { tag ->
            if (tag.isNotEmpty()) {
                // Only a non-empty viewTag is set; a null or empty one leaves any earlier tag in
                // place.
                setTag(R.id.viewTagKey, tag)
            }
        }
        return YogaViewUtils.applyVisibility(this, dataPath, params)
    }

    init {
        // 纯色背景
        config.backGroundColor?.let { colorString ->
            if (colorString.isNotEmpty()) {
                // Color.parseColor throws IllegalArgumentException on an unparsable color; it is
                // logged and this block sets no background.
                try {
                    val backgroundDrawable = ShapeBuilder().apply {
                        solidColor = Color.parseColor(colorString)
                        YogaViewUtils.applyCornerRadius(this, config.rectCorner, config.cornerRadius.toInt())
                    }
                    background = backgroundDrawable.build()
                } catch (e: IllegalArgumentException) {
                    AppLogger.info("颜色解析失败: $colorString")
                }
            }
        }

        // 渐变背景（优先级更高，覆盖纯色背景）
        config.gradientbgColor?.let { colorStrings ->
            if (colorStrings.isNotEmpty()) {
                // Runs after the solid block, so a non-empty gradient list replaces the solid
                // background; one bad entry drops the whole gradient and keeps any solid
                // background already set.
                try {
                ShapeBuilder().apply {
                    val colorIntArray = colorStrings.map { colorString ->
                        Color.parseColor(colorString)
                    }.toIntArray()
                    gradientAngle = config.angle.toInt()
                    gradientColors = colorIntArray
                    YogaViewUtils.applyCornerRadius(this, config.rectCorner, config.cornerRadius.toInt())
                }.let {
                    background = it.build()
                }
                } catch (e: IllegalArgumentException) {
                    AppLogger.info("颜色解析失败: $colorStrings")
                }
            }
        }

        dataPath?.let { path ->
            path.clickEvent?.let { clickEvent ->
                setDefaultClickListener {
                    // The leading "$" is stripped, so a clickEvent of "$url" navigates with key
                    // "url".
                    navigateList(context, params, clickEvent.removePrefix("$"))
                    val key = clickEvent.removePrefix("$")
                    // Tracking fires only when params holds a non-null value under that same key
                    // and clickTrack is set; a clickTrack that is not a Map is passed as null.
                    params?.get(key)?.let {
                        path.clickTrack?.let { track ->
                            trackClick(track as? Map<*, *>, params)
                        }
                    }
                }
            }
        }
    }

}
