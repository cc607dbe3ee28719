/*
 * Applies a pickup confirmation model, together with a flag marking whether it came from cache, to
 * the fragment. It first shows any toast or dialog the model carries and handles one exception
 * code. It then copies payment, address, coupon and insurance values into the fragment's view
 * model and builds the ordered item list for the module adapter. Last, it may show the high-value
 * guide, fills the pay-way panel, sets the submit button's enabled state and the total price, and
 * may show the beauty validity dialog. The view model is filled before the submit button's enabled
 * state is computed.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.View
import androidx.core.view.isVisible
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.component.module.ModuleDividerModel
import com.torveria.duapp.common.extension.formatAmount
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.model.order.AppointSceneType
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.seller_order.common.BeautyMakeUpDialog
import com.torveria.duapp.modules.seller_order.module.R
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointItemDividerModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPickUpConfirmModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductListTitleModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.ButtonModel
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointPaymentSellerModel
import com.torveria.duapp.modules.seller_order.module.delivery.view.DeliveryMoreProductModel
import com.torveria.duapp.modules.seller_order.module.delivery.view.InsuranceServiceModel
import com.torveria.duapp.modules.seller_order.utils.HighPriceGuideDialogBinder
import com.torveria.duapp.common.helper.TrackMapFactory
import app.display.ScreenUtils

/**
 * Implements a function type, so an instance can be passed wherever a callback taking this Pair is
 * expected; it keeps only the fragment and works through its view model and binding.
 */
internal class AppointPickUpFragmentInitObserver1(
    private val fragment: AppointPickUpFragment
) : (Pair<AppointPickUpConfirmModel, Boolean>) -> Unit {

    override fun invoke(pair: Pair<AppointPickUpConfirmModel, Boolean>) {
        val model = pair.first
        val isFromCache = pair.second
        // Second button of the toast, or null when the list has fewer than two entries.
        var button2Model = model.toast?.buttonList?.getOrNull(1)
        // In the single direct scene, a self-delivery second button is swapped for a close button,
        // so the dialog's positive label no longer offers self-delivery.
        if (button2Model != null && fragment.sceneType == AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT
            && "USE_SELF_DELIVERY" == button2Model.id
        ) {
            button2Model = ButtonModel("知道了", "CLOSE")
        }
        model.toast?.run {
            // A toastTipType of 1 shows a plain toast; any other value, including null, shows a
            // dialog and logs an exposure event.
            if (this.toastTipType != 1) {
                fragment.context?.let {
                    // The negative button clears the sender address and assigns the model to the
                    // view model again. The positive button sets the view model's model to null,
                    // except in the single direct scene, where the current second button's id
                    // decides.
                    MallDialogFactory.createDialogWithTag(
                        it,
                        MallDialogBasicModel(
                            title = this.title,
                            content = this.content,
                            negativeContent = this.buttonList?.firstOrNull()?.title,
                            positiveContent = button2Model?.title,
                            negativeCallback = {
                                model.address?.senderAddress = null
                                fragment.viewModel.model = model
                            },
                            positiveCallback = { _, _ ->
                                if (AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT == fragment.sceneType) {
                                    if ("USE_SELF_DELIVERY" == button2Model?.id) {
                                        fragment.viewModel.model = null
                                    }
                                } else {
                                    fragment.viewModel.model = null
                                }
                            },
                            showCloseIcon = true
                        )
                    )
                }

                // A missing content becomes an empty string so the tracking map still gets a value
                // for block_content_title.
                val value = this.content ?: ""
                val properties = ViewHelper.createArrayMap(
                    8, "block_content_title", value, "order_id_list", fragment.getOrderNoJson()
                )
                properties.put("source_name", fragment.sourceName)
                SensorTracker.track("trade_schedule_pickup_exposure", "1224", "1916", properties)
            } else {
                ToastUtils.showToast(this.content)
            }
        }
        // 异常码 20305036：提示后清空寄件地址
        model.exception?.takeIf {
            it.code == 20305036L
        }?.run {
            ToastUtils.showToast(this.message ?: "")
            // For data that did not come from cache, processing stops here: the view model, item
            // list and bottom bar keep their earlier state. For cached data the sender address is
            // cleared and the page is built as usual.
            if (!isFromCache) {
                return
            } else {
                model.address?.senderAddress = null
            }
        }
        // When payment is null, the company, product code and pickup window keep their previous
        // values in the view model.
        model.payment?.let {
            fragment.viewModel.companyId = it.companyId
            fragment.viewModel.productCode = it.productCode
            fragment.viewModel.pickUpStartTime = it.pickUpStartTime
            fragment.viewModel.pickUpEndTime = it.pickUpEndTime
        }
        fragment.viewModel.model = model
        fragment.viewModel.senderAddressId = model.address?.senderAddress?.addressId
        fragment.viewModel.backAddressId = model.address?.backAddress?.addressId
        // Cleared first, so an order that no longer has a selected discount drops out of the map.
        fragment.viewModel.productCouponIdMap.clear()
        // For each order number, takes the first coupon entry for that order and its first
        // selected discount. Example: orders A and B, where A's discounts are [x unselected, y
        // selected] and B has no entry, gives {A: (y.couponId, y.actualAmountShow)}.
        fragment.viewModel.orderNoList.forEach { orderNo ->
            fragment.viewModel.model?.couponList
                ?.firstOrNull { it.orderNum == orderNo }
                ?.discountList
                ?.firstOrNull { it.selected }
                ?.let {
                    fragment.viewModel.productCouponIdMap[orderNo] = Pair(it.couponId, it.actualAmountShow)
                }
        }
        // Missing insurance info gives zero amounts and the switch turned off.
        fragment.viewModel.insuranceMoney = model.companyInsuranceInfo?.insuredAmount ?: 0L
        fragment.viewModel.insuranceFee = model.companyInsuranceInfo?.insuranceFee ?: 0L
        fragment.viewModel.insuranceSwitchOn = model.companyInsuranceInfo?.insured ?: false
        // Item order: a leading divider, then address, consignment, locker, station, payment,
        // insurance, tip and products. Each present section is followed by a divider, or by a 20dp
        // spacer for consignment, locker and station.
        val moduleList = ArrayList<Any>()
        moduleList.apply {
            add(AppointItemDividerModel())
            model.address?.let {
                add(it)
                add(AppointItemDividerModel())
            }
            model.consignment?.let {
                add(it)
                add(ModuleDividerModel(height = ScreenUtils.dp2px(20)))
            }
            model.locker?.let {
                add(it)
                add(ModuleDividerModel(height = ScreenUtils.dp2px(20)))
            }
            // The station object is given the sender address before it is added to the list.
            model.station?.apply {
                senderAddress = model.address?.senderAddress
            }?.let {
                add(it)
                add(ModuleDividerModel(height = ScreenUtils.dp2px(20)))
            }
            // A non-empty company list puts the payment and the list into one combined item.
            // Otherwise the bare payment is added with a divider.
            if (!model.logisticsCompanyList.isNullOrEmpty()) {
                add(AppointPaymentSellerModel(model.payment, model.logisticsCompanyList))
            } else {
                model.payment?.let {
                    add(it)
                    add(AppointItemDividerModel())
                }
            }
            // A null insurance info counts as false, so no insurance item is added.
            if (model.companyInsuranceInfo?.supportInsure == true) {
                add(
                    InsuranceServiceModel(
                        model.companyInsuranceInfo,
                        model.confirmPageTextInfo?.confirmPageInsuranceTextDto
                    )
                )
                add(AppointItemDividerModel())
            }
            model.tipWrapper?.let {
                add(it)
                add(AppointItemDividerModel())
            }
            // 增值服务类型 5、6 不展示商品列表
            if (fragment.valueAddedServiceType != 5 &&
                fragment.valueAddedServiceType != 6
            ) {
                // The list title is added only when there is at least one product.
                if (model.productList.isNullOrEmpty().not()) {
                    add(AppointProductListTitleModel())
                }
                if (fragment.sceneType == AppointSceneType.DEPOSIT_DELIVERY_BATCH) {
                    val productList = model.productList ?: emptyList()
                    // In batch deposit delivery, at most two products are listed and the rest are
                    // folded into one item. Example: 5 products adds products 0 and 1, then a more
                    // item holding the count 5 and products 2 to 4. No dividers are added in this
                    // branch.
                    if (productList.size <= 2) {
                        addAll(productList)
                    } else {
                        addAll(productList.subList(0, 2))
                        add(
                            DeliveryMoreProductModel(
                                productList.size,
                                productList.subList(2, productList.size)
                            )
                        )
                    }
                } else {
                    // In other scenes, each product is added as a copy whose couponInfo is the
                    // coupon entry with the same order number (null if there is none), followed by
                    // a divider.
                    model.productList?.forEach { productModel ->
                        add(productModel.copy(
                            couponInfo = (model.couponList ?: emptyList())
                                .firstOrNull { it.orderNum == productModel.orderNum },
                        ))
                        add(AppointItemDividerModel())
                    }
                }
            }
        }
        fragment.moduleAdapter.setItems(moduleList)
        fragment.exposureHelper.setSuspended(true)

        // 高货值引导
        model.highValueTip?.run {
            val priceGuideHelper = fragment.priceGuideHelperLazy.value
            fragment.activity?.let { activity ->
                msgIds?.also {
                    // The dialog shows when msgIds is empty, or when adding the ids to the
                    // helper's set changes that set, that is, when at least one id is new. If the
                    // helper's set is null, the dialog shows only for an empty list. A null msgIds
                    // on the tip skips the dialog entirely.
                    if (it.isEmpty() || priceGuideHelper.msgIds?.addAll(it) == true) {
                        CommonDialog.Builder(activity)
                            .setLayoutRes(R.layout.seller_order_dialog_high_price_guide)
                            .setWidth((ScreenUtils.getScreenWidth(activity) * 0.75).toInt())
                            .apply {
                                params.height = (ScreenUtils.screenHeight * 0.5).toInt()
                                viewCreatedListener = HighPriceGuideDialogBinder(this@run, priceGuideHelper) {}
                            }
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .show()
                        SensorTracker.track(
                            "trade_seller_pageview",
                            "1444",
                            "",
                            TrackMapFactory.createArrayMap(
                                8,
                                "page_content_id",
                                categoryIds?.joinToString(",") ?: "",
                                "source_name",
                                3
                            )
                        )
                    }
                }
            }
        }

        // The pay-way panel becomes visible whenever the list is non-null, even if it is empty.
        // The freightBond and onLine rows are each shown only if an entry of that type exists.
        model.payTypeList?.let {
            fragment.binding.appointPayWayView.visibility = View.VISIBLE
            val freightBondPayModel =
                it.firstOrNull { it.payType == "freightBond" }
            val payWayBinding = fragment.binding.appointPayWayView.binding
            freightBondPayModel?.let { payModel ->
                payWayBinding.tvFreightBondPayName.text = payModel.payName
                payWayBinding.tvFreightAccountInfo.text = payModel.freightAccountInfo
                // choosed drives both the chosen mark and the row's selected state.
                payWayBinding.freightBondChosenView.visibility =
                    if (payModel.choosed) View.VISIBLE else View.GONE
                payWayBinding.freightBondItem.isSelected = payModel.choosed
                payWayBinding.freightBondItem.visibility = View.VISIBLE
            }
            val onLinePayModel =
                it.firstOrNull { it.payType == "onLine" }
            onLinePayModel?.let { payModel ->
                payWayBinding.tvOnlinePayName.text = payModel.payName
                payWayBinding.onlineChosenView.visibility =
                    if (payModel.choosed) View.VISIBLE else View.GONE
                payWayBinding.onlineItem.isSelected = payModel.choosed
                payWayBinding.onlineItem.visibility = View.VISIBLE
            }
            fragment.binding.view.visibility = View.VISIBLE
        }
        // Computed after the view model was updated above, so the check runs against this model's
        // values.
        fragment.binding.firstShapeTextView.isEnabled =
            fragment.validateSubmitParams(false)
        fragment.binding.fontText.let {
            // The amount is formatted with the "0.00" pattern and drawn with sizes 15 and 20. A
            // missing payment passes null.
            it.setPriceWithSizes(
                15,
                20,
                model.payment?.payAmount?.formatAmount("0.00", true)
            )
        }
        fragment.binding.secondTextView.let {
            it.setText(model.confirmPageTextInfo?.confirmPageTotalFeeTextDto?.detailText)
            // The detail line is hidden when its text is null or empty.
            it.isVisible = !model.confirmPageTextInfo?.confirmPageTotalFeeTextDto?.detailText.isNullOrEmpty()
        }
        // Only cached data in the three seller delivery scenes opens the beauty dialog. Its tips
        // are read from the view model's model, which this call has just set.
        if (isFromCache && (fragment.sceneType == AppointSceneType.SELLER_DELIVERY_SINGLE
                    || fragment.sceneType == AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT
                    || fragment.sceneType == AppointSceneType.SELLER_DELIVERY_BATCH)
        ) {
            BeautyMakeUpDialog().show(
                fragment.context,
                fragment.viewModel.model?.beautyValidityPeriodTips
            )
        }
    }
}
