/*
 * Lays out one row in a ConstraintLayout: a title, a small icon after it, then a subtitle and a
 * trailing icon held against the end edge. Every child is pinned to both the top and bottom of the
 * parent, so each one is centred vertically. The title and first icon are linked to each other in
 * both directions and packed with bias 0, which keeps them together at the start. The subtitle
 * hangs off the trailing icon's start instead. The four views are public, so callers fill in the
 * text and images after construction.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.builder.DslViewFactory
import com.torveria.duapp.libs.layout.dsl.builder.addDuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOf
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.endToStartOfView
import com.torveria.duapp.libs.layout.dsl.helper.horizontalBias
import com.torveria.duapp.libs.layout.dsl.helper.horizontalChainStyle
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginEnd
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.startToEndOfView
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf
import com.torveria.duapp.modules.du_mall_common.extension.setDuStyle
import app.display.dp2px

class DistinguishCertifiedSecureRecognitionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 标题
    val titleView: TextView = DslViewFactory.createTextView(context) {}

    // 左侧 icon
    val iconView: DuImageLoaderView = DuImageLoaderView(context).also { DslViewUtils.assignNewId(it) }

    // 副标题
    val subtitleView: TextView = DslViewFactory.createTextView(context) {}

    //  右侧 icon
    val trailingIconView: DuImageLoaderView = DuImageLoaderView(context).also { DslViewUtils.assignNewId(it) }

    /**
     * This is declared above init so it already holds its value when init reads it, since Kotlin
     * runs property initializers and init blocks in source order.
     */
    val iconSize = 14.dp2px()
    init {
        // 添加标题 TextView
        addTextView(titleView) {
            layoutWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.setDuStyle(10, Color.parseColor("#AAAABB"))
            horizontalChainStyle(ConstraintLayout.LayoutParams.CHAIN_PACKED, this)
            horizontalBias(0f) //左对齐
            // This caps the title at 80dp wide, the same cap the subtitle uses.
            maxWidth = 80.dp2px()

            startToStartOf()
            topToTopOf()
            endToStartOfView(iconView)
            bottomToBottomOf()
        }

        // 添加左侧 icon
        addDuImageLoaderView(iconView) {
            layoutWidthHeight(iconSize, iconSize)
            startToEndOfView(titleView)
            marginStart(8.dp2px(), this)
            topToTopOf()
            endToStartOfView(subtitleView)
            bottomToBottomOf()
        }

        // 添加副标题 TextView
        addTextView(subtitleView) {
            layoutWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.setDuStyle(10, Color.parseColor("#AAAABB"))
            topToTopOf()
            marginEnd(8.dp2px(), this)
            maxWidth = 80.dp2px()
            // The subtitle has no start constraint, so it sits 8dp from the trailing icon rather
            // than following the first icon.
            endToStartOfView(trailingIconView)
            bottomToBottomOf()
        }

        // 添加右侧 icon
        addDuImageLoaderView(trailingIconView) {
            layoutWidthHeight(iconSize, iconSize)
            topToTopOf()
            endToEndOf()
            bottomToBottomOf()
        }
    }
}
