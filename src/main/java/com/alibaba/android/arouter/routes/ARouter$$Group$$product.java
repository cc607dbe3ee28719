/*
 * Fills the product route group by putting the search-result route itself and then having three
 * part classes add their routes to the same map, in the order minor37084, minor90042, minor54975.
 * All four write into the single atlas the caller passes, so if two of them used the same path,
 * the later put would replace the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity;

import java.util.Map;

/**
 * The "product" route group; the remaining routes are loaded from its parts. */
public class ARouter$$Group$$product implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/product/search/ProductSearchResult", RouteMeta.build(RouteType.ACTIVITY, CommonSearchResultActivity.class, "/product/search/productsearchresult", "product", null, -1, Integer.MIN_VALUE));
    ARouter$$Group$$product_minor37084 rootMinor37084 =  new ARouter$$Group$$product_minor37084();
    rootMinor37084.loadInto(atlas);
    ARouter$$Group$$product_minor90042 rootMinor90042 =  new ARouter$$Group$$product_minor90042();
    rootMinor90042.loadInto(atlas);
    ARouter$$Group$$product_minor54975 rootMinor54975 =  new ARouter$$Group$$product_minor54975();
    rootMinor54975.loadInto(atlas);
  }
}
