/*
 * Shows a product card (cover, title, sell price, selected spec, property strip, purchase-limit
 * row, guarantee block) by observing LiveData on the inherited viewModel. The selectedSku and
 * modelLiveData observers write the same cover, price and spec views, so whichever emits last
 * decides what is shown. propertyLevelShow picks between an inline WBSSkuPropertyViewV2 and the
 * btnSwitch button, which opens WBSPropertyDialog when skuPriceList is not empty. queueLiveData
 * drives tvSellLimit, whose click opens WBSSellLimitDialog. run() from Callback2 calls
 * sensorHelper hooks and forwards to wbsServiceNew.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import com.torveria.duapp.common.extension.formatMoneyNullable
import android.content.Context
import android.graphics.Paint
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.display.ScreenUtils
import callback2.Callback2
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsProductV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSPropertyDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSSellLimitDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.property.WBSSkuPropertyModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.property.WBSSkuPropertyViewV2

class
WBSProductViewV3 @JvmOverloads constructor(  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    WBSBaseView(context, attrs,defStyleAttr), Callback2 {
    companion object {
        const val ZERO = 0
    }

    // Set false by the first run(), so only later run() calls also fire the 4367 exposure hook.
    var firstExposure = true
    val binding: LayoutWbsProductV3Binding =
        LayoutWbsProductV3Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        viewModel.selectedSku.observe(ViewLifecycleHelper.getLifecycleOwner(this), {
            if (it?.skuInfo != null) {
                with(binding) {
                    ivCover.load(it?.skuInfo?.logoUrl).start()
                    val isTemporaryOutOfStock =
                        it?.skuPrice?.minBidPrice?.takeIf { it != 0L } == null
                    tvSellPrice.setText(
                        if (isTemporaryOutOfStock)
                            "暂时缺货"
                        else it?.skuPrice?.minBidPriceTitle ?: ""
                    )
                    tvPrice.isVisible = !isTemporaryOutOfStock
                    // Runs even when out of stock, so the hidden tvPrice still gets formatted
                    // text.
                    setPriceText(
                        formatMoneyNullable(
                            price = it?.skuPrice?.minBidPrice,
                        )
                    )
                    tvSelectSku.setText(
                        "已选 ${it?.skuName()}"
                    )
                }
                // Fires on every emission that has skuInfo, not once per view.
                sensorHelper?.trade_product_bid_exposure_49_4367()
            }
        })

        viewModel.propertyLevelShow.observe(ViewLifecycleHelper.getLifecycleOwner(this), {
            // Clears first so that repeated emissions do not stack several property views.
            binding.propertyLayout.removeAllViews()
            if (it != null) {
                with(binding) {
                    if (it.isEmpty()) {
                        propertyLayout.hide()
                        btnSwitch.isVisible = true
                    } else if (it.firstOrNull()?.isShowImage == true && it.firstOrNull()?.property?.showValue == true && viewModel.modelLiveData.value?.propertyStyle == 2) {
                        propertyLayout.hide()
                        btnSwitch.isVisible = true
                    } else {
                        val paint = Paint()
                        // The size is in raw pixels and is not scaled by density, so the 38f limit
                        // below is a pixel width measured at this size.
                        paint.textSize = 14f
                        // 非规格图时，任一参数值过宽则不展示参数栏，改为显示切换按钮
                        if (it.firstOrNull()?.isShowImage == false && it.any { d -> paint.measureText(d.property?.value ?: "") > 38f }) {
                            propertyLayout.hide()
                            btnSwitch.isVisible = true
                        } else {
                            // A new view is built on each emission; the removeAllViews call above
                            // keeps only this one.
                            val skuView = WBSSkuPropertyViewV2(context)
                            skuView.setPropertyModel(WBSSkuPropertyModel(it))
                            propertyLayout.addView(skuView)
                            propertyLayout.isVisible = true
                            btnSwitch.hide()
                        }
                    }
                }
            } else {
                binding.propertyLayout.hide()
                binding.btnSwitch.isVisible = true
            }
        })

        // Emissions with a null skuPriceDto skip the price and title block but still update the
        // guarantee visibility below.
        viewModel.modelLiveData.observe(ViewLifecycleHelper.getLifecycleOwner(this), {
            it?.also {
                it.skuPriceDto?.also {
                    with(binding) {

                        val shapeViewHelper = productLayout.shapeViewHelper
                        shapeViewHelper.attributes.cornerRadius = ScreenUtils.dpToPxRounded(2f).toFloat()
                        shapeViewHelper.applyBackground()
                        // Applied to this view itself on each emission: 10dp left and right, no
                        // vertical margin.
                        this@WBSProductViewV3.setMargins(ScreenUtils.dpToPxRounded(10f), ScreenUtils.dpToPxRounded(0f), ScreenUtils.dpToPxRounded(10f), 0)

                        ivCover.load(it?.skuDto?.skuPic).start()
                        tvTitle.setText(it?.skuDto?.spuTitle)

                        val isTemporaryOutOfStock =
                            it?.skuPriceList?.firstOrNull()?.price?.takeIf { it != 0L } == null
                        tvSellPrice.setText(
                            if (isTemporaryOutOfStock)
                                "暂时缺货"
                            else it?.skuPriceList?.firstOrNull()?.title ?: ""
                        )
                        tvPrice.isVisible = !isTemporaryOutOfStock
                        setPriceText(
                            formatMoneyNullable(
                                price = it?.skuPriceList?.firstOrNull()?.price,
                            )
                        )
                        tvSelectSku.setText(
                            "已选 ${it?.skuDto?.skuProp ?: ""}"
                        )
                    }
                }

                val isShowGoodGuaranteeView = it?.commodityGuaranteeDto != null;

                with(binding) {
                    // Uses isInvisible, so the divider keeps its space when hidden, while
                    // wbsServiceNew below is removed from the layout.
                    vDivide.isInvisible = !isShowGoodGuaranteeView

                    wbsServiceNew.isVisible = isShowGoodGuaranteeView
                }
            }
        })

        binding.btnSwitch.setDefaultClickListener {
            // A null or empty list shows the toast instead of the dialog, and the click hook is
            // not called.
            viewModel.skuPriceList.value?.takeIf {
                it.isNotEmpty()
            }?.also {
                sensorHelper?.trade_product_bid_click_49_4364(null)
                MallBaseDialog.showInContext(WBSPropertyDialog(), context)
            } ?: run {
                ToastUtils.showToast("暂不支持修改规格，请稍后再试")
            }
        }

        viewModel.queueLiveData.observe(ViewLifecycleHelper.getLifecycleOwner(this), {
            // Visibility is set before the check below, so the 1003 exposure hook fires only when
            // a description exists.
            binding.tvSellLimit.isVisible =  !it?.limitPurchaseInfo?.limitPurchaseDesc.isNullOrEmpty()
            binding.tvSellLimit.updateIconAndText(it?.limitPurchaseInfo?.limitPurchaseDesc ?: "")
            if(binding.tvSellLimit.isVisible){
                sensorHelper?.trade_product_bid_exposure_49_1003(toSafeString(binding.tvSellLimit.text))
            }
        })

        binding.tvSellLimit.setDefaultClickListener {
            // Does nothing when queueLiveData has no value or no limitPurchaseInfo. Otherwise the
            // info is handed to the dialog under the "data" key.
            viewModel.queueLiveData.value?.let { queueModel ->
                queueModel?.limitPurchaseInfo?.let { limitPurchaseInfo ->
                    val dialog = WBSSellLimitDialog()
                    dialog.arguments = bundleOf("data" to limitPurchaseInfo)
                    MallBaseDialog.showInContext(dialog, context)

                    sensorHelper?.trade_product_bid_click_49_1003(toSafeString(binding.tvSellLimit.text))
                }
            }
        }
    }

    // Builds the text at a 10f base size. The " ¥ " prefix is scaled by 1.2 (12) and the amount by
    // 1.8 (18). A null price becomes an empty string, so only the currency prefix remains.
    fun setPriceText(price: String?) {
        val priceFinal = price ?: ""
        with(binding) {
            val priceBuilder = SpannableTextBuilder(tvPrice, true)
            priceBuilder.textSize = 10f
            priceBuilder.appendSpan(
                " ¥ ",
                RelativeSizeSpan(12 / 10f)
            )
            priceBuilder.appendSpan(
                priceFinal,
                RelativeSizeSpan(18 / 10f)
            )
            priceBuilder.apply()
        }
    }

    // Calls the 4364 exposure hook on every call and the 4367 hook only after the first call. It
    // then forwards run() to wbsServiceNew.
    override fun run() {
        sensorHelper?.trade_product_bid_exposure_49_4364()
        if (!firstExposure) {
            sensorHelper?.trade_product_bid_exposure_49_4367()
        } else {
            firstExposure = false
        }
        binding.wbsServiceNew.run()
    }


}
