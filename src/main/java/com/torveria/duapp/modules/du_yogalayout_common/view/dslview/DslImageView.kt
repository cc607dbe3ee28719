/*
 * Shows an image whose URL is resolved from the data path against the parameter map last passed to
 * test. When the data path has a click event, the view is also clickable for navigation and click
 * tracking. A state string picks between the normal source and the highlight source, and both
 * paths apply the ratio, corner radius and FIT_XY scaling the same way before binding. Nothing
 * loads until test has stored a non-null map, because every load reads from that map.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.content.Context
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.du_finance_dsl_base.model.DataPath
import com.torveria.duapp.libs.du_finance_dsl_base.model.LayoutConfig
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_yogalayout_common.AddressWrapper
import com.torveria.duapp.modules.du_yogalayout_common.DslViewUtils
import com.torveria.duapp.modules.du_yogalayout_common.model.ImageViewConfig
import dsl.view.DslPredicate
import app.display.ScreenUtils

class DslImageView(
    context: Context,
    val dataPath: DataPath?,
    val config: ImageViewConfig,
    val layoutConfig: LayoutConfig?,
    val iUpdate: AddressWrapper?
) : DuImageLoaderView(context), DslPredicate, IDslNavigateFunc {
    /**
     * Last map given to test. The click handler and every image load read from it.
     */
    private var params: Map<*, *>? = null

    init {
        if (dataPath != null) {
            val clickEvent = dataPath.clickEvent
            if (clickEvent != null) {
                setDefaultClickListener {
                    // A leading "$" is stripped before navigating
                    val event = if (clickEvent.startsWith("$")) clickEvent.substring(1) else clickEvent
                    // Navigation and the click track both use the params current at click time,
                    // not those at setup.
                    this.navigateList(context, params, event)
                    dataPath.clickTrack?.let { clickTrack ->
                        trackClick(clickTrack as? Map<*, *>, params)
                    }
                }
            }
        }
        // params is still null at this point, so this call loads nothing. Images appear only once
        // test has supplied a map.
        applyState(config.state)
    }

    override fun getDslView(): AddressWrapper? = iUpdate

    override fun test(map: Map<*, *>?): Boolean {
        params = map
        // A null map resolves the state to null. That falls through to loadImage, which does
        // nothing because params is null too.
        applyState(map?.let { DslViewUtils.resolveVariable(dataPath?.state, it) })
        YogaViewUtils.applyVisibility(this, dataPath, map)
        return false
    }

    fun loadImage() {
        params?.let {
            val src =
                DslViewUtils.resolveVariable(dataPath?.src, it)
            // An empty resolved source returns early and keeps whatever image was loaded before.
            if (src.isEmpty()) return
            // The ratio is ratio[0] divided by ratio[1]: "16:9" gives about 1.78, a string without
            // exactly two numeric parts keeps 1.0, and "1:0" gives Infinity.
            val ratio =
                DslViewUtils.resolveVariable(config.ratio, it).split(":")
            var nRatio = 1.0f
            if (ratio.size == 2) {
                val widthRatio = ratio[0].toFloatOrNull()
                if (widthRatio != null) {
                    val heightRatio = ratio[1].toFloatOrNull()
                    if (heightRatio != null) {
                        nRatio = widthRatio / heightRatio
                    }
                }
            }
            loadUrl(src).apply {
                // Only a positive value is passed on, so "0:4" or "-1:2" skips setBorderWidth.
                if (nRatio > 0) {
                    setBorderWidth(nRatio)
                }
                applyCornerRadius(
                    this,
                    config.rectCorner,
                    config.cornerRadius.toInt()
                )
                setScaleType(DuScaleType.FIT_XY)
            }.bindView()
        }
    }

    fun applyState(state: String?) {
        if (state.isNullOrEmpty()) {
            loadImage()
        } else {
            // A state that is neither normal nor highlighted matches no branch and loads nothing.
            when (state) {
                ButtonState.NORMAL.state -> loadImage()
                ButtonState.HIGHLIGHTED.state -> {
                    params?.let {
                        val highlightSrc =
                            DslViewUtils.resolveVariable(dataPath?.highlightSrc, it)
                        // Returns from applyState and keeps the current image when no highlight
                        // source resolves.
                        if (highlightSrc.isEmpty()) return
                        val ratio =
                            DslViewUtils.resolveVariable(config.ratio, it).split(":")
                        var nRatio = 1.0f
                        if (ratio.size == 2) {
                            val widthRatio = ratio[0].toFloatOrNull()
                            if (widthRatio != null) {
                                val heightRatio = ratio[1].toFloatOrNull()
                                if (heightRatio != null) {
                                    nRatio = widthRatio / heightRatio
                                }
                            }
                        }
                        loadUrl(highlightSrc).apply {
                            if (nRatio > 0) {
                                setBorderWidth(nRatio)
                            }
                            applyCornerRadius(
                                this, config.rectCorner, config.cornerRadius.toInt()
                            )
                            setScaleType(DuScaleType.FIT_XY)
                        }.bindView()
                    }
                }
            }
        }
    }

    /**
     * These values are compared with the state string in applyState.
     */
    enum class ButtonState(val state: String) {
        NORMAL("normal"), HIGHLIGHTED("highlighted")
    }

    companion object {
        @JvmStatic
        fun applyCornerRadius(
            drawableOptions: DuDrawableOptions,
            rectCorner: String?,
            cornerRadius: Int
        ) {
            // The radius is given in dp. A null or unknown rectCorner sets no corners.
            val radiusPx = ScreenUtils.dpToPx(cornerRadius).toFloat()
            // Each case puts radiusPx in the setCorners slots its type names. For example, TOP_ALL
            // fills the first two and BOTTOM_ALL the last two.
            when (rectCorner) {
                YogaCornerType.ALL.type -> {
                    drawableOptions.setCorners(radiusPx, radiusPx, radiusPx, radiusPx)
                }
                YogaCornerType.TOP_ALL.type -> {
                    drawableOptions.setCorners(radiusPx, radiusPx, 0f, 0f)
                }
                YogaCornerType.BOTTOM_ALL.type -> {
                    drawableOptions.setCorners(0f, 0f, radiusPx, radiusPx)
                }
                YogaCornerType.BOTTOM_LEFT.type -> {
                    drawableOptions.setCorners(0f, 0f, radiusPx, 0f)
                }
                YogaCornerType.TOP_RIGHT.type -> {
                    drawableOptions.setCorners(0f, radiusPx, 0f, 0f)
                }
                YogaCornerType.BOTTOM_LEFT_TOP_RIGHT.type -> {
                    drawableOptions.setCorners(0f, radiusPx, radiusPx, 0f)
                }
            }
        }
    }
}
