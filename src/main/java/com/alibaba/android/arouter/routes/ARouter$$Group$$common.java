package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "common" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/ScanCodePage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity.class, "/common/ScanCodePage", "common", null, -1, Integer.MIN_VALUE));
  }
}
