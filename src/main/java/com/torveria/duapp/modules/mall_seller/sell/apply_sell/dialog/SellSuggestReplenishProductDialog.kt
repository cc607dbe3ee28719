/*
 * A bottom dialog for one product, read from the "itemData" argument: it shows the product's text
 * and logos, a list of channel tabs, and an embedded list fragment that gets the same argument.
 * Tapping a tab leaves only that tab selected, passes the channel's code and name to the fragment,
 * and asks the fragment's view model to reload for the product's spuId and that channel.
 * onCreateViewBinding must assign binding before initView reads it.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentProperty
import com.torveria.duapp.modules.du_mall_common.extension.addArguments
import com.torveria.duapp.modules.financialstagesdk.ui.activity.DismissOrBackClickListener
import com.torveria.duapp.modules.mall_seller.databinding.DialogSellSuggestChannelSkusBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.fragment.SuggestChannelListFragment
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestChannelInfoModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestProductItemModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SellSuggestDialogChannelTabView
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SuggestChannelTabClickListener
import app.display.ScreenUtils

class SellSuggestReplenishProductDialog : MallBaseBottomDialog() {

    private lateinit var binding: DialogSellSuggestChannelSkusBinding
    /**
     * Null when the argument is absent; initView then returns at once and nothing is bound or
     * attached.
     */
    private val data by FragmentArgumentProperty<SuggestProductItemModel?>("itemData", null)
    private val adapter = NormalModuleAdapter(false, 0).apply {
        val itemSpace = ItemSpace(ScreenUtils.dpToPx(8), 0, 0)
        // Channel rows get 8dp item spacing; their click callback changes this adapter's items and
        // the lazily created contentFragment.
        delegate.registerView(SuggestChannelInfoModel::class.java, 4, null, -1, true, null, null, null, itemSpace) { parent ->
            val view = SellSuggestDialogChannelTabView(parent.context)
            view.binding.selectableView.setOnClickListener(SuggestChannelTabClickListener(view) { idx: Int?, data: SuggestChannelInfoModel? ->
                // Only the clicked channel tab stays selected
                this@apply.items.forEachIndexed { index, item ->
                    if (item is SuggestChannelInfoModel) {
                        // A null idx equals no index, so every tab ends up unselected.
                        item.selected = index == idx
                    }
                }
                // A full refresh, because any item's selected flag may have changed.
                this@apply.notifyDataSetChanged()
                // A missing channel gives code 0; this assignment must come before the fetch
                // below, which reads contentFragment.channelCode.
                contentFragment.channelCode = data?.channelCode ?: 0
                contentFragment.channelName = data?.channelName
                // With no dialog data, the spuId falls back to 0L.
                contentFragment.viewModelLazy.value.fetchList(true, this@SellSuggestReplenishProductDialog.data?.spuId ?: 0L, contentFragment.channelCode)
            })
            view
        }
    }

    /**
     * Built once; a tab click can be the first access that creates it.
     */
    private val contentFragment by lazy {
        val fragment = SuggestChannelListFragment()
        fragment.addArguments("itemData" to data)
        fragment
    }

    override fun initView(view: View?) {
        val data = this.data ?: return

        binding.j.setText(data.invTitle ?: "")
        binding.h.setText(data.articleNumber ?: "")
        binding.d.loadUrl(data.logoUrl ?: "").start()
        binding.c.loadUrl(data.dewuLogoUrl ?: "").start()

        // These fallback labels apply when columnNames is null or has too few entries.
        val tabName = (data.columnNames?.getOrNull(0) ?: "规格")
        val tabName2 = (data.columnNames?.getOrNull(1) ?: "近7日成交价")
        binding.i.setText(tabName)
        binding.g.setText(tabName2)

        binding.e.layoutManager = adapter.createLayoutManager(requireContext())
        binding.e.adapter = adapter

        val items = data.channelInfoList
        // Only the first channel starts selected; a null list leaves the adapter empty.
        items?.forEachIndexed { index, item ->
            item.selected = index == 0
        }

        adapter.replaceItems(items ?: emptyList())
        binding.f.setOnClickListener(DismissOrBackClickListener(this, 1))

        // commitNow attaches the fragment at once, and AllowingStateLoss avoids the exception if
        // the state was already saved.
        childFragmentManager.beginTransaction().replace(
            R.id.flContent, contentFragment
        ).commitNowAllowingStateLoss()
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return DialogSellSuggestChannelSkusBinding.inflate(inflater, container, attachToParent)
            .also { binding = it }
    }

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return MallBaseBottomDialog.AutoFit.Content
    }

    override fun isIncomeDialog(): Boolean {
        return true
    }
}
