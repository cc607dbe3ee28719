package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.du_mall_common.search.ui.UniversalSearchActivity;

import java.util.Map;

/**
 * Part of the "product" route group; each parameter map holds the type code of an extra by its key. */
public class ARouter$$Group$$product_minor54975 {
  public void loadInto(Map<String, RouteMeta> atlas) {
    // traceSpuId is coded 4, the code spuId has on the seller routes. sortType and sortMode carry
    // different codes despite their similar names.
    atlas.put("/product/UniversalSearchResultLandingPage", RouteMeta.build(RouteType.ACTIVITY, UniversalSearchActivity.class, "/product/universalsearchresultlandingpage", "product", new java.util.HashMap<String, Integer>(){{put("landScene", 8); put("sortType", 8); put("traceSpuId", 4); put("landTitle", 8); put("sortMode", 3); put("params", 8); }}, -1, Integer.MIN_VALUE));
  }
}
