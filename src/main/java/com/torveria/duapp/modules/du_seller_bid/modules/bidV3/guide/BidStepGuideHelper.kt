/*
 * Builds the tooltip layers for the bid page's two-step guide. createGuideItem inflates an item
 * layout into the container inherited from GuideViewHelper, then fills in the description, the
 * step counter and the button label. It wraps the item in a BidGuideLayer with a 9dp offset.
 * stepVisible must be set before items are created, because each call reads it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.guide

import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.guide.helper.GuideViewHelper
import app.display.ScreenUtils
import app.guide.view.GuideLayer

/**
 * @desc 出价页分步引导
 */
class BidStepGuideHelper(containerView: View, window: Window?, lifecycleOwner: LifecycleOwner?) :
    GuideViewHelper(containerView, window, lifecycleOwner) {

    /**
     * Only hides the counter text: false makes it INVISIBLE, so it keeps its space in the layout
     * rather than collapsing.
     */
    @JvmField var stepVisible = true

    override fun createGuideItem(
        globalViewId: Int,
        content: String,
        step: String,
        targetName: String?,
        isLast: Boolean
    ): GuideLayer? {
        container?.let { container ->
            LayoutInflater.from(container.context).inflate(
                2131494145,
                container,
                false
            )?.let { guideItem ->
                if (targetName != null) {
                    guideItem.tag = targetName
                }
                guideItem.findViewById<AppCompatTextView>(R.id.tvDesc).text = content
                val view = guideItem.findViewById<AppCompatTextView>(R.id.tvStep)
                if (stepVisible) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
                // The counter text is set even when hidden, and the total is fixed at 2, so step
                // "1" shows "1/2".
                guideItem.findViewById<AppCompatTextView>(R.id.tvStep).text = "${step}/2"
                // Only a step of exactly "2" gets the closing label; any other string gets the
                // next-step label.
                guideItem.findViewById<AppCompatTextView>(R.id.tvNext).text =
                    if (step == "2") "我知道了" else "下一步"

                return BidGuideLayer(
                    guideItem,
                    0,
                    ScreenUtils.dpToPx(9)
                ).apply {
                    onShow = { this@BidStepGuideHelper.javaClass }
                }
            }
        }
        // Reached when there is no container or inflation yields no view.
        return null
    }
}
