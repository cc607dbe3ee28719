package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "photo_viewer_old" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$photo_viewer_old implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/photo_viewer_old/photo/PhotoActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.common.photo.PhotoActivity.class, "/photo_viewer_old/photo/PhotoActivity", "photo_viewer_old", null, -1, Integer.MIN_VALUE));
    atlas.put("/photo_viewer_old/galley/PicsPage", RouteMeta.build(RouteType.FRAGMENT, com.torveria.duapp.libs.seller_homes.photo_view.PictureDialogFragment.class, "/photo_viewer_old/galley/PicsPage", "photo_viewer_old", new HashMap<String, Integer>() {{put("picture", 8); put("pageIndex", 3); put("canScale", 0); put("addToCustomEmoji", 0); }}, -1, Integer.MIN_VALUE));
  }
}
