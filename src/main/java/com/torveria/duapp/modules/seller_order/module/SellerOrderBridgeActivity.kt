/*
 * Maps the seller order and approval routes listed below onto one activity. The class declares no
 * members, so every listed path opens the same screen and all of its behavior comes from
 * MallRNBridgeActivity.
 */
package com.torveria.duapp.modules.seller_order.module

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_mall_common.router.MallRNBridgeActivity

/**
 * extPath takes a list of paths rather than a single path, so one class serves each route in the
 * array. Adding or removing a seller page route here changes only which paths resolve to this
 * activity.
 */
@Route(
    extPath = [
        "/order/seller/orderList",
        "/order/seller/orderDetail",
        "/order/ReservationListPageV2",
        "/seller/DeliveryResultPage",
        "/order/SellerLogisticDetailPageV3",
        "/order/SellerSaleDetailActivity",
        "/order/SellerTrans95OrderListActivity",
        "/order/DeliverListPage",
        "/seller/approval/list",
        "/seller/approval/detail",
        "/seller/approval/batch",
        "/seller/approval/apply",
        "/order/DeliverGoodsPageV2",
        "/order/ModifyDeliverGoodsNumActivityV2",
        "/order/seller/RefundDetailPage",
        "/order/DeliverDetailPage",
        "/order/seller/anomalousListPage",
        "/order/seller/anomalousDetailPage",
        "/order/seller/anomalousLogisticPage",
        "/seller/approval/applySuccess",
        "/order/ToDeliverPage",
        "/order/ToFetchPage",
        "/order/BatchDeliverPage",
        "/order/OrderDeliverBatchModifyExpressPage",
        "/order/ToModifyExpressPage",
        "/seller/SellerIdentifyDetailActivity",
        "/order/SellerPickUpPage",
        "/order/SellerPickUpDetailPage"
    ]
)
/**
 * Empty body: any per-route handling must come from the superclass.
 */
class SellerOrderBridgeActivity : MallRNBridgeActivity() {

}
