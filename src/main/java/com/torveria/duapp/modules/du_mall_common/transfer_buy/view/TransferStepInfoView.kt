/*
 * Renders a row of transfer steps as one single-line bold text: each step shows an optional number
 * badge and its description, and each pair of neighbouring steps is joined by a dashed line ending
 * in a right-pointing triangle. onChanged first measures the width the step text needs, then
 * splits what is left of the screen width among the connectors so the row fills one line. When the
 * model carries a router URL, a trailing arrow drawable is shown and tapping the text opens that
 * URL through RouterHelper. The horizontal padding set in update is also subtracted in the width
 * calculation.
 */
package com.torveria.duapp.modules.du_mall_common.transfer_buy.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.router.RouterHelper
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.layout.dsl.builder.addNewTextView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.assignNewId
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOf
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.endToStartOfView
import com.torveria.duapp.libs.layout.dsl.helper.horizontalBias
import com.torveria.duapp.libs.layout.dsl.helper.horizontalChainStyle
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendViewSpan
import com.torveria.duapp.modules.du_mall_common.transfer_buy.model.GiftTransferProcessModel
import com.torveria.duapp.modules.du_mall_common.transfer_buy.model.TransferStepModel
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import com.torveria.duapp.modules.du_mall_common.views.CommonDashedLineView
import com.torveria.duapp.modules.du_mall_common.widget.AlignImageSpan
import com.torveria.duapp.modules.du_mall_common.widget.TriangleView
import kotlin.math.max
import app.display.ScreenUtils

/**
 * Binds a TransferStepModel; the text built in onChanged follows the order of stepInfo, and the
 * arrow depends on routerUrl.
 */
class TransferStepInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<TransferStepModel>(context, attrs, defStyleAttr) {

    /**
     * Read once at construction from the hosting activity, so later size changes are not picked
     * up; connector widths are computed against the full screen width, not the view's measured
     * width.
     */
    private val screenWidth = DeviceUtils2.getScreenWidthPx(requireActivity())
    /**
     * Horizontal padding in px, applied in update and subtracted twice from the width budget in
     * onChanged.
     */
    private val padding = ScreenUtils.dpToPx(8f)

    /**
     * Single line with an end ellipsis, so an overflowing row is truncated instead of wrapped; its
     * paint also measures the descriptions, so measured widths match the 13sp bold text.
     */
    private val textView = addNewTextView {
        layoutWidthHeight(-1, -2)
        setSingleLine()
        gravity = Gravity.CENTER_VERTICAL
        ellipsize = TextUtils.TruncateAt.END
        val color = ContextCompat.getColor(context, R.color.color_gray_242424)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(color)
        typeface = Typeface.DEFAULT_BOLD
        setDefaultClickListener {
            // Reads the model bound at tap time; with no model bound the URL is an empty string.
            RouterHelper.openUrlWithBundle(requireActivity(), data?.routerUrl.orEmpty(), null)
        }
    }

    override fun update(data: TransferStepModel) {
        super.update(data)
        val dp4 = ScreenUtils.dpToPx(4f)
        // 8dp on the sides and 4dp on top and bottom.
        setPadding(padding, dp4, padding, dp4)
    }


    override fun onChanged(data: TransferStepModel) {
        val stepInfo = data.stepInfo
        val size = stepInfo.size
        // Width taken by step numbers, descriptions and the gaps between steps
        var textWidth = 0f
        stepInfo.forEachIndexed { index, item ->
            val stepNumWidth = if (item.stepNum.isNullOrEmpty()) {
                0f
            } else {
                // A numbered step reserves 9dp: 6dp for the badge plus the 3dp spacing appended
                // after it.
                SizeUtils.dp2px(6f).toFloat() + SizeUtils.dp2px(3f).toFloat()
            }
            textWidth += stepNumWidth
            textWidth += textView.paint.measureText(item.stepDesc ?: "")
            if (index != size - 1) {
                // 12dp per gap accounts for the 6dp spacing placed on each side of a connector.
                textWidth += ScreenUtils.dpToPx(12f)
            }

        }
        // Example at density 3 on a 1080px screen: two unnumbered steps measuring 200px and 300px
        // give textWidth 200 + 300 + 36 = 536, so restWidth = 1080 - 536 - 48 = 496; with no
        // route, itemWidth = 496 / max(1, 1) = 496. The max keeps the divisor at 1 for a single
        // step or an empty list, where no connector is drawn.
        val restWidth = screenWidth - textWidth - padding * 2
        val arrowWidth = if (data.routerUrl.isNullOrEmpty()) {
            0f
        } else {
            // Room reserved for the trailing arrow drawable and its padding when a route exists.
            SizeUtils.dp2px(16f).toFloat()
        }
        // Remaining width is shared by the connectors between steps
        val itemWidth = ((restWidth - arrowWidth) / max(1, size - 1)).toInt()
        val ssb = SpannableStringBuilder()
        // Appends spans in the same order as the measuring pass, so the reserved widths line up
        // with what is drawn.
        stepInfo.forEachIndexed { index, item ->
            if (!item.stepNum.isNullOrEmpty()) {
                // The first step's badge uses a 5dp offset, while later steps use 6dp.
                ssb.appendSpan(
                    AlignImageSpan(
                        textView = textView,
                        dx = ScreenUtils.dpToPx(if (index == 0) 5f else 6f),
                        height = ScreenUtils.dpToPx(15f),
                        text = item.stepNum,
                        textStyle = 2
                    )
                )
                // Gap between the badge and the description.
                ssb.appendSpacingSpan(ScreenUtils.dpToPx(3f))
            }
            ssb.append(item.stepDesc ?: "")
            if (index != size - 1) {
                ssb.appendSpacingSpan(ScreenUtils.dpToPx(6f))
                // The connector is an embedded ConstraintLayout exactly itemWidth wide, holding
                // the dashed line and the triangle.
                ssb.appendViewSpan(ConstraintLayout(context).apply {
                    layoutWidthHeight(itemWidth.toInt(), -2)
                    val triangleView = TriangleView(context).apply {
                        // Given an id up front because the dashed line's end constraint refers to
                        // the triangle before the triangle is added.
                        assignNewId()
                    }
                    val dashedView = CommonDashedLineView(context)
                    DslViewUtils.handleView(
                        context,
                        this,
                        null,
                        true,
                        CommonDashedLineView::class.java,
                        { dashedView }
                    ) {
                        // 7dp shorter than the container, which leaves room for the 6dp triangle;
                        // the line starts at the container's start, ends at the triangle's start
                        // and is centred vertically.
                        layoutWidthHeight(
                            itemWidth.toInt() - ScreenUtils.dpToPx(7f),
                            ScreenUtils.dpToPx(2f)
                        )
                        startToStartOf()
                        endToStartOfView(triangleView)
                        topToTopOf()
                        bottomToBottomOf()
                        // A packed chain with zero bias pushes the line against the start, and
                        // constrainedWidth keeps it within its constraints if the fixed width is
                        // too large.
                        horizontalChainStyle(ConstraintLayout.LayoutParams.CHAIN_PACKED, this)
                        horizontalBias(0f)
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            constrainedWidth = true
                        }
                        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    }
                    DslViewUtils.handleView(
                        context,
                        this,
                        null,
                        true,
                        TriangleView::class.java,
                        { triangleView }
                    ) {
                        // A 6dp triangle pinned to the connector's end and centred vertically,
                        // pointing right toward the next step.
                        layoutWidthHeight(
                            ScreenUtils.dpToPx(6f),
                            ScreenUtils.dpToPx(6f)
                        )
                        endToEndOf()
                        topToTopOf()
                        bottomToBottomOf()
                        color = Color.parseColor("#C7C7D7")
                        direction = TriangleView.Direction.RIGHT
                    }
                })
                ssb.appendSpacingSpan(ScreenUtils.dpToPx(6f))
            }
        }
        textView.text = SpannedString(ssb)
        if (!data.routerUrl.isNullOrEmpty()) {
            // setCompoundDrawables uses the drawable's existing bounds, so these are set to 10dp
            // first; if getDrawable returns null, no arrow is set.
            textView.context.getDrawable(R.drawable.shape_next_arr)?.apply {
                setBounds(0, 0, ScreenUtils.dpToPx(10f), ScreenUtils.dpToPx(10f))
                textView.setCompoundDrawables(null, null, this, null)
                textView.compoundDrawablePadding = ScreenUtils.dpToPx(3f)
            }
        } else {
            // Clears an arrow left over from a previously bound model that had a route.
            textView.setCompoundDrawables(null, null, null, null)
        }
    }

    companion object {
        private const val defaultStepIndex = 0
    }
}
