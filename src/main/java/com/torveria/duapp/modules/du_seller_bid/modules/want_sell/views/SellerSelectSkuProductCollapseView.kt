/*
 * A ConstraintLayout header that inflates its own layout and then observes the sale info held by
 * the activity-scoped view model. Whenever a non-null sale info arrives, it fills in the texts,
 * the image tap action and the icon that opens the other article numbers. Observation starts only
 * if a lifecycle owner is found during construction. Until then, and without an owner, the view
 * stays blank.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerProductCollapseViewBinding
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm.SellerSelectSkuViewModel

class SellerSelectSkuProductCollapseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Runs during property initialisation, before the lazy view model is first read. The store and
     * factory lambdas below capture this activity.
     */
    private val activity = requireActivity()

    // Shared with the hosting activity
    private val viewModel by ViewModelLazy(
        SellerSelectSkuViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }
    )
    /**
     * Assigned in init before observation begins, so every observer callback finds it set.
     */
    lateinit var viewBinding: LayoutSellerProductCollapseViewBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so root is the layout's own
        // view and can be passed to bind.
        val root =
            LayoutInflater.from(context).inflate(R.layout.layout_seller_product_collapse_view, this, false)
        addView(root)

        LayoutSellerProductCollapseViewBinding.bind(root).also {
            viewBinding = it
        }

        // Replaces any layout params from XML: full parent width, with height wrapping the
        // content.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, 2131100754))

        val owner = ViewLifecycleHelper.getLifecycleOwner(this)
        // With no owner, saleInfo is never observed and nothing is filled in.
        if (owner != null) {
            viewModel.saleInfo.observe(owner, SkuProductObserver(this, context))
        }
    }

    /**
     * Fills the collapsed header with the selected product's sale info.
     */
    private class SkuProductObserver(
        private val productView: SellerSelectSkuProductCollapseView,
        private val context: Context
    ) : Observer<Pair<Boolean, SellerCenterSaleInfo?>?> {
        override fun onChanged(value: Pair<Boolean, SellerCenterSaleInfo?>?) {
            // A null pair or a null sale info returns early and keeps the previous contents. The
            // Boolean in first is not read here.
            val saleInfo = value?.second ?: return
            productView.viewBinding.run {
                priceText.text = saleInfo.spuTitle
                titleText.text = saleInfo.articleNumber?.trim()

                // New actions and listeners are set on each change, so taps always use the latest
                // sale info.
                val imageClickAction = SpuImageClickAction(context, saleInfo)
                productImage.setOnClickListener { imageClickAction(it) }

                // Shown only when otherArticleNumbers has at least one entry. Null or empty hides
                // it.
                iconText.isVisible =
                    !saleInfo.otherArticleNumbers.isNullOrEmpty()
                val articleNumAction = UpdateArticleNumInfoAction(productView, saleInfo)
                iconText.setOnClickListener { articleNumAction() }
            }
        }
    }
}
