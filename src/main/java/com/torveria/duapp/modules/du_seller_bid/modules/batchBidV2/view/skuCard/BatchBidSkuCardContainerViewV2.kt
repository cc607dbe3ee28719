/*
 * Keeps a container of SKU card views in step with the shared view model. It observes pageState
 * and, by action code, rebuilds the whole list from skuViewModels, appends cards for new keys,
 * swaps the card at a position, or removes one. Child order in cardContainer stands for the
 * positions the view model reports, so updates must arrive in the same order the model changed.
 * Each card is built with only a SKU key and finds its own view model from that key.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewBatchBidSkuCardContainerBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2

/**
 * <p>
 * 描述： skuCard-卡片容器
 * </p>
 */
class BatchBidSkuCardContainerViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : BatchBidBaseViewV2(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Passed as defStyleAttr when none is given; 0 means no default style attribute is
         * applied.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only in createBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBatchBidSkuCardContainerBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates unattached, ignoring attachToParent, and stores the binding before
        // returning it.
        ViewBatchBidSkuCardContainerBinding.inflate(inflater, parent, false).also {
            binding = it
            return binding
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // LiveData delivers updates only while owner is at least started, and they are dropped
        // unless isViewAlive() is true; action codes outside 1 to 4 do nothing.
        viewModel.pageState.observe(owner) { value ->
            if (isViewAlive()) {
                when (value.action) {
                    1 -> container(this) // init
                    2 -> items(this, value.skuKeys) // add
                    3 -> replaceItem(this, value.position, value.skuKeys) // replace
                    4 -> item(this, value.position) // delete
                }
            }
        }
    }

    //region 容器内控件

    // 容器
    private fun container(view: BatchBidSkuCardContainerViewV2) {
        // Clearing first stops a repeated init from duplicating cards; cards are then added in
        // skuViewModels order, so child index equals list index.
        view.binding.cardContainer.removeAllViews()
        viewModel.skuViewModels.forEach {
            view.binding.cardContainer.addView(
                BatchBidSkuCardViewV3(
                    view.binding.cardContainer.context,
                    it.skuKey
                )
            )
        }
    }

    // 多个
    private fun items(view: BatchBidSkuCardContainerViewV2, keyList: List<String>?) {
        // New cards go to the end; a null list adds nothing.
        keyList?.forEach {
            view.binding.cardContainer.addView(
                BatchBidSkuCardViewV3(
                    view.binding.cardContainer.context,
                    it
                )
            )
        }
    }

    // 替换
    private fun replaceItem(view: BatchBidSkuCardContainerViewV2, skuIndex: Int, keyList: List<String>?) {
        // Removing then inserting at the same index keeps the siblings in place; position must be
        // a valid child index, and a null or empty list falls back to an empty key.
        view.binding.cardContainer.removeViewAt(skuIndex)
        view.binding.cardContainer.addView(
            BatchBidSkuCardViewV3(
                view.binding.cardContainer.context,
                keyList?.firstOrNull() ?: ""
            ),
            skuIndex
        )
    }

    // 单个
    private fun item(view: BatchBidSkuCardContainerViewV2, skuIndex: Int) {
        // Later cards shift down one index, matching a removal at the same position in the model.
        view.binding.cardContainer.removeViewAt(skuIndex)
    }

    //endregion
}
