/*
 * Shows a seller's avatar, nickname, optional tag lines and an optional entry into a merchant
 * detail page, all filled from one CoSellerInfoModel. The binding is created in createViewBinding,
 * trimmed in init, then rewritten on each update call. Update sets padding, loads the round
 * avatar, toggles the visibility of each optional text and wires the click that builds a route
 * from the float-layer fields.
 */
package com.torveria.duapp.modules.du_mall_common.transfer_buy.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.libs.duimageloaderview.options.PixelSize
import com.torveria.duapp.modules.du_mall_common.databinding.ViewTransferSellerInfoBinding
import com.torveria.duapp.modules.du_mall_common.transfer_buy.model.CoSellerInfoModel
import app.display.dp2px as dpToPx
import kotlin.jvm.JvmOverloads

/**
 * 转购卖家信息
 */
class TransferSellerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<CoSellerInfoModel>(
    context,
    attrs,
    defStyleAttr
) {

    lateinit var binding: ViewTransferSellerInfoBinding

    /**
     * Reading binding here needs createViewBinding to have run already during construction,
     * otherwise the lateinit access throws; it zeroes the bottom padding while keeping the other
     * three sides.
     */
    init {
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            0
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = ViewTransferSellerInfoBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: CoSellerInfoModel) {
        super.update(model)

        // Padding is rewritten only for a positive horizontal value, e.g. 12 gives 12dp converted
        // to pixels on both sides and paddingBottom dp below, with the top kept; at 0 or less the
        // padding from init stays.
        if (model.paddingHorizontal > 0) {
            binding.root.setPadding(
                model.paddingHorizontal.dpToPx(), binding.root.paddingTop,
                model.paddingHorizontal.dpToPx(), model.paddingBottom.dpToPx()
            )
        }

        // The avatar is requested at 20dp square, shown as a circle with a light grey placeholder
        // while loading and a one-to-one error drawable on failure.
        binding.ivSellerIcon.let {
            it.loadUrl(model.icon)
                .setTargetSize(PixelSize(20.toFloat().dpToPx(), 20.toFloat().dpToPx()))
                .also { options -> options.applyErrorDrawable(DrawableScale.OneToOne) }
                .setLoadingDrawable(ColorDrawable(Color.parseColor("#F5F5F9")))
                .setRoundAsCircle(true)
                .bindView()
        }

        binding.tvSellerName.text = model.nickname

        binding.tvSellerRealName.let {
            it.text = model.tag
            // The tag line is hidden when the tag is null or empty, so no blank gap is left.
            it.isVisible = !model.tag.isNullOrEmpty()
        }

        binding.tvSellerTag.let {
            it.text = model.sellerTagList
            it.isVisible = !model.sellerTagList.isNullOrEmpty()
        }

        binding.tvSellerMoreInfo.let { sellerIcon ->
            // 卖家信息浮层icon
            val sellerInfoFloatLayer = model.sellerInfoFloatLayer
            // Without a float layer the entry shows empty text and is hidden.
            sellerIcon.text = sellerInfoFloatLayer?.navigationName ?: ""
            sellerIcon.isVisible = sellerInfoFloatLayer != null
            // The click opens the merchant page with the float-layer values; a missing spuId is
            // sent as 0L and a missing bidType as 0, while string fields may be null.
            sellerIcon.setDefaultClickListener {
                val activity = sellerIcon.requireActivity()
                RouterBuilder.build(
                    "/product/merchantIntelligence",
                    "merchantIdCard",
                    sellerInfoFloatLayer?.merchantId,
                    "skuCategory",
                    sellerInfoFloatLayer?.level3CategoryId
                ).withString(
                    "brandId",
                    sellerInfoFloatLayer?.brandId
                ).withLong(
                    "spuId",
                    sellerInfoFloatLayer?.spuId ?: 0L
                ).withString(
                    "title",
                    sellerInfoFloatLayer?.navigationName
                ).withString(
                    "invNo",
                    sellerInfoFloatLayer?.invNo
                ).withInt(
                    "bidType",
                    sellerInfoFloatLayer?.bidType ?: 0
                ).navigation(activity)
            }
        }
    }
}
