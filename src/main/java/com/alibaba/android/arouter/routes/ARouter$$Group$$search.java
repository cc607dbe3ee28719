/*
 * Registers the search group's routes into the route table passed to loadInto. Each entry maps a
 * lookup path to a RouteMeta built from the route type, the destination class, a stored path, the
 * group name "search", no parameter table, priority -1 and an extra value of Integer.MIN_VALUE.
 * Six entries open activities and two expose provider services.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity;
import com.torveria.duapp.libs.common_search.activity.SearchBridgeActivity;
import com.torveria.duapp.libs.common_search.service.SearchServiceImpl;
import com.torveria.duapp.libs.common_search.service.TrendServiceImpl;

import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Activity routes store their path lower-cased while the map key keeps its mixed case. This
    // route and the community result page both open CommonSearchResultActivity.
    atlas.put("/search/CommonSearchResult", RouteMeta.build(RouteType.ACTIVITY, CommonSearchResultActivity.class, "/search/commonsearchresult", "search", null, -1, -2147483648));
    atlas.put("/search/CommunitySearchResultPage", RouteMeta.build(RouteType.ACTIVITY, CommonSearchResultActivity.class, "/search/communitysearchresultpage", "search", null, -1, -2147483648));
    // This path and the next three all resolve to SearchBridgeActivity, so the destination class
    // alone does not tell these four routes apart.
    atlas.put("/search/PhotoSearchResultPage", RouteMeta.build(RouteType.ACTIVITY, SearchBridgeActivity.class, "/search/photosearchresultpage", "search", null, -1, -2147483648));
    atlas.put("/search/ProductSearchPage", RouteMeta.build(RouteType.ACTIVITY, SearchBridgeActivity.class, "/search/productsearchpage", "search", null, -1, -2147483648));
    atlas.put("/search/ProductSearchResultPage", RouteMeta.build(RouteType.ACTIVITY, SearchBridgeActivity.class, "/search/productsearchresultpage", "search", null, -1, -2147483648));
    atlas.put("/search/RecognizeImagePage", RouteMeta.build(RouteType.ACTIVITY, SearchBridgeActivity.class, "/search/recognizeimagepage", "search", null, -1, -2147483648));
    // the providers keep the annotation's case in their stored path, since they are looked up by it
    atlas.put("/search/service", RouteMeta.build(RouteType.PROVIDER, SearchServiceImpl.class, "/search/service", "search", null, -1, Integer.MIN_VALUE));
    // Integer.MIN_VALUE is the same extra value that the activity routes write as -2147483648.
    atlas.put("/search/trendService", RouteMeta.build(RouteType.PROVIDER, TrendServiceImpl.class, "/search/trendService", "search", null, -1, Integer.MIN_VALUE));
  }
}
