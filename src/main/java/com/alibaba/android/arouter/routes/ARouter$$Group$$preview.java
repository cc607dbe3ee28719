package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.photoviewer.PhotoDialogActivity;

import java.util.Map;

/**
 * The "preview" route group; each parameter map holds the type code of an extra by its key. */
public class ARouter$$Group$$preview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only index and urlsJsonStr are declared for this page, each with its own type code. An extra
    // under any other key is not listed here.
    atlas.put("/preview/images", RouteMeta.build(RouteType.ACTIVITY, PhotoDialogActivity.class, "/preview/images", "preview", new java.util.HashMap<String, Integer>(){{put("index", 3); put("urlsJsonStr", 8); }}, -1, Integer.MIN_VALUE));
  }
}
