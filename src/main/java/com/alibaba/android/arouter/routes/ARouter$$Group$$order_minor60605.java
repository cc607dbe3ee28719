/*
 * Adds twenty-five activity routes of the "order" group to the given map. Twenty-one of them
 * target SellerOrderBridgeActivity, so one activity class sits behind many paths and the metadata
 * tells those apart only by path. The other four go to dedicated activities, and three of those
 * declare parameter maps. Each call builds new RouteMeta and parameter-map objects and keeps
 * nothing afterwards.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.seller_order.module.SellerOrderBridgeActivity;
import com.torveria.duapp.modules.seller_order.module.delivery.NoPickUpReceiptActivity;
import com.torveria.duapp.modules.seller_order.module.delivery.PickUpFreightReceiptActivity;
import com.torveria.duapp.modules.seller_order.module.delivery_manage.ChangeReservationDetailActivity;
import com.torveria.duapp.modules.seller_order.module.order_list.SellerOrderListRNActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state and implements no interface; its only effect is the writes loadInto makes into
 * its argument.
 */
public class ARouter$$Group$$order_minor60605 {

  /**
   * The atlas must be non-null and modifiable, since put is called on it twenty-five times in
   * source order. A write under a key that another loader also uses replaces that loader's entry
   * or is replaced by it, depending on which one runs last.
   */
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are stored with their original mixed case, while the third argument repeats the path in
    // lowercase, e.g. "/order/BatchDeliverPage" paired with "/order/batchdeliverpage"; a map
    // lookup with different casing would miss this key.
    atlas.put("/order/BatchDeliverPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/batchdeliverpage", "order", null, -1, -2147483648));
    // The parameter map has one entry, pairing eaNo with code 8, the same code given to
    // priorPageSource and bidTypeName in the other order loader.
    atlas.put("/order/ChangeReservationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeReservationDetailActivity.class, "/order/changereservationdetailactivity", "order", new HashMap<String, Integer>() {{put("eaNo", 8); }}, -1, -2147483648));
    atlas.put("/order/DeliverDetailPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/deliverdetailpage", "order", null, -1, -2147483648));
    atlas.put("/order/DeliverGoodsPageV2", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/delivergoodspagev2", "order", null, -1, -2147483648));
    atlas.put("/order/DeliverListPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/deliverlistpage", "order", null, -1, -2147483648));
    atlas.put("/order/ModifyDeliverGoodsNumActivityV2", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/modifydelivergoodsnumactivityv2", "order", null, -1, -2147483648));
    atlas.put("/order/OrderDeliverBatchModifyExpressPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/orderdeliverbatchmodifyexpresspage", "order", null, -1, -2147483648));
    atlas.put("/order/ReservationListPageV2", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/reservationlistpagev2", "order", null, -1, -2147483648));
    atlas.put("/order/SellerLogisticDetailPageV3", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/sellerlogisticdetailpagev3", "order", null, -1, -2147483648));
    atlas.put("/order/SellerPickUpDetailPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/sellerpickupdetailpage", "order", null, -1, -2147483648));
    atlas.put("/order/SellerPickUpPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/sellerpickuppage", "order", null, -1, -2147483648));
    atlas.put("/order/SellerSaleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/sellersaledetailactivity", "order", null, -1, -2147483648));
    atlas.put("/order/SellerTrans95OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/sellertrans95orderlistactivity", "order", null, -1, -2147483648));
    atlas.put("/order/ToDeliverPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/todeliverpage", "order", null, -1, -2147483648));
    atlas.put("/order/ToFetchPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/tofetchpage", "order", null, -1, -2147483648));
    atlas.put("/order/ToModifyExpressPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/tomodifyexpresspage", "order", null, -1, -2147483648));
    // A dedicated target that still passes null, so no parameters are declared for this route.
    atlas.put("/order/noPickUpReceiptPage", RouteMeta.build(RouteType.ACTIVITY, NoPickUpReceiptActivity.class, "/order/nopickupreceiptpage", "order", null, -1, -2147483648));
    // The parameter map has one entry, pairing type with code 3, the same code given to tabId
    // below and to biddingType in the other order loader.
    atlas.put("/order/receiptSheetDetailPage", RouteMeta.build(RouteType.ACTIVITY, PickUpFreightReceiptActivity.class, "/order/receiptsheetdetailpage", "order", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/order/seller/RefundDetailPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/seller/refunddetailpage", "order", null, -1, -2147483648));
    atlas.put("/order/seller/anomalousDetailPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/seller/anomalousdetailpage", "order", null, -1, -2147483648));
    atlas.put("/order/seller/anomalousListPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/seller/anomalouslistpage", "order", null, -1, -2147483648));
    atlas.put("/order/seller/anomalousLogisticPage", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/seller/anomalouslogisticpage", "order", null, -1, -2147483648));
    atlas.put("/order/seller/orderDetail", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/seller/orderdetail", "order", null, -1, -2147483648));
    atlas.put("/order/seller/orderList", RouteMeta.build(RouteType.ACTIVITY, SellerOrderBridgeActivity.class, "/order/seller/orderlist", "order", null, -1, -2147483648));
    // orderListRn reaches SellerOrderListRNActivity while orderList above reaches the bridge
    // activity, so these two similar keys are not interchangeable.
    atlas.put("/order/seller/orderListRn", RouteMeta.build(RouteType.ACTIVITY, SellerOrderListRNActivity.class, "/order/seller/orderlistrn", "order", new HashMap<String, Integer>() {{put("tabId", 3); }}, -1, -2147483648));
  }
}
