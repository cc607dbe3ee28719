/*
 * Shows one FilterItemModel in a popup filter list in one of several layouts, chosen by the
 * integer that styleProvider returns. The constructor builds an icon and four text views once and
 * applies the style read at that moment. update reads the style again, reapplies padding, height
 * and icon size, then sets which views are visible and what text or image each one shows.
 * onMeasure forces an exact width and, for LEFT_LARGE_IMAGE only, cuts the title down so it fits
 * two lines with an ellipsis and the tag image. onMeasure reads the lateinit item when the title
 * overflows, so update must run before that measure pass.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.libs.layout.dsl.builder.addDuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.LayoutDslHelper
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOf
import com.torveria.duapp.libs.layout.dsl.helper.bottomToTopOfView
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.endToStartOfView
import com.torveria.duapp.libs.layout.dsl.helper.goneMarginStart
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginEnd
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.libs.layout.dsl.helper.startToEndOfView
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf
import com.torveria.duapp.libs.layout.dsl.helper.verticalChainStyle
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendSpan
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterStyleType
import com.torveria.duapp.modules.du_mall_common.model.MallImageUrlWithSizeInfo
import com.torveria.duapp.modules.du_mall_common.utils.StaticLayoutUtils
import com.torveria.duapp.modules.du_mall_common.widget.AlignImageSpan
import app.display.ScreenUtils
import widget.TextViewFactory

/**
 * The style is a function rather than a stored value, so construction, every update and every
 * onMeasure call read it again and follow whatever the provider currently returns.
 */
class UniversalPopupFilterItemStyleCodeOneView(
    context: Context,
    val styleProvider: () -> Int,
) : ConstraintLayout(context, null, 0), ValueObserver<Any?> {

    /**
     * Set on each update and read in onMeasure when the title is shortened; reading it earlier
     * throws because it is lateinit.
     */
    private lateinit var item: FilterItemModel
    private val titleView = TextViewFactory.createTextView(context)
    private val descView = TextViewFactory.createTextView(context)
    private val extraView = TextViewFactory.createTextView(context)
    private val tagView = TextViewFactory.createTextView(context)
    /**
     * The icon gets a new id because the text views are constrained relative to it, and
     * ConstraintLayout constraints refer to views by id.
     */
    private val iconView = ProductImageLoaderView(context).also { DslViewUtils.assignNewId(it) }

    init {

        // The style is applied once here so the first layout matches it; update calls applyStyle
        // again because the provider's value can change.
        val style = styleProvider()
        applyStyle(style)
        // StateListDrawable returns the first state set that matches, and the empty set matches
        // every state, so the selected entry must be added before it.
        val itemBackground = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
                setColor(Color.WHITE)
                setStroke(ScreenUtils.dpToPx(0.5f), Color.parseColor("#2b2c3c"))
                cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
            })
            addState(intArrayOf(), GradientDrawable().apply {
                setColor(Color.WHITE)
                setStroke(ScreenUtils.dpToPx(0.5f), Color.parseColor("#e6e6eb"))
                cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
            })
        }
        background = itemBackground

        // The icon is pinned to the top, bottom and start, so it is vertically centred, and its
        // size comes from sizeForStyle for the initial style.
        addDuImageLoaderView(iconView) {
            this.layoutWidthHeight(sizeForStyle(style, true), sizeForStyle(style, false))
            this.topToTopOf()
            this.bottomToBottomOf()
            this.startToStartOf()
        }

        // The title fills the space between the icon and the tag; goneMarginStart drops the 8dp
        // gap when the icon is gone, as in DEFAULT style.
        addTextView(titleView) {
            this.layoutWidthHeight(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.topToTopOf()
            this.bottomToBottomOf()
            this.startToEndOfView(iconView)
            this.maxLines = 1
            this.ellipsize = TextUtils.TruncateAt.END
            marginStart(ScreenUtils.dpToPx(8), this)
            goneMarginStart(ScreenUtils.dpToPx(0), this)
            endToStartOfView(tagView)
            this.setTextColor(Color.parseColor("#14151A"))
            this.gravity = Gravity.CENTER_VERTICAL
            this.textSize = 12f
            this.includeFontPadding = false
        }

        // The tag wraps its text and sits at the end, so the title shrinks when a tag is shown.
        addTextView(tagView) {
            this.layoutWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.topToTopOf()
            this.bottomToBottomOf()
            this.endToEndOf()
            this.startToEndOfView(titleView)
            LayoutDslHelper.paddingStart(ScreenUtils.dpToPx(2), this)
            LayoutDslHelper.paddingEnd(ScreenUtils.dpToPx(3), this)
            this.setTextColor(Color.parseColor("#6c778e"))
            this.typeface = Typeface.DEFAULT_BOLD
            this.setBackgroundColor(Color.parseColor("#f5f5f9"))
            this.gravity = Gravity.CENTER_VERTICAL
            this.textSize = 10f
            this.includeFontPadding = false
        }

        // descView and extraView form a vertical chain from the top to the bottom, so only the
        // top-bottom text styles show them as two centred rows.
        addTextView(descView) {
            this.layoutWidthHeight(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            this.topToTopOf()
            this.maxLines = 1
            this.includeFontPadding = false
            this.ellipsize = TextUtils.TruncateAt.END
            marginStart(ScreenUtils.dpToPx(8), this)
            goneMarginStart(ScreenUtils.dpToPx(0), this)
            this.textSize = 14f
            this.setTextColor(Color.parseColor("#14151a"))
            this.verticalChainStyle()
            bottomToTopOfView(extraView)
            this.startToEndOfView(iconView)
            this.endToEndOf()
        }

        // extraView sits 8dp below descView and closes the chain at the parent's bottom.
        addTextView(extraView) {
            marginTop(ScreenUtils.dpToPx(8f), this)
            this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            this.includeFontPadding = false
            this.layoutWidthHeight(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT)
            topToBottomOfView(descView)
            this.maxLines = 1
            this.ellipsize = TextUtils.TruncateAt.END
            this.textSize = 10f
            marginStart(ScreenUtils.dpToPx(8f), this)
            goneMarginStart(ScreenUtils.dpToPx(0), this)
            this.setTextColor(Color.parseColor("#14151a"))
            this.bottomToBottomOf()
            this.startToEndOfView(iconView)
            this.endToEndOf()
        }

    }

    /**
     * The width spec is rebuilt as EXACTLY with the parent's size, so the item takes the full
     * offered width even when the parent passed AT_MOST.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
        if (styleProvider() != FilterStyleType.LEFT_LARGE_IMAGE.type) return
        // Shorten the title until it fits into two lines together with the ellipsis and tag image
        if ((titleView.layout?.lineCount ?: 0) > 2) {
            // The text is first cut to the end of the second laid-out line; e.g. if line two ends
            // at offset 22 of a 30-character title, the first candidate is characters 0 to 22, and
            // coerceAtMost always drops at least the last character.
            var title = item.text
            val firstTwoRowText = title.substring(
                0,
                titleView.layout.getLineEnd(1).coerceAtMost(title.length - 1)
            )
            if (title.startsWith(firstTwoRowText)) {
                title = firstTwoRowText
            }
            // Each pass measures the candidate plus "..." and the tag span at the title's measured
            // width, then removes one more character, stopping once the result fits in two lines.
            while (StaticLayoutUtils.getLineCount2(
                    titleView,
                    buildTitleText(
                        title,
                        item.tagImage,
                        true
                    ),
                    titleView.measuredWidth
                ) > 2
            ) {
                title = title.substring(0, title.length - 1)
            }
            // The shortened text is set and the view is measured again, so the final size reflects
            // the new text rather than the overflowing one.
            titleView.text = buildTitleText(title, item.tagImage, true)
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
    }

    /**
     * Builds the title with an optional trailing "..." and, when the tag image is valid, a 4dp gap
     * and an image span. The height is capped at 12dp in pixels and the width is that height times
     * imgRatio(). For example, a 16dp tag becomes 12dp tall, and with a ratio of 2.5 it is 30dp
     * wide.
     */
    private fun buildTitleText(text: String, tagInfo: MallImageUrlWithSizeInfo?, isHeightLimitOver: Boolean) = buildSpannedString {
        append(if (isHeightLimitOver) text + "..." else text)
        if (tagInfo != null && tagInfo.isValid()) {
            appendSpacingSpan(ScreenUtils.dpToPxRounded(4.toFloat()))
            val height = ScreenUtils.dpToPx(tagInfo.height).coerceAtMost(ScreenUtils.dpToPx(12))
            appendSpan(
                AlignImageSpan(
                    titleView,
                    (height * tagInfo.imgRatio()).toInt(),
                    height,
                    tagInfo.url ?: ""
                )
            )
        }
    }

    /**
     * Horizontal padding is 4dp for TOP_BOTTOM_TEXT, 1dp for PURE_IMAGE, 2dp for both left-large
     * styles and 10dp otherwise. Only PURE_IMAGE also gets 1dp of vertical padding.
     */
    private fun applyStyle(style: Int) {
        val padding = when {
            style == FilterStyleType.TOP_BOTTOM_TEXT.type -> ScreenUtils.dpToPx(4)
            style == FilterStyleType.PURE_IMAGE.type -> ScreenUtils.dpToPx(1)
            style == FilterStyleType.LEFT_LARGE_IMAGE.type || style == FilterStyleType.LEFT_LARGE_IMAGE_TOP_BOTTOM_TEXT.type -> ScreenUtils.dpToPx(2)
            else -> ScreenUtils.dpToPx(10)
        }
        setPadding(padding, if (style == FilterStyleType.PURE_IMAGE.type) ScreenUtils.dpToPx(1) else 0, padding, if (style == FilterStyleType.PURE_IMAGE.type) ScreenUtils.dpToPx(1) else 0)
        // The item's own height is 36dp for LEFT_SMALL_IMAGE and unknown styles, 52dp for the
        // three two-row or large-image styles, and wraps content for PURE_IMAGE.
        layoutWidthHeight(
            ViewGroup.LayoutParams.MATCH_PARENT,
            when {
                style == FilterStyleType.LEFT_SMALL_IMAGE.type -> ScreenUtils.dpToPx(36)
                style == FilterStyleType.LEFT_LARGE_IMAGE.type || style == FilterStyleType.TOP_BOTTOM_TEXT.type || style == FilterStyleType.LEFT_LARGE_IMAGE_TOP_BOTTOM_TEXT.type -> ScreenUtils.dpToPx(52)
                style == FilterStyleType.PURE_IMAGE.type -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> ScreenUtils.dpToPx(36)
            }
        )
        // dimensionRatio is cleared for every style except PURE_IMAGE, so a view first bound as a
        // square image does not stay square after the style changes.
        iconView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = sizeForStyle(style, true)
            height = sizeForStyle(style, false)
            dimensionRatio = if (style == FilterStyleType.PURE_IMAGE.type) "1:1" else null
        }
    }

    /**
     * PURE_IMAGE gives a MATCH_PARENT width and a 0 height; with the 1:1 ratio set in applyStyle,
     * the icon becomes a square as wide as the item. LEFT_SMALL_IMAGE uses 12dp, and every other
     * style uses 48dp on both sides.
     */
    private fun sizeForStyle(style: Int, isWidth: Boolean): Int = when (style) {
        FilterStyleType.LEFT_SMALL_IMAGE.type -> ScreenUtils.dpToPx(12)
        FilterStyleType.PURE_IMAGE.type -> if (isWidth) ViewGroup.LayoutParams.MATCH_PARENT else 0
        else -> ScreenUtils.dpToPx(48)
    }

    override fun update(data: Any?) {
        // Any value that is not a FilterItemModel, null included, makes this cast throw.
        val item = data as FilterItemModel
        this.item = item
        val title = item.text
        val leftIconUrl = item.smallIconLeft
        val topIconUrl = item.largeIconLeft
        val desc = item.extra ?: ""
        val tag = item.tag ?: ""

        // The selected flag picks the dark-stroke background state and, below, a fake-bold title.
        isSelected = item.isSelected

        val style = styleProvider()

        applyStyle(style)
        titleView.paint.isFakeBoldText = isSelected
        // Each branch sets the visibility of every view it touches, because the same views are
        // reused across styles and would otherwise keep the previous style's state.
        when {
            style == FilterStyleType.DEFAULT.type -> {
                iconView.isVisible = false
                titleView.maxLines = 1
                titleView.text = title
                titleView.isVisible = title.isNotEmpty()
                extraView.isVisible = false
                descView.isVisible = false
                tagView.text = tag
                tagView.isVisible = tag.isNotEmpty()
            }
            style == FilterStyleType.LEFT_SMALL_IMAGE.type -> {
                titleView.text = title
                titleView.maxLines = 1
                titleView.isVisible = title.isNotEmpty()
                iconView.isVisible = !leftIconUrl.isNullOrEmpty()
                // A null URL is loaded as an empty string; the visibility set just above already
                // hides the icon in that case.
                val options = iconView.loadUrl(leftIconUrl ?: "")
                options.enabled = true
                options.bindView()
                marginEnd(ScreenUtils.dpToPx(8), iconView)
                extraView.isVisible = false
                descView.isVisible = false
                tagView.text = tag
                tagView.isVisible = tag.isNotEmpty()
            }
            style == FilterStyleType.LEFT_LARGE_IMAGE.type -> {
                // The title is built without the ellipsis and maxLines is unlimited, so onMeasure
                // can see more than two lines and rebuild the text with "..." when needed.
                titleView.text = buildTitleText(title, item.tagImage, false)
                titleView.isVisible = title.isNotEmpty()
                titleView.maxLines = Int.MAX_VALUE
                iconView.isVisible = !topIconUrl.isNullOrEmpty()
                val options = iconView.loadUrl(topIconUrl ?: "")
                val corner = ScreenUtils.dpToPx(2).toFloat()
                options.setCorners(corner, corner, corner, corner)
                options.setBorderWidth(1f)
                options.enabled = true
                options.bindView()
                marginEnd(ScreenUtils.dpToPx(8), iconView)
                extraView.isVisible = false
                descView.isVisible = false
                tagView.isVisible = false
            }
            style == FilterStyleType.LEFT_LARGE_IMAGE_TOP_BOTTOM_TEXT.type -> {
                // In this style the title and tag image go into the upper row, descView, and the
                // extra text goes into the lower row in grey.
                descView.text = buildTitleText(title, item.tagImage, false)
                descView.isVisible = title.isNotEmpty()
                descView.maxLines = 1
                descView.gravity = Gravity.BOTTOM
                extraView.text = desc
                extraView.isVisible = desc.isNotEmpty()
                // The colour and gravity are reset here because TOP_BOTTOM_TEXT sets other values
                // on the same view.
                extraView.setTextColor(Color.parseColor("#7f7f8e"))
                extraView.gravity = Gravity.TOP
                iconView.isVisible = !topIconUrl.isNullOrEmpty()
                val options = iconView.loadUrl(topIconUrl ?: "")
                val corner = ScreenUtils.dpToPx(2).toFloat()
                options.setCorners(corner, corner, corner, corner)
                options.setBorderWidth(1f)
                options.enabled = true
                options.bindView()
                marginEnd(ScreenUtils.dpToPx(5), iconView)
                titleView.isVisible = false
                tagView.isVisible = false
            }
            style == FilterStyleType.TOP_BOTTOM_TEXT.type -> {
                // The title goes into descView and the extra text into extraView, both centred
                // horizontally around the chain.
                descView.text = title
                descView.isVisible = title.isNotEmpty()
                descView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                extraView.text = desc
                extraView.isVisible = desc.isNotEmpty()
                extraView.setTextColor(Color.parseColor("#14151a"))
                extraView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                titleView.isVisible = false
                titleView.maxLines = 1
                iconView.isVisible = false
                tagView.isVisible = false
            }
            // The icon stays visible even when the large-icon URL is null, loading an empty string
            // instead.
            style == FilterStyleType.PURE_IMAGE.type -> {
                descView.isVisible = false
                extraView.isVisible = false
                titleView.isVisible = false
                titleView.maxLines = 1
                tagView.isVisible = false
                iconView.isVisible = true
                marginEnd(0, iconView)
                val options = iconView.loadUrl(topIconUrl ?: "")
                options.enabled = true
                options.bindView()
            }
            else -> {
                // Unknown styles hide every child, so only the background and padding remain.
                titleView.isVisible = false
                titleView.maxLines = 1
                iconView.isVisible = false
                descView.isVisible = false
                extraView.isVisible = false
                tagView.isVisible = false
            }
        }

    }

    /**
     * Evaluating the first argument throws NullPointerException, so calling this constructor
     * always fails before any view is built.
     */
    @JvmOverloads
    constructor() : this(throw NullPointerException(), { 0 })
}
