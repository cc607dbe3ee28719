/*
 * Renders a choice between auto-follow price rules. The first rule supplies the title and the
 * explanation text, and at most the first two rules become side-by-side chips in typesLayout. The
 * current choice lives in each rule's selected flag: a chip click flips that flag between the pair
 * and calls update again, which rebuilds every chip from scratch. Each confirmLiveData change from
 * the activity-scoped AutoFollowPriceViewModel shows or hides the star and the chip row, resets
 * the choice to the first rule and re-renders. Callers read the current choice through followType
 * and followTypeDesc.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.display.dp2px
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.lifecycleOwner
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAutoFollowPriceTypeBinding
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.AutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceRule

class AutoFollowPriceTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<List<AutoFollowPriceRule>>(
    context, attrs, defStyleAttr
), Callback2 {
    private lateinit var binding: LayoutAutoFollowPriceTypeBinding

    override fun run() {
        ScanDialogListener.trackEvent(8, "trade_sell_block_exposure", "2418", "6842")
    }

    /**
     * Obtained through the activity's viewModels, so every view in the same activity shares one
     * confirmLiveData.
     */
    private val viewModel by requireActivity().viewModels<AutoFollowPriceViewModel>()

    /**
     * Type of the first rule flagged selected; null when no data has been set or no rule is
     * selected.
     */
    val followType: Int?
        get() = data?.firstOrNull { it.selected }?.type

    val followTypeDesc: String?
        get() = data?.firstOrNull { it.selected }?.rule


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = LayoutAutoFollowPriceTypeBinding.inflate(inflater, parent)
        return binding
    }

    override fun update(data: List<AutoFollowPriceRule>) {
        super.update(data)
        binding.titleText.text = data.getOrNull(0)?.ruleText
        // When the confirm flag is true, the first rule's openRuleExplain is shown instead of its
        // ruleExplain; a null flag counts as not confirmed.
        val ruleExplain = if (viewModel.confirmLiveData.value == true) {
            data.getOrNull(0)?.openRuleExplain
        } else {
            data.getOrNull(0)?.ruleExplain
        }
        // A null or empty explanation hides the text view rather than leaving a blank gap.
        binding.descText.visibility = if (ruleExplain.isNullOrEmpty()) GONE else VISIBLE
        binding.descText.text = ruleExplain
        // Chips are rebuilt on every update, so listeners that captured an earlier index never
        // survive a re-render.
        binding.typesLayout.removeAllViews()
        // At most two chips are made even if more rules arrive, and a single rule yields a single
        // chip.
        data.take(2).forEachIndexed { index, rule ->
            val view = ShapeTextView(context)
            view.text = rule.rule
            view.setTextColor(0xFF14151A.toInt())
            view.gravity = Gravity.CENTER_VERTICAL
            view.setPadding(10f.dp2px(), 0, 10f.dp2px(), 0)
            view.textSize = 11f
            view.maxLines = 1
            // The selected chip is bold with a 1dp dark stroke; the other is normal weight with a
            // 0.5dp light stroke.
            view.setTypeface(view.typeface, if (rule.selected) Typeface.BOLD else Typeface.NORMAL)
            view.ellipsize = TextUtils.TruncateAt.END
            view.shapeViewHelper.apply {
                attributes.cornerRadius = 2.dp2px().toFloat()
                attributes.strokeWidth = (if (rule.selected) 1.dp2px() else 0.5f.dp2px()).toFloat()
                setNormalStrokeColor(if (rule.selected) Color.parseColor("#14151A") else Color.parseColor("#E6E6EB"))
                applyBackground()
            }

            view.onClick {
                // Clicking the chip that is already selected does nothing, so no click event is
                // tracked for an unchanged choice.
                if (!rule.selected) {
                    SensorTracker.track(
                        "trade_sell_block_click",
                        "2418",
                        "6842",
                        ArrayMap<String, Any>(8).apply { put("button_title", rule.rule ?: "") }
                    )
                    rule.selected = true
                    // Clears the other of the two shown rules: index 0 clears 1, and index 1
                    // clears 0. Rules past the second keep their flags.
                    data.getOrNull(if (index == 0) 1 else 0)?.selected = false
                    // Re-renders from the changed list so the bold text and stroke styling move to
                    // the new choice.
                    update(data)
                }
            }
            // two items share the row width left after 68dp of insets
            val itemWidth = (MallScreenGridUtils.getScreenWidthPx(requireActivity()) - 68.dp2px()) / 2
            // Example: on a 1080 px screen where 68.dp2px() is 204, each chip is (1080 - 204) / 2
            // = 438 px wide; the second chip gets an 8dp left margin and the first gets none.
            binding.typesLayout.addChildView(
                child = view,
                width = itemWidth,
                height = 43.dp2px(),
                leftMargin = (if (index != 0) 8f else 0f).dp2px()
            )
        }

    }

    init {
        // Without a lifecycle owner, confirmLiveData is never observed and the confirm flag never
        // affects this view.
        lifecycleOwner()?.let {
            viewModel.confirmLiveData.observe(it) { confirm ->
                binding.redStarText.visibility = if (confirm) VISIBLE else GONE
                binding.typesLayout.visibility = if (confirm) VISIBLE else GONE
                // Any confirm change resets the choice to the first rule before re-rendering,
                // discarding an earlier click.
                data?.forEachIndexed { index, r -> r.selected = index == 0 }
                data?.let { update(it) }
            }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
