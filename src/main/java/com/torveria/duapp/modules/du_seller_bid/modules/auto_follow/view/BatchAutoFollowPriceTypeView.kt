/*
 * Shows up to two auto-follow-price rules as clickable chips, with a title and an explanation
 * taken from the first rule. Selection lives in each rule's selected flag, and update rebuilds
 * every chip from those flags. A click sets the flags and calls update again. It observes the
 * activity-shared loadingLiveData that the switch view writes. When that value changes, the
 * options are shown or hidden, the first rule is selected again and the view is redrawn.
 * getFollowType and getFollowTypeDesc read the selected rule back.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.modules.du_mall_common.extension.setOnClick
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAutoFollowPriceTypeBinding
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.BatchAutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceRule
import app.display.dp

/**
 * 自动跟价梯度-view
 */
class BatchAutoFollowPriceTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<List<AutoFollowPriceRule>>(context, attrs, defStyleAttr), Callback2 {
    /**
     * Same activity-scoped instance as the switch view, so both use one loadingLiveData.
     */
    private val viewModel by requireActivity().viewModels<BatchAutoFollowPriceViewModel>()
    private lateinit var viewBinding: LayoutAutoFollowPriceTypeBinding

    init {
        // If no lifecycle owner is found during init, nothing is observed and this view never
        // reacts to the switch.
        findLifecycleOwner()?.let { owner ->
            viewModel.loadingLiveData.observe(owner) {
                // true shows the red star and the options, and false hides both.
                viewBinding.redStarText.visibility = if (it) View.VISIBLE else View.GONE
                viewBinding.typesLayout.visibility = if (it) View.VISIBLE else View.GONE

                // Reset the selection to the first rule
                data?.forEachIndexed { index, autoFollowPrice ->
                    autoFollowPrice.selected = index == DEFAULT_INDEX
                }
                // Redraws with the reset flags so chip styles and explanation text match the new
                // switch state.
                data?.let { list -> update(list) }
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    //自动设价梯度
    fun getFollowType(): Int? {
        // Null when there is no data or no rule is selected. If several rules are selected, the
        // first one wins.
        return data?.firstOrNull { it.selected }?.type
    }

    //自动设价值
    fun getFollowTypeDesc(): String? {
        return data?.firstOrNull { it.selected }?.rule
    }

    override fun run() {
        //曝光
        ScanDialogListener.trackEvent(8, "trade_sell_block_exposure", "2418", "6842")
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        return LayoutAutoFollowPriceTypeBinding.inflate(inflater, parent).also {
            viewBinding = it
        }
    }

    override fun update(model: List<AutoFollowPriceRule>) {
        super.update(model)
        model.firstOrNull { it.selected }?.type
        viewModel.javaClass

        // Title and explanation always come from the first rule, whichever rule is selected.
        viewBinding.titleText.text = model.getOrNull(0)?.ruleText
        // Switch on gives openRuleExplain of rule 0. Off or an unset value gives ruleExplain.
        val rule = if (viewModel.loadingLiveData.value == true) {
            model.getOrNull(0)?.openRuleExplain
        } else {
            model.getOrNull(0)?.ruleExplain
        }

        // A null or empty explanation hides descText.
        viewBinding.descText.visibility = if (!rule.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewBinding.descText.text = rule

        viewBinding.typesLayout.let { container ->
            container.removeAllViews()
            // Rules after the second are never shown or selectable.
            model.take(2).forEachIndexed { index, item ->
                ShapeTextView(context).apply {
                    text = item.rule
                    setTextColor(0xFF14151A.toInt())
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(10f.dp, 0, 10f.dp, 0)
                    textSize = 11f
                    maxLines = 1
                    setTypeface(typeface, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
                    ellipsize = TextUtils.TruncateAt.END
                    shapeViewHelper.attributes.cornerRadius = 2f.dp.toFloat()
                    // A selected chip has bold text and a 1dp #14151A stroke. Others have normal
                    // weight and a 0.5dp #E6E6EB stroke.
                    shapeViewHelper.attributes.strokeWidth = (if (item.selected) 1f.dp else 0.5f.dp).toFloat()
                    val strockeColor = if (item.selected) "#14151A" else "#E6E6EB"
                    shapeViewHelper.setNormalStrokeColor(Color.parseColor(strockeColor))
                    shapeViewHelper.applyBackground()
                    setOnClick {
                        // Clicking the chip that is already selected does nothing: it is not
                        // tracked and nothing is redrawn.
                        if (item.selected.not()) {
                            SensorTracker.track(
                                "trade_sell_block_click",
                                "2418",
                                "6842",
                                ArrayMap<String, Any>(8).apply {
                                    put("button_title", item.rule ?: "")
                                }
                            )

                            item.selected = true
                            // Only two rules are shown, so the other one is at 1 - index
                            val otherIndex = 1 - index
                            // With a single rule, index 0 gives otherIndex 1, getOrNull returns
                            // null, and nothing is cleared.
                            model.getOrNull(otherIndex)?.selected = false
                            update(model)
                        }
                    }
                }.also {
                    val tempScreenWidthPx = MallScreenGridUtils.getScreenWidthPx(this@BatchAutoFollowPriceTypeView.requireActivity())
                    // Each chip gets half of the screen width minus 68dp. For example, a 1080px
                    // screen at density 3 gives (1080 - 204) / 2 = 438px.
                    val width = (tempScreenWidthPx - 68f.dp) / 2
                    val height = 43f.dp
                    // Only the second chip gets an 8dp top margin.
                    val topMargin = (if (index != 0) 8f else 0f).dp
                    container.addChildView(it, false, width = width, height = height, topMargin = topMargin)
                }
            }
        }

    }

}
