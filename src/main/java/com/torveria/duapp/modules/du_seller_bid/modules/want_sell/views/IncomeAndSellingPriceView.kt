/*
 * Shows a two-tab switch, with a minimum-price tab and a preset-income tab, in a horizontal
 * rounded layout, and keeps it in step with the activity's SellerSelectSkuViewModel. A tap first
 * reports the tab's current text to onIncomeAndSellingPriceClickListener and then moves the
 * selection and the bold typeface through selectTab. Two LiveData observers registered in init
 * follow the view model. Tag changes dismiss selectionListener while the view is visible.
 * Selected-tab changes refresh the minimum-price label from the selected channel.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm.SellerSelectSkuViewModel
import ui.widget.ArrowTipPopupWindow

class IncomeAndSellingPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Resolved lazily on first read, and that read happens in init, so the activity from
     * requireActivity() must be reachable while the view is being constructed.
     */
    private val viewModel: SellerSelectSkuViewModel by requireActivity().viewModels()
    var onIncomeAndSellingPriceClickListener: IncomeAndSellingPriceClickListener? = null
    var selectionListener: ArrowTipPopupWindow? = null
    val minPriceTab: TextView
    val presetIncomeTab: TextView

    interface IncomeAndSellingPriceClickListener {
        fun onMinPriceClick(value: String)
        fun onPresetIncomeClick(value: String)
    }

    init {
        // A parent that supplies its own layout params when adding this view replaces these
        // wrap-content ones.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.bg_round_white_f7f7f7_4dp)

        minPriceTab = inflate(R.layout.du_select_sku_tab_layout, false) as TextView
        // Falls back to the fixed label when there is no selected channel or its minPriceTabText
        // is null or empty; otherwise it shows the channel's text.
        minPriceTab.text = if (viewModel.getSelectedChannel()?.minPriceTabText.isNullOrEmpty()) "最低出售价"
        else viewModel.getSelectedChannel()?.minPriceTabText
        minPriceTab.isSelected = true
        minPriceTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        addView(minPriceTab)

        presetIncomeTab = inflate(R.layout.du_select_sku_tab_layout, false) as TextView
        presetIncomeTab.text = "预计收入"
        presetIncomeTab.isSelected = false
        addView(presetIncomeTab)

        // The listener receives the text before the selection moves, and it fires even when this
        // tab is already selected.
        minPriceTab.setOnClickListener {
            onIncomeAndSellingPriceClickListener?.onMinPriceClick(minPriceTab.text.toString())
            selectTab(minPriceTab, presetIncomeTab)
        }

        presetIncomeTab.setOnClickListener {
            onIncomeAndSellingPriceClickListener?.onPresetIncomeClick(presetIncomeTab.text.toString())
            selectTab(presetIncomeTab, minPriceTab)
        }
        // Reacts to tag changes only while this view is visible: the tip popup is dismissed after
        // any pending layout pass.
        viewModel.tagLiveData.observe(ViewLifecycleHelper.findLifecycleOwner(this)) {
            if (visibility == View.VISIBLE) {
                post {
                    selectionListener?.dismiss()
                }
            }
        }

        viewModel.selectedTabLiveData.observe(ViewLifecycleHelper.findLifecycleOwner(this)) {
            // Only the label is refreshed; the selected tab stays as it is, and the emitted value
            // itself is not read.
            minPriceTab.text = if (viewModel.getSelectedChannel()?.minPriceTabText.isNullOrEmpty()) "最低出售价"
            else viewModel.getSelectedChannel()?.minPriceTabText

        }
    }

    /**
     * Both views must be TextViews or the casts throw; the flags are set before setTypeFace,
     * because it reads isSelected to choose bold or normal.
     */
    fun selectTab(selectView: View, deSelectView: View) {
        selectView.isSelected = true
        deSelectView.isSelected = false
        setTypeFace(selectView as TextView)
        setTypeFace(deSelectView as TextView)
    }

    private fun setTypeFace(selectView: TextView) {
        if (selectView.isSelected) {
            selectView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            selectView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
