/*
 * Shows one horizontal list of prizes plus an award time text, for models that carry their prizes
 * directly rather than per phase. createViewBinding inflates the layout and stores the binding.
 * The init block attaches the adapter and a spacing decoration to the list. Each onChanged call
 * replaces the whole list and the time text. The lateinit binding must be set by createViewBinding
 * before the init block or onChanged reads it.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.prize

import android.graphics.Point
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMtDetailPrizeTransactionBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.MTDetailBaseCardView
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.PrizeModel
import app.display.ScreenUtils

class MTDetailPrizeTransactionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    MTDetailBaseCardView(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutMtDetailPrizeTransactionBinding
    /**
     * Each PrizeModel row is drawn by an MTDetailPrizeItemView.
     */
    val adapter: NormalModuleAdapter = NormalModuleAdapter().apply {
        delegate.registerView(PrizeModel::class.java, 1, null, -1, true, null, null, null, null) {
            MTDetailPrizeItemView(context)
        }
    }

    override fun onChanged(t: MTDetailModel) {
        val data = t as MTDetailModel
        // A null prizeList empties the list, so the previous model's prizes do not stay visible.
        adapter.replaceItems(data.prizeList ?: emptyList())
        binding.firstText.text = data.awardTimeDesc
    }

    init {
        binding.recordList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.recordList.adapter = adapter
        binding.recordList.addItemDecoration(
            DuLinearDividerDecoration(
                context, 1, 0, ScreenUtils.dpToPx(8), Point(0, 0), false, false
            )
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attach: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131494108, container, false)
        // Each required child is looked up in turn; the id of the first missing one goes into the error
        var missingId = R.id.recyclerView
        // Example: if recyclerView is found but firstText is missing, the checks stop there and
        // the error names firstText's resource name.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
            missingId = R.id.firstText
            val tvPrizeTime = ViewBindings.findChildViewById<TextView>(view, R.id.firstText)
            if (tvPrizeTime != null) {
                missingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                if (tvTitle != null) {
                    // The constructor takes the views in a different order from the lookups, and
                    // the binding is kept in the field before it is returned.
                    return LayoutMtDetailPrizeTransactionBinding(
                        tvPrizeTime, tvTitle, view as ConstraintLayout, recyclerView
                    ).also { binding = it }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
