/*
 * Shows a grid of WalletPrimeSpotItemView tiles in a RecyclerView. update takes a
 * WalletPrimeSpotViewModel, drops null modules and marks each module as four- or five-column by
 * the list size. It then hands the list to the adapter, whose key getter routes each module to the
 * matching registered item type. run sends one exposure event for the whole block, then asks each
 * item view attached to the RecyclerView to send its own.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletNewPrimeViewBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletPrimeSpotModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletPrimeSpotViewModel
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import sensor.ExposureTracker

class WalletPrimeSpotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletBaseView<Any?>(context, attrs, defStyleAttr) {

    // Assigned in createViewBinding, which runs during the base constructor
    private lateinit var binding: ItemWalletNewPrimeViewBinding

    /**
     * The key getter and the registrations must agree: the getter returns PrimeSpotColumn4 or
     * PrimeSpotColumn5, and each key is registered with the same item view, once with 4 and once
     * with 5.
     */
    private val adapter = NormalModuleAdapter(false, 0).also {
        it.delegate.registerModelKeyGetter(WalletPrimeSpotModule::class.java) { item ->
            return@registerModelKeyGetter if (item.isPrimeSpotColumn4 == true) "PrimeSpotColumn4"
            else "PrimeSpotColumn5"
        }
        it.registerItem(
            WalletPrimeSpotModule::class.java,
            4,
            "wallet_prime_spot_column_4_list",
            -1,
            true,
            "PrimeSpotColumn4",
            null
        ) { parent -> return@registerItem WalletPrimeSpotItemView(parent.context) }
        it.registerItem(
            WalletPrimeSpotModule::class.java,
            5,
            "wallet_prime_spot_column_5_list",
            -1,
            true,
            "PrimeSpotColumn5",
            null
        ) { parent -> return@registerItem WalletPrimeSpotItemView(parent.context) }
    }

    init {
        // Runs after the adapter initializer above, because property initializers and init blocks
        // execute in declaration order.
        binding.itemRecyclerView.apply {
            layoutManager = this@WalletPrimeSpotView.adapter.createLayoutManager(this@WalletPrimeSpotView.context)
            // With no item animator, setItems replaces content without change animations.
            itemAnimator = null
            adapter = this@WalletPrimeSpotView.adapter
        }
    }

    override fun run() {
        ExposureTracker.trackExposureDetailed("", "", "0", "", "", walletViewModel.getMerchantFlag(), "", "", "", "")
        // Only children currently laid out are reached, so tiles that are off screen or not yet
        // bound send no exposure.
        for (i in 0 until binding.itemRecyclerView.childCount) {
            val child = binding.itemRecyclerView.getChildAt(i)
            if (child is WalletPrimeSpotItemView) {
                child.run()
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Throws with the resource name of rvPrime if the inflated layout lacks that view.
        val view = inflater.inflate(2131493693, parent, false)
        val rvPrime = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvPrime)
        if (rvPrime == null) {
            val resourceName = view.resources.getResourceName(R.id.rvPrime)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ItemWalletNewPrimeViewBinding(view as ShapeLinearLayout, rvPrime)
            .also { binding = it }
    }

    override fun update(data: Any?) {
        // Any other data type throws ClassCastException here.
        val model = data as WalletPrimeSpotViewModel
        super.update(model)
        // Null entries are dropped before sizing, so they do not count toward the column choice; a
        // null list gives the adapter an empty list.
        val moduleList = model.primeSpotModuleList?.filterNotNull()
        // For example, 3 or 8 items keep four columns, while 5, 9 (9 % 4 == 1) and 10 (10 % 5 ==
        // 0) switch to five; size is the same for every module, so all modules get the same flag.
        moduleList?.forEach { module ->
            val size = moduleList.size
            // Four columns unless the item count fits rows of five better
            module.isPrimeSpotColumn4 =
                (size <= 4 || size != 5 && size % 5 != 0 && size % 4 != 1)
        }
        adapter.setItems(moduleList ?: emptyList())
    }
}
