/*
 * Bottom dialog that fills a header with one product's title, article number, images and two
 * column labels from the itemData argument, and hosts a SuggestAdjustPriceListFragment given that
 * same argument. onCreateViewBinding stores the binding that initView later reads. Each lifecycle
 * override passes control to the matching helper in SellSuggestAdjustPriceDialog_boostWeave, which
 * calls back the invoke method that reaches the superclass.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R.id as ViewIds
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentProperty
import com.torveria.duapp.modules.du_mall_common.extension.addArguments
import com.torveria.duapp.modules.mall_seller.databinding.DialogSellSuggestSkusBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.fragment.SuggestAdjustPriceListFragment
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestProductItemModel

class SellSuggestAdjustPriceDialog : MallBaseBottomDialog() {

    companion object {
        /** No delegated properties here; Java reads the (empty) table. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }

    /**
     * Set only in onCreateViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSellSuggestSkusBinding
    /**
     * Read from the fragment arguments under the key "itemData", or null when that key is absent.
     */
    private val itemData by FragmentArgumentProperty<SuggestProductItemModel>("itemData", null)
    override fun getAutoFit(): AutoFit = AutoFit.Content

    /**
     * Built once, on first access, with the same itemData under the same key, so the list shows
     * the model in the header; later initView calls reuse this instance.
     */
    private val contentFragment by lazy {
        SuggestAdjustPriceListFragment().also { it.addArguments("itemData" to itemData) }
    }

    override fun initView(contentView: View?) {
        // Without data the method stops here, so the close button gets no listener and no list is
        // attached.
        if (itemData == null) {
            return
        }
        itemData?.apply {
            binding.tvTitle.text = invTitle ?: ""
            binding.tvProductNum.text = articleNumber ?: ""
            binding.ivProductImg.load(logoUrl ?: "").start()
            // Missing names fall back by position: with columnNames = ["Size"], the size label is
            // "Size" and the price label takes its default; a null list takes both defaults.
            val sizeName = columnNames?.getOrNull(0) ?: "规格"
            val priceName = columnNames?.getOrNull(1) ?: "建议出售价"
            binding.tvSizeName.text = sizeName
            binding.tvPriceName.text = priceName
            binding.icDuLogo.load(dewuLogoUrl ?: "").start()
        }
        binding.tvCloseDialog.setOnClickListener {
            dismiss()
        }
        // The replace runs synchronously and does not throw after state is saved; any fragment
        // already in flContent is swapped out.
        childFragmentManager.beginTransaction()
            .replace(ViewIds.flContent, contentFragment)
            .commitNowAllowingStateLoss()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        return DialogSellSuggestSkusBinding.inflate(inflater, container, attachToRoot).also {
            binding = it
        }
    }

    // Lifecycle callbacks are routed through the weaver hooks, which time the original call.
    override fun onCreate(savedInstanceState: Bundle?) {
        // None of these overrides calls super itself, so the superclass step runs only if the hook
        // calls the matching invoke method.
        SellSuggestAdjustPriceDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return SellSuggestAdjustPriceDialog_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        SellSuggestAdjustPriceDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SellSuggestAdjustPriceDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SellSuggestAdjustPriceDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Public so the hook class can reach the superclass; a call from elsewhere would run that
     * superclass step again, untimed.
     */
    fun invokeOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun invokeOnStart() {
        super.onStart()
    }

    fun invokeOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun invokeOnResume() {
        super.onResume()
    }

    fun invokeOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
