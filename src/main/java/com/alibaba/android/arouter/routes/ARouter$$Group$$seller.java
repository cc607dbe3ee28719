/*
 * Fills the seller group with its one provider route, the homes service, and then has four helper
 * objects write more seller routes into the same atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.libs.seller_homes.common.service.SellerHomeService;

import java.util.Map;

public class ARouter$$Group$$seller implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {

    atlas.put("/seller/homes_service", RouteMeta.build(RouteType.PROVIDER, SellerHomeService.class, "/seller/homes_service", "seller", null, -1, -2147483648));
    // The helpers run in this order against one map, so a key written by more than one helper
    // keeps the value put last.
    new ARouter$$Group$$seller_minor84126().loadInto(atlas);
    new ARouter$$Group$$seller_minor60605().loadInto(atlas);
    new ARouter$$Group$$seller_minor37084().loadInto(atlas);
    new ARouter$$Group$$seller_minor90042().loadInto(atlas);
  }
}
