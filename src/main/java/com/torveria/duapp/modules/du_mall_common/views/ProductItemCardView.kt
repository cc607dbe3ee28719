/*
 * Binds a ProductItemModel into an inflated product card: logo image, title, price with an
 * optional tip or price-95 icon, sold count, a sale tag and front labels. createViewBinding must
 * run before onChanged, because the lateinit binding and the lazily built label helper both read
 * the inflated views. onChanged chooses between two price layouts by itemType, and within each by
 * showFinalPriceAndSellTag(), which also decides whether createTitleSpan puts an icon before the
 * title. Clicks report the item and its layout position through onItemClick.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ModuleSpec
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.formatMoneyWithFlags
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.constant.ImageSizeConstants
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutNewProductItemCardViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.SaleContainerLazyView
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.hideView
import com.torveria.duapp.modules.du_mall_common.model.ProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.SoldCountFormatter
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper
import app.display.ScreenUtils
import app.span2.CenteredImageSpan
import com.torveria.duapp.common.component.module.getLayoutPosition
import java.util.regex.Pattern

open class ProductItemCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbsModuleView<ProductItemModel>(context, attrs, defStyleAttr) {
    /**
     * Receives the bound item and its layout position, read when the click happens.
     */
    var onItemClick: ((ProductItemModel, Int) -> Unit)? = null
    /**
     * Assigned only inside createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutNewProductItemCardViewBinding

    private val pattern by lazy {
        // matches() needs the whole title to fit, so the leading and trailing .* make this true
        // for any title holding at least one digit on a single line; "." does not cross line
        // breaks by default.
        Pattern.compile(".*\\d+.*")
    }

    val saleContainerView: ViewStub by SaleContainerLazyView<ViewStub>(this)

    /**
     * Inflates without attaching to the parent, ignores show, and stores the binding as a side
     * effect.
     */
    final override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, show: Boolean): ViewBinding? = LayoutNewProductItemCardViewBinding.inflate(
        inflater,
        parent,
        false
    ).apply {
        binding = this
    }


    /**
     * Unsynchronized lazy, so it must only be touched from one thread; its first use in onChanged
     * registers the two stubs under keys 5 and 1.
     */
    private val productFrontLabelHelper by lazy(LazyThreadSafetyMode.NONE) {
        ProductFrontLabelHelper().apply {
            registerStub(5, binding.viewStubCardLeftUp)
            registerStub(1, binding.viewStubTitleUp)
        }
    }

    fun getClickTracker(): ModuleSpec<ProductItemModel>? {
        return null
    }

    final override fun onChanged(item: ProductItemModel) {

        val shown = data
        // The logo comes from the view's current data, not the item parameter, and is skipped when
        // data is null.
        if (shown != null) {
            val options = binding.itemIcon.loadUrl(
                HeifUrlRewriter.rewriteCdnUrl(shown.logoUrl.orEmpty(), "heif_section_mall_product_detail")
            )
            options.applyErrorDrawable(DrawableScale.ProductList)
            options.setFadeDuration(300)
            options.size = ImageSizeConstants.largeImageOptions
            options.bindView()
        }

        // Type 5 hides the price tip and may show the price-95 icon; every other type shows a tip
        // and hides that icon.
        if (item.itemType == 5) {
            val soldPrice: Long
            // The final-price case puts the icon before the title and prices with soldPrice;
            // otherwise the title is plain and showPrice is used.
            if (item.showFinalPriceAndSellTag()) {
                val titleSpan = createTitleSpan(item)
                binding.itemTitle.text = titleSpan
                soldPrice = item.soldPrice
            } else {
                binding.itemTitle.text = item.productTitle()
                soldPrice = item.showPrice
            }
            binding.itemPrice.setPriceWithSizes(
                10,
                16,
                formatMoneyWithFlags(soldPrice, 3, null, false)
            )
            binding.tvPriceTips.hideView()
            val options = binding.iconPrice95.loadUrl(
                item.price95Logo
            )
            options.size = ImageSize(0, 0)
            options.bindView()
            // The image is loaded even for a blank URL; this visibility decides whether it shows,
            // so a null price95Logo gives GONE.
            binding.iconPrice95.setVisibility(
                if (item.price95Logo.isNullOrBlank()) View.GONE else View.VISIBLE
            )
        } else {
            val soldPrice: Long
            if (item.showFinalPriceAndSellTag()) {
                val titleSpan = createTitleSpan(item)
                binding.itemTitle.text = titleSpan
                // Final-price tips use a regular 10dp font, the other tip below a bold 8dp one,
                // both converted to pixels first.
                binding.tvPriceTips.setText(getStringRes(2131756340))
                binding.tvPriceTips.setTypeface(Typeface.DEFAULT)
                binding.tvPriceTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(10).toFloat())
                binding.tvPriceTips.visibility = View.VISIBLE
                soldPrice = item.soldPrice
            } else {
                binding.itemTitle.text = item.productTitle()
                binding.tvPriceTips.setText(getStringRes(2131757725))
                binding.tvPriceTips.setTypeface(Typeface.DEFAULT_BOLD)
                binding.tvPriceTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(8).toFloat())
                // The tip is hidden for activity prices
                val visible =
                    item.isActivityPrice().not() && SoldCountFormatter.isSecondGreater(item.price, item.maxSalePrice)
                binding.tvPriceTips.setVisibility(if (visible) View.VISIBLE else View.GONE)
                soldPrice = item.showPrice
            }
            binding.itemPrice.setPriceWithSizes(
                10,
                16,
                formatMoneyWithFlags(soldPrice, 3, null, false)
            )
            binding.iconPrice95.hideView()
        }
        val soldText = item.soldCountText
        binding.itemSoldNum.text =
            SoldCountFormatter.getSoldText(item.soldNum, soldText)

        // The sold text is copied into the model only while the view is visible; this method never
        // changes that visibility.
        if (binding.itemSoldNum.visibility == View.VISIBLE) {
            item.subTitleRealShowText = binding.itemSoldNum.text.toString()
        }

        val itemType = item.productTagVo?.type
        // Only tag types 1 and 2 show the container; a null tag or any other type hides it.
        saleContainerView.visibility =
            if (item.productTagVo != null && (itemType == 1 || itemType == 2)) View.VISIBLE else View.GONE
        if (saleContainerView.visibility == View.VISIBLE) {
            val saleText: TextView = findViewById(R.id.saleText)
            val saleImage: DuImageLoaderView = findViewById(R.id.saleImage)
            when (itemType) {
                1 -> {
                    saleText.visibility = View.VISIBLE
                    saleImage.visibility = View.GONE
                    var saleTextContent = item.productTagVo?.title.orEmpty()
                    if (!TextUtils.isEmpty(saleTextContent)) {
                        // Titles with digits keep up to 5 characters, others up to 4
                        saleTextContent = if (pattern.matcher(saleTextContent).matches()) {
                            // Example: "50% off" has a digit and 7 characters, so it becomes "50%
                            // o"; "Limited" has none and becomes "Limi".
                            if (saleTextContent.length > 5) {
                                saleTextContent.substring(0, 5)
                            } else {
                                saleTextContent
                            }
                        } else {
                            if (saleTextContent.length > 4) {
                                saleTextContent.substring(0, 4)
                            } else {
                                saleTextContent
                            }
                        }
                    }
                    saleText.text = saleTextContent
                }
                2 -> {
                    saleText.visibility = View.GONE
                    saleImage.visibility = View.VISIBLE
                    // A null image URL is passed as an empty string.
                    saleImage.setUrl(item.productTagVo?.imageUrl.orEmpty())
                }
            }
        }

        productFrontLabelHelper.showLabels(item.getShowSpuLabels())


        // The listener is replaced on every bind so it captures the current item, while the
        // position is read at click time.
        setOnClickListener {
            onItemClick?.invoke(item, getLayoutPosition())
        }
    }

    /**
     * Two leading spaces are added and the drawable replaces only the first, so the second stays
     * as a gap before the title. Bounds are set to the drawable's own size for the span to draw
     * it. If the drawable is null, the title keeps the two spaces with no icon.
     */
    fun createTitleSpan(item: ProductItemModel): SpannableString {
        val drawableRes = ContextCompat.getDrawable(
            context,
            2131231416
        )
        val titleSpan = SpannableString("  ${item.productTitle()}")
        drawableRes?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            titleSpan.setSpan(
                CenteredImageSpan(it),
                0,
                1
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return titleSpan
    }
}
