/*
 * Shows one SKU line of an order: cover image, title, a property and quantity summary, price, an
 * optional channel text and a row of outlined label chips. A sold SKU gets a faded cover and a
 * sold badge. onChanged writes every field on each call and rebuilds the chips, so a reused view
 * carries no stale labels. It relies on createViewBinding having set binding.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.soldout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.isEmptyValue
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOnOrderProductViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.order.model.OnSkuInfoModel
import app.display.ScreenUtils

/**
 * 商品条目
 *
 */
class OnOrderProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<OnSkuInfoModel>(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutOnOrderProductViewBinding

    override fun onChanged(model: OnSkuInfoModel) {
        binding.deliveryChannelText.isVisible = !model.skuTagDesc.isNullOrEmpty()
        binding.deliveryChannelText.text = model.skuTagDesc
        val imageOptions = binding.itemCover.loadUrl(model.skuPic)
        imageOptions.applyErrorDrawable(DrawableScale.OneToOne)
        imageOptions.bindView()
        // A sold SKU fades the cover to 40 percent opacity; any other SKU keeps it fully opaque.
        binding.itemCover.alpha = if (model.isSold()) .4f else 1f
        binding.tvSold.isVisible = model.isSold()
        binding.itemTitle.text = model.skuTitle
        // A null skuProp becomes an empty string. With prop "42" and quantity 2 the text is 42,
        // the resource separator, then x2; without a prop it starts at the separator.
        binding.itemSummary.text = String.format("%s${getStringRes(2131756382)}x%s", model.skuProp ?: "", model.skuQuantity)
        binding.itemPrice.setPriceWithSizes(12, 14, PriceFormatter.formatMoneyWithFlags(model.skuPrice, 2, null, false))
        // Cleared before the empty check, so a model without labels never shows chips left over
        // from an earlier one.
        binding.flowLayout.removeAllViews()
        if (isEmptyValue(model.labelList)) {
            binding.flowLayout.visibility = View.GONE
        } else {
            binding.flowLayout.visibility = View.VISIBLE
            model.labelList?.forEach { tag ->
                val tagTextView = ShapeTextView(context).also {
                    it.maxLines = 1
                    it.ellipsize = TextUtils.TruncateAt.END
                    it.setTextColor(ContextCompat.getColor(it.context, 2131099704))
                    it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    val drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.cornerRadius = ScreenUtils.dpToPx(1f).toFloat()
                    // The stroke is at least 1 px, so if 0.3 dp converts to 0 px on a low-density
                    // screen the outline still draws.
                    drawable.setStroke(Math.max(ScreenUtils.dpToPx(.3f), 1), ContextCompat.getColor(it.context, 2131099921))
                    it.background = drawable
                    it.setPadding(ScreenUtils.dpToPx(3f), ScreenUtils.dpToPx(1f), ScreenUtils.dpToPx(3f), ScreenUtils.dpToPx(1f))
                    it.text = tag
                }
                binding.flowLayout.addView(tagTextView)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return LayoutOnOrderProductViewBinding.inflate(inflater, parent, false).also { binding = it }
    }
}
