/*
 * Shows a card of prizes grouped by phase: when a model arrives, the first phase's requirement
 * text and prizes are shown, and picking a phase on the tab view swaps in that phase's text and
 * prizes. createViewBinding inflates the layout and stores the binding. The init block attaches
 * the shared adapter to the horizontal prize list. onChanged then feeds the texts and the adapter.
 * The lateinit binding must be set by createViewBinding before the init block or onChanged reads
 * it.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.prize

import android.graphics.Point
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailPrizeTransactionPhaseBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.MTDetailBaseCardView
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.PrizeModel
import app.display.ScreenUtils

class MTDetailPrizeTransactionPhaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    MTDetailBaseCardView(context, attrs, defStyleAttr) {

    /**
     * Set only inside createViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutMtDetailPrizeTransactionPhaseBinding
    /**
     * One adapter serves every phase: onChanged and the tab callback refill it rather than
     * creating a new one, and each PrizeModel row is drawn by an MTDetailPrizeItemView.
     */
    val adapter: NormalModuleAdapter = NormalModuleAdapter().apply {
        delegate.registerView(PrizeModel::class.java, 1, null, -1, true, null, null, null, null) {
            MTDetailPrizeItemView(context)
        }
    }


    override fun onChanged(t: MTDetailModel) {
        val data = t as MTDetailModel
        // Every step of this chain is null-safe, so a null taskRight, a null stepTaskRight or an
        // empty list leaves the texts, the adapter items and the tab callback as they were,
        // secondText included.
        data.taskRight?.apply {
            stepTaskRight?.apply {
                firstOrNull()?.apply {
                    binding.firstText.text = rightContent
                    adapter.replaceItems(this.prizeList ?: emptyList())
                    // The callback gets a phase index and reads that element of the same
                    // stepTaskRight list, so an index outside it throws; for example, index 2
                    // shows the third phase's rightContent and prizes. The callback is replaced on
                    // each update that has a non-empty list.
                    binding.tabView.phaseClickCallback = {
                        get(it).apply {
                            binding.firstText.text = rightContent
                            adapter.clearItems()
                            adapter.setItems(this.prizeList ?: emptyList())
                        }
                    }
                    // The award time comes from the whole model, not from a phase, so tab clicks
                    // leave it unchanged.
                    binding.secondText.text = data.awardTimeDesc
                }
            }
        }
    }

    init {
        // Horizontal orientation makes the prizes scroll sideways in a single row.
        binding.phaseList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.phaseList.adapter = adapter
        binding.phaseList.addItemDecoration(
            DuLinearDividerDecoration(
                context, 1, 0, ScreenUtils.dpToPx(8), Point(0, 0), false, false
            )
        )
    }


    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attach: Boolean
    ): ViewBinding? {
        // Inflated without attaching; with attachToRoot false the container only supplies layout
        // parameters.
        val view = inflater.inflate(2131494109, container, false)
        // Each required child is looked up in turn; the id of the first missing one goes into the error
        var missingId = R.id.iconFontPrizeRequirement
        // Example: if tabView is absent, missingId has just been set to R.id.tabView, the nested
        // checks stop, and the exception message carries that id's resource name.
        if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iconFontPrizeRequirement) != null) {
            missingId = R.id.dividerView
            val lineTitle = ViewBindings.findChildViewById<View>(view, R.id.dividerView)
            if (lineTitle != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.tabView
                    val tabViewPhase = ViewBindings.findChildViewById<MTDetailPrizeTabView>(view, R.id.tabView)
                    if (tabViewPhase != null) {
                        missingId = R.id.firstText
                        val tvPrizeRequirement = ViewBindings.findChildViewById<TextView>(view, R.id.firstText)
                        if (tvPrizeRequirement != null) {
                            missingId = R.id.secondText
                            val tvPrizeTime = ViewBindings.findChildViewById<TextView>(view, R.id.secondText)
                            if (tvPrizeTime != null) {
                                missingId = R.id.tvTitle
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                if (tvTitle != null) {
                                    // The root view is cast to ConstraintLayout, and the binding
                                    // is stored in the field before it is returned, so the init
                                    // block and onChanged can read it.
                                    return LayoutMtDetailPrizeTransactionPhaseBinding(
                                        view as ConstraintLayout, lineTitle, recyclerView, tabViewPhase,
                                        tvPrizeRequirement, tvPrizeTime, tvTitle
                                    ).also { binding = it }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
