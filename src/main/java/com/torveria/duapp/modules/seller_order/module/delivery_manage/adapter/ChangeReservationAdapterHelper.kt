/*
 * Builds a module adapter that maps each appointment data model to the view that renders it on a
 * reservation-change page. Views are registered in init, so the adapter can render these models as
 * soon as the helper exists. The activity-scoped AppointPickUpViewModel is shared with the host.
 * The sender-address view reads the change-reservation detail and the sender address id from it at
 * click time, then opens one of two address pickers with request code 1037 or 201, and the result
 * goes back to the host activity. A pick-up-time click in the payment view asks the host to
 * refresh the page.
 */
package com.torveria.duapp.modules.seller_order.module.delivery_manage.adapter

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder
import com.torveria.duapp.modules.du_mall_common.model.order.AppointSceneType
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointAddressDTO
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointItemDividerModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPaymentDTO
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductDTO
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductListTitleModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.ConfirmTipWrapperDTO
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointAddressView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointConfirmTipView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointItemDividerView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointPaymentView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointProductListTitleView
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointProductView
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel

class ChangeReservationAdapterHelper(private val host: ReservationDetailHost) {

    val adapter = DuModuleAdapter()
    /**
     * viewModels gives a Lazy bound to the host activity, so this uses the same view model
     * instance as the rest of that activity; it is only resolved on first access inside a click.
     */
    private val viewModelLazy = host.getActivity().viewModels<AppointPickUpViewModel>()

    init {

        adapter.registerItem(AppointAddressDTO::class.java) {
            AppointAddressView(it.context).apply {
                onSenderAddressClickListener = onSenderAddressClick@{
                    val data = viewModelLazy.value.mChangeReservationDetail.value
                    val activity = host.getActivity()
                    // A missing sender address id becomes 0L and is passed on as the preselected
                    // address.
                    val senderAddressId = viewModelLazy.value.senderAddressId ?: 0L

                    // Only the seller-delivery single-direct scene opens the merchant pickup
                    // address page; a null detail or any other bizType falls through to the
                    // shipping address page.
                    if (data != null
                        && AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT.bizType == data.bizType)
                    {
                        //修改预约 -> 选择商家自送地址
                        val bizType = viewModelLazy.value.mChangeReservationDetail.value?.bizType ?: 0

                        // Request code 1037 lets the activity's result handling tell this pick
                        // apart from the 201 shipping-address pick below.
                        SearchRouteBuilder.buildWithLong(
                            senderAddressId,
                            "/seller/MerchantPickUpAddressPage",
                            "selectedAddressId"
                        )
                            .withInt("appointBizType", bizType)
                            .navigation(activity, 1037)
                        // Returning here keeps the shipping-address page from also being launched
                        // for this scene.
                        return@onSenderAddressClick
                    }

                    //寄件人地址选择&修改
                    val id = viewModelLazy.value.senderAddressId ?: 0L

                    ARouter.getInstance()
                        .build("/account/ShippingAddressPage")
                        .withBoolean("isSelectAddress", true)
                        .withString("title", "选择寄件人地址")
                        .withLong("prePageAddressId", id)
                        .navigation(activity, 201)
                }
            }
        }

        adapter.registerItem(AppointPaymentDTO::class.java){
            AppointPaymentView(it.context)
                .apply {
                    // Choosing a pick-up time refreshes the whole page through the host instead of
                    // updating only this item.
                    onPickUpTimeClickListener = {
                        host.refreshPage()
                    }
                }
        }

        adapter.registerItem(ConfirmTipWrapperDTO::class.java){
            AppointConfirmTipView(it.context)
        }

        adapter.registerItem(AppointProductListTitleModel::class.java){
            AppointProductListTitleView(it.context)
        }
        adapter.registerItem(AppointProductDTO::class.java) {
            AppointProductView(it.context, true)
        }
        adapter.registerItem(AppointItemDividerModel::class.java){
            AppointItemDividerView(it.context)
        }
    }
}
