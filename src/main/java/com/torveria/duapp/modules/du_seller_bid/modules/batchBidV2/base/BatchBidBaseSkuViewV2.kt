/*
 * Base for views tied to one sku: on construction it subscribes to the activity's page event bus
 * and routes exposure changes to onExposureChanged. It finds its sku lazily by climbing to the
 * nearest ancestor that supplies a sku view model key, then looks that key up in the shared view
 * model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.telravik.EmptyPluginListener
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidSkuModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.SkuViewModelKeyProvider
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2

open class BatchBidBaseSkuViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BatchBidBaseViewV2(context, attrs, defStyleAttr) {
    val viewExposureHelper by lazy {
        ViewExposureHelper(requireActivity(), this, null)
    }

    init {
        PageEventBus.getInstanceFromOwner(requireActivity())
            .of(EmptyPluginListener::class.java)
            .observe(requireActivity(), BatchBidObserver(this, 0))
        viewExposureHelper.exposureDelegate.exposureCallback = {
            onExposureChanged()
        }
    }

    /**
     * Subclasses react to exposure by overriding this; the default does nothing.
     */
    open fun onExposureChanged() {

    }

    /**
     * Computed once on first read, so read it only after the view sits under a
     * SkuViewModelKeyProvider; an earlier read caches the empty key for good.
     */
    val skuKey: String by lazy {
        findSkuKey(this)
    }

    val skuViewModel: BatchBidSkuViewModelV2? by lazy {
        viewModel.findSkuViewModel(skuKey)
    }

    /**
     * Null whenever no sku view model matched the key.
     */
    val skuBiddingInfoModel: BatchBidSkuModel? by lazy {
        skuViewModel?.skuModel
    }

    companion object {
        const val ZERO = 0

        // Walks up the parent chain until a view providing the sku view model key is found.
        @JvmStatic
        fun findSkuKey(view: View): String {
            val parent = view.parent
            if (parent is ViewGroup) {
                return if (parent is SkuViewModelKeyProvider) {
                    parent.skuViewModelKey
                } else {
                    findSkuKey(parent)
                }
            }
            // Reached when the chain ends at a parent that is not a ViewGroup, including a view
            // with no parent at all.
            return ""
        }
    }
}
