package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.du_mall_address.locate.activity.MapAddressPickerActivity;
import com.torveria.duapp.modules.du_mall_address.locate.activity.MapAddressPickerActivityV2;

import java.util.Map;

/**
 * Entry point of the "order" group: its own routes, then the routes of its parts.
 */
public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/MapAddressPickerPage", RouteMeta.build(RouteType.ACTIVITY, MapAddressPickerActivity.class, "/order/mapaddresspickerpage", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/MapAddressPickerPageV2", RouteMeta.build(RouteType.ACTIVITY, MapAddressPickerActivityV2.class, "/order/mapaddresspickerpagev2", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/paySuccess", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.seller_order.module.order_list.SellerOrderPaymentSuccessActivity.class, "/order/paysuccess", "order", null, -1, Integer.MIN_VALUE));
    // The parts load after the routes above, in this order; a repeated path keeps the last put.
    new ARouter$$Group$$order_minor37084().loadInto(atlas);
    new ARouter$$Group$$order_minor60605().loadInto(atlas);
    new ARouter$$Group$$order_minor84126().loadInto(atlas);
    new ARouter$$Group$$order_minor90042().loadInto(atlas);
  }
}
