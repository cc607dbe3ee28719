/*
 * Shows a titled list of merchant tools. update casts the bound data to MerchantToolsModel and
 * sets the title from its merchantTool. It hands the tool items to moduleAdapter, where each is
 * drawn by IMCToolItemView, and can add bottom padding to the list. The SubViewProvider methods
 * map attached list children back to their tool items for exposure tracking.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.utils.exposure.SubViewProvider
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcToolsBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantToolItem
import app.display.ScreenUtils

class IMCToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr),
    SubViewProvider {
    val binding: LayoutImcToolsBinding

    init {
        val itemLayout = 2131494037
        val view = LayoutInflater
            .from(context)
            .inflate(itemLayout, this, false)
            .also {
                addView(it)
            }
        // Binds the child views by hand and reports the first id that is missing.
        binding = run {
            // The list is looked up before the title, so when both are missing the exception names
            // the list id.
            var missingId = R.id.toolsRecyclerView
            val toolsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.toolsRecyclerView)
            if (toolsList != null) {
                missingId = R.id.tvToolsTitle
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvToolsTitle)
                if (titleText != null) {
                    return@run LayoutImcToolsBinding(view as LinearLayout, titleText, toolsList)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    /**
     * Registers MerchantToolItem to be drawn by IMCToolItemView, spaced with an ItemSpace that
     * uses 12dp rather than the 16dp of IMCToolsAndBannerView.
     */
    val moduleAdapter = NormalModuleAdapter(false, 0).apply {
        delegate.registerView(
            MerchantToolItem::class.java,
            5,
            null,
            -1,
            true,
            null,
            null,
            null,
            ItemSpace(
                0,
                ScreenUtils.dpToPx(12),
                0,
                5
            )
        ) { parent: ViewGroup -> IMCToolItemView(parent.context) }
    }

    override fun update(data: Any?) {
        // The cast throws on null or on any other model.
        data as MerchantToolsModel
        super.update(data)
        binding.titleText.text = data.merchantTool.title
        // A null item list becomes empty, which clears the list.
        moduleAdapter.setItems(data.merchantTool.merchantToolItems.orEmpty())
        // Only the bottom padding changes, and only when bottomSpace is true; a later update with
        // false leaves the current padding as it is.
        if (data.bottomSpace) {
            val padding = ScreenUtils.dpToPx(16)
            binding.toolsList.setPadding(
                binding.toolsList.paddingLeft,
                binding.toolsList.paddingTop,
                binding.toolsList.paddingRight,
                padding
            )
        }
    }

    override fun getSubView(position: Int): View? {
        return binding.toolsList.getChildAt(position)
    }

    override fun getSubViewCount(): Int {
        return binding.toolsList.childCount
    }

    /**
     * Children are indexed by attachment order. A child without an adapter position gives -1, for
     * which getOrNull returns null.
     */
    override fun getSubItem(position: Int): Any? {
        val view = binding.toolsList.getChildAt(position) ?: return null
        val index = binding.toolsList.getChildAdapterPosition(view)
        return moduleAdapter.items.getOrNull(index)
    }

    /**
     * Placed after moduleAdapter because initializers run in declaration order; any earlier, the
     * adapter would still be null here.
     */
    init {
        binding.toolsList.apply {
            layoutManager = moduleAdapter.createLayoutManager(context)
            adapter = moduleAdapter
        }
    }
}
