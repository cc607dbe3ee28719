/*
 * Renders one discount product card in a horizontal list and reports click and exposure analytics
 * for it. createViewBinding inflates the card and binds its child views. update casts the bound
 * item to DiscountGoodsItem, fills in the image, tag and both prices, and wires up the click
 * handler. run sends the exposure event when the exposure mechanism calls it. Both events carry
 * the same fields, taken partly from the item and partly from a GrowthDiscountViewModel shared
 * through the host activity. update must come after createViewBinding, because binding is
 * lateinit.
 */
package com.torveria.duapp.modules.du_mall_account.growth.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.router.ServiceLocator
import exposure.ExposureCallback
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.layoutPosition
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_account.databinding.ItemDiscountHorizontalProductBinding
import com.torveria.duapp.modules.du_mall_account.growth.GrowthDiscountViewModel
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountGoodsItem
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import price.text.PriceTextSetter

class HorizontalProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbsModuleView<Any?>(context, attrs, defStyleAttr), ExposureCallback  {
    lateinit var binding: ItemDiscountHorizontalProductBinding
    /**
     * Resolved lazily from the host activity's ViewModelStore, so all item views in one activity
     * share a single instance. It is first read inside the click or exposure handler, and
     * requireActivity must be able to reach an activity from this view's context.
     */
    val viewModel: GrowthDiscountViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory).get(GrowthDiscountViewModel::class.java)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // The attachToParent argument is not used, and the card is always inflated unattached.
        val view = inflater.inflate(R.layout.item_discount_horizontal_product, parent, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val ivProduct = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivProduct)
            ?: missingView(R.id.ivProduct)
        val layout = view as ConstraintLayout
        val tvOriginPrice = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvOriginPrice)
            ?: missingView(R.id.tvOriginPrice)
        val tvPrice = ViewBindings.findChildViewById<FontText>(view, R.id.tvPrice)
            ?: missingView(R.id.tvPrice)
        val tvTag = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTag)
            ?: missingView(R.id.tvTag)
        val vBackground = ViewBindings.findChildViewById<View>(view, R.id.vBackground)
            ?: missingView(R.id.vBackground)
        // The root ConstraintLayout is passed for two slots of the binding.
        binding = ItemDiscountHorizontalProductBinding(layout, ivProduct, layout, tvOriginPrice, tvPrice, tvTag, vBackground)
        // The original price is always drawn struck through, set once here rather than on each
        // update.
        tvOriginPrice.paint.setStrikeThruText(true)
        return binding
    }

    override fun update(t: Any?) {
        // The cast throws for any item that is not a DiscountGoodsItem, and that happens before
        // anything is drawn.
        val data = t as DiscountGoodsItem
        super.update(data)

        binding.ivProduct.loadUrl(data.imageUrl).start()
        binding.tvTag.text = data.tag
        // Both prices go through formatMoneyWithFlags with the same arguments, and only the sale
        // price is then handed to PriceTextSetter.
        PriceTextSetter.setPriceText(binding.tvPrice, PriceFormatter.formatMoneyWithFlags(data.discountPrice, 1, "0", false))
        // The original price is set as a plain string: a fixed prefix followed by the formatted
        // amount.
        binding.tvOriginPrice.text = "${" \u00A5"}${PriceFormatter.formatMoneyWithFlags(data.price, 1, "0", false)}"

        binding.contentLayout.setDefaultClickListener {
            // The position is layoutPosition plus one, so the first card (layoutPosition 0)
            // reports "1". is_up is "1" only when viewModel.hasMore is true, and a null traceId is
            // sent as an empty string. These fields match the exposure event in run.
            PeldalioAnalyzeFactory.track("activity_common_block_click", hashMapOf(
                "current_page" to "4141",
                "block_type" to "9538",
                "position" to (layoutPosition + 1).toString(),
                "spu_id" to data.spuId.toString(),
                "spu_price" to data.discountPrice.toString(),
                "activity_id" to viewModel.pageId,
                "is_up" to if (viewModel.hasMore) "1" else "0",
                "is_back" to viewModel.currentTab,
                "acm" to data.acm,
                "original_price" to data.price.toString(),
                "trace_id" to (data.traceId ?: "")
            ))
            // The mall is opened through the mall service only after the click event has been
            // tracked.
            val service = ServiceLocator.getMallService()
            context
            data.spuId
            data.skuId
            data.pid
            data.imageUrl
            service.openMall()
        }
    }

    override fun run() {
        // Nothing is tracked while data is null, but a non-null item of another type makes the
        // cast throw.
        val data = this.data as DiscountGoodsItem? ?: return
        PeldalioAnalyzeFactory.track("activity_common_block_exposure", hashMapOf(
            "current_page" to "4141",
            "block_type" to "9538",
            "position" to (layoutPosition + 1).toString(),
            "spu_id" to data.spuId.toString(),
            "spu_price" to data.discountPrice.toString(),
            "activity_id" to viewModel.pageId,
            "is_up" to if (viewModel.hasMore) "1" else "0",
            "is_back" to viewModel.currentTab,
            "acm" to data.acm,
            "original_price" to data.price.toString(),
            "trace_id" to (data.traceId ?: "")
        ))
    }
}
