/*
 * Styles one step of a progress bar from a WantBuyProgressInfo. update renders the highlighted
 * title, then picks the title color, icon fill and connecting-line style from the gray and second
 * flags, and sets the bottom margin and bottom-right corner from last. Every branch writes every
 * property it touches, so a view rebound with different flags does not keep the previous step's
 * look.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.layout.dsl.helper.marginBottom
import com.torveria.duapp.modules.du_mall_common.utils.TextViewUtils
import com.torveria.duapp.modules.du_mall_common.utils.render
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdNormalProgressV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.WantBuyProgressInfo
import app.display.ScreenUtils
import kotlin.jvm.JvmOverloads

/**
 * 卖家端-想要出售-详情-普通状态的下沿节点的步骤条
 */
class APDNormalProgressViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<WantBuyProgressInfo>(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view during construction, so the child views exist before the
     * first update call.
     */
    val binding: LayoutApdNormalProgressV3Binding = LayoutApdNormalProgressV3Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun update(info: WantBuyProgressInfo) {
        super.update(info)
        binding.apply {
            // The highlight list falls back to empty when titleInfo or its list is null, so render
            // always gets a non-null list, while a null titleInfo passes null content.
            tvTitle.render(info.titleInfo?.content, info.titleInfo?.highLightList ?: emptyList())
            if (info.gray) {
                tvTitle.setTextColor(Color.parseColor("#9999A5"))
                TextViewUtils.applyTypeface(tvTitle, 300)
                ivIcon.shapeViewHelper.setNormalBackgroundColor(Color.parseColor("#CFCFDA"))
                ivIcon.shapeViewHelper.applyBackground()
                // Within gray, second keeps the dashed line (gap 2f) in the same color as the
                // non-gray branch; only gray without second draws a solid line (gap 0f) in its own
                // color.
                if (info.second) {
                    line.lineColor = Color.parseColor("#C7C7D7")
                    line.dashGap = 2f
                } else {
                    line.lineColor = Color.parseColor("#AAAABB")
                    line.dashGap = 0f
                }
            } else {
                tvTitle.setTextColor(Color.parseColor("#14151A"))
                TextViewUtils.applyTypeface(tvTitle, 400)
                ivIcon.shapeViewHelper.setNormalBackgroundColor(Color.parseColor("#01C2C3"))
                ivIcon.shapeViewHelper.applyBackground()
                line.lineColor = Color.parseColor("#C7C7D7")
                line.dashGap = 2f
            }

            // The last step gets 10dp of bottom margin on the title and a 2dp bottom-right radius
            // on the root; applyBackground is called after the attribute writes so the new values
            // take effect.
            if (info.last) {
                marginBottom(ScreenUtils.dpToPxRounded(10f), tvTitle)
                root.shapeViewHelper.attributes.bottomRightRadius = SizeUtils.dp2px(2f).toFloat()
                root.shapeViewHelper.attributes.gradientAngle = SizeUtils.dp2px(2f).toFloat()
                root.shapeViewHelper.applyBackground()
            } else {
                // Resets margin and radius to zero so a view that was bound as the last step loses
                // them.
                marginBottom(0, tvTitle)
                root.shapeViewHelper.attributes.bottomRightRadius = 0f
                root.shapeViewHelper.attributes.gradientAngle = 0f
                root.shapeViewHelper.applyBackground()
            }
        }
    }

}
