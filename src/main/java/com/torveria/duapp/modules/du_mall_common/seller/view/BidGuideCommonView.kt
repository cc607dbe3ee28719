/*
 * Shows a seller bid-guide hint: a text line with inline tag labels and an optional leading arrow
 * icon, plus an action button, and hides itself when the advice text is empty. updateInfo stores
 * the model, builds a SpannableStringBuilder through BidGuideTextHelper.render, then lays
 * view-backed spans over tag ranges and the icon slot. Taps on links, the icon and the button go
 * to the listener, which is read at tap time, so it may be set before or after updateInfo.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.layout.dsl.helper.setImageDrawableRes
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutBidGuideCommonViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.ViewReplacementSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendClickSpan
import com.torveria.duapp.modules.du_mall_common.extension.select
import com.torveria.duapp.modules.du_mall_common.seller.helper.BidGuideTextHelper
import com.torveria.duapp.modules.du_mall_common.seller.model.AdviceGuideModel
import com.torveria.duapp.modules.du_mall_common.seller.model.BidGuideTextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.seller.model.NewGuideInfoModel
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager
import app.display.ScreenUtils

class BidGuideCommonView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Last model given to updateInfo; updateButtonText reads button names from it and shows empty
     * text while it is null.
     */
    private var guideInfo: NewGuideInfoModel? = null
    private val binding: LayoutBidGuideCommonViewBinding

    init {
        // Inflated with attachToRoot false so the call returns the layout root, which is what the
        // binding is bound to.
        LayoutInflater.from(context).inflate(R.layout.layout_bid_guide_common_view, this, false).let { view ->
            addView(view)
            binding = LayoutBidGuideCommonViewBinding.bind(view)
        }
    }

    private var listener: OnBidGuideInfoListener? = null

    fun setOnBidGuideInfoListener(listener: OnBidGuideInfoListener) {
        this.listener = listener
    }

    /**
     * Unlike updateInfo this ignores guideType: true picks buttonSecondName, false or null picks
     * buttonName, and a missing name gives an empty string.
     */
    fun updateButtonText(isSecondary: Boolean?) {
        binding.tvButton.text = if (isSecondary == true) {
            guideInfo?.adviceGuide?.buttonSecondName ?: ""
        } else {
            guideInfo?.adviceGuide?.buttonName ?: ""
        }
    }

    fun updateInfo(model: NewGuideInfoModel?, isSecondary: Boolean?) {
        this.guideInfo = model
        val adviceGuide = model?.adviceGuide
        val guideList = model?.adviceGuideHover?.guideList
        val text = adviceGuide?.adviceText
        // Null or empty advice text hides the whole view and returns early, leaving the content,
        // button text and click listener from any earlier call in place.
        if (text.isNullOrEmpty()) {
            isVisible = false
            return
        }

        isVisible = true
        // Needed so the click spans added by render and appendClickSpan receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        val spannable: SpannableStringBuilder? = BidGuideTextHelper.render(
            binding.tvContent,
            adviceGuide?.adviceText,
            adviceGuide?.adviceTagIndex
        ) { model, position ->
            listener?.onHyperlinkClick(model)
        }
        // Any exception in here, such as substring getting indices outside the text, goes to
        // ThreadPoolManager.exceptionCallback, and tvContent then keeps its previous text.
        runCatching {
            // Tag indices refer to the original advice text, so these spans are set before the
            // icon padding is inserted at 0, and the insert shifts them. For "Try HOT price" with
            // a type-1 tag at startIndex 4 and length 3, the label shows "HOT" over [4,7), which
            // becomes [6,9).
            adviceGuide?.adviceTagIndex?.forEach { model ->
                if (model.type == 1) {
                    val start = model.startIndex
                    val end = model.startIndex + model.length
                    val view = BidGuideLabelView(context).also {
                        it.text = adviceGuide.adviceText?.substring(start, end)
                    }
                    spannable?.setSpan(
                        ViewReplacementSpan(view),
                        start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    spannable?.appendClickSpan(start, start + 1) {
                    }
                }
            }


            /**
             * 加个小标记放在第一位，点击打开哪个引导的
             */
            if (NumberUtils.intOrZero(guideList?.size) > 1) {
                // A 10dp square arrow that stands in for the first inserted space.
                val view = ImageView(context).also {
                    val size = ScreenUtils.dpToPxRounded(10f)
                    it.layoutParams = ConstraintLayout.LayoutParams(size, size)
                    it.setImageDrawableRes(R.drawable.du_mall_icon_bid_guide_padding_arrow)
                }
                spannable?.insert(0, "  ")
                spannable?.setSpan(
                    ViewReplacementSpan(view),
                    0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The click region covers both inserted spaces and reports a model of type 3,
                // apart from the links render reports.
                spannable?.appendClickSpan(0, 2) {
                    val hyperlinkModel = BidGuideTextHyperlinkModel(type = 3)
                    listener?.onHyperlinkClick(hyperlinkModel)
                }
            }
            binding.tvContent.text = spannable
        }.onFailure {
            ThreadPoolManager.exceptionCallback?.invoke(it)
        }

        binding.tvButton.isVisible = true
        // Guide type 301 picks the button text by isSecondary
        binding.tvButton.text = if (adviceGuide != null && adviceGuide.guideType == 301) {
            isSecondary?.select({ adviceGuide.buttonSecondName ?: "" }, { adviceGuide.buttonName ?: "" })
        } else {
            adviceGuide?.buttonName ?: ""
        }
        // Replaced on each call that passes the empty-text check, so a tap reports that call's
        // adviceGuide.
        binding.tvButton.setDefaultClickListener {
            listener?.onButtonClick(adviceGuide)
        }
    }

    interface OnBidGuideInfoListener {
        /**
         * 点击超链
         */
        fun onHyperlinkClick(model: BidGuideTextHyperlinkModel)


        /**
         * 点击按钮
         */
        fun onButtonClick(model: AdviceGuideModel?)
    }
}
