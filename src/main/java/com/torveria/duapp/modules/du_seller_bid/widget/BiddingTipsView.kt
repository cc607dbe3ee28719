/*
 * Layout that shows one tips line from a PoundageTipsModel in one of two modes, chosen by
 * setTipsText based on whether the model's url is blank. With no url, plain tip text opens a
 * dialog with the full content, but only when the text is cut off. With a url, a two-line price
 * text with an icon-font arrow suffix opens that url. Both paths report clicks through
 * trackTipsClick.
 */
package com.torveria.duapp.modules.du_seller_bid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.layout.dsl.helper.horizontalBias
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageTipsModel
import com.torveria.duapp.modules.du_mall_common.widget.MallIconFontDrawableView
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBiddingTipsViewBinding
import app.router.RouterHelper
import trade.sensor.TradeSensorTracker

class BiddingTipsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context,attr,defStyleAttr), DefaultLifecycleObserver {

    /**
     * When set, this replaces the default sensor tracking for tip clicks.
     */
    var trackClick: ((PoundageTipsModel) -> Unit)? = null

    private val binding: LayoutBiddingTipsViewBinding

    init {
        ViewLifecycleHelper.register(this)
        // Inflates without attaching, then adds the view by hand, so the binding wraps the
        // inflated child.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bidding_tips_view, this, false)
        addView(view)
        binding = LayoutBiddingTipsViewBinding.bind(view)
        // Full width (-1, MATCH_PARENT), height wrapping its content (-2, WRAP_CONTENT).
        layoutParams = LayoutParams(-1, -2)
    }

    private fun trackTipsClick(tipsModel: PoundageTipsModel) {
        // The elvis fallback runs only when trackClick is null, because invoke returns a non-null
        // Unit.
        trackClick?.invoke(tipsModel)?: TradeSensorTracker.trackSellBlockClickMore(
            tipsModel.content ?: "",
            tipsModel.skuId,
            null,
            null,
            tipsModel.pageType,
            null,
            0
        )
    }

    fun setTipsText(tipsModel: PoundageTipsModel?) {
        // A null model leaves the earlier content and visibility as they were.
        if (tipsModel == null) return
        val url = tipsModel.url
        if (url.isNullOrBlank()) {
            binding.priceText.gone()
            binding.tipText.visibility = View.VISIBLE
            binding.tipText.text = tipsModel.content ?: ""
            binding.tipText.setDefaultClickListener {
                // Before the text has been laid out there is no layout, so the click is ignored.
                val layout = binding.tipText.layout ?: return@setDefaultClickListener
                // Only the last line is checked for an ellipsis. When all text fits, the click
                // neither tracks nor shows the dialog.
                if (layout.getEllipsisCount(layout.lineCount - 1) > 0){
                    trackTipsClick(tipsModel)
                    MallDialogFactory.createDialog(context,MallDialogBasicModel(
                        title = tipsModel.title,
                        content = tipsModel.content,
                        contentGravity = Gravity.START,
                        positiveContent = tipsModel.confirmBtnDesc,
                        showCloseIcon = true,
                    )).show()
                }
            }
        } else {
            binding.priceText.visibility = View.VISIBLE
            binding.tipText.gone()
            val priceText = binding.priceText
            priceText.text = tipsModel.content ?: ""
            // The arrow glyph comes from a string resource and is drawn by the icon-font view.
            val suffixText = context.getString(R.string.du_seller_bid_icon_right)
            val suffixIconView = MallIconFontDrawableView(context).apply {
                setTextColor(0xFFAAAABB.toInt())
                textSize = 9f
                text = suffixText
            }
            priceText.maxLines = 2
            priceText.suffixPadding = 0
            priceText.suffixOffset = ScreenUtils.dpToPx(2)
            priceText.expanded = false
            // Clearing first stops repeated setTipsText calls from stacking arrow icons.
            priceText.suffixContainer.removeAllViews()
            priceText.suffixContainer.addChildView(suffixIconView)

            val callBack = {
                trackTipsClick(tipsModel)
                RouterHelper.openUrlWithBundle(context, url, null)
            }
            // Extra line spacing equals the 2dp suffix offset in pixels, and the existing
            // multiplier is kept.
            priceText.textView.setLineSpacing(priceText.suffixOffset.toFloat(),priceText.textView.lineSpacingMultiplier)
            // The whole price view is clickable. It tracks the click first, then opens the url.
            priceText.setDefaultClickListener {
                callBack.invoke()
            }
            listOf(priceText.textView,priceText.suffixTextView).forEach {
                it.textSize = 10f
                it.setTextColor(0xFF7F7F8E.toInt())
            }
            priceText.textView.gravity = Gravity.START
            // A bias of 0 pins the suffix to the start side.
            priceText.suffixTextView.horizontalBias(0f)
        }
    }

}
