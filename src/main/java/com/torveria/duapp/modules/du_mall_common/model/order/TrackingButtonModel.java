package com.torveria.duapp.modules.du_mall_common.model.order;

/**
 * One button of an order's logistics tracking list (OrderDispatchModel.trackingButton), as the
 * server sends it. Nothing reads its fields yet, so it declares none.
 */
public class TrackingButtonModel {
}
