/*
 * Adds a single "pay" group route, /pay/WxScoreSetting to WxScoreSettingActivity with no
 * parameters, and is called last by the pay group loader.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.du_mall_account.ui.WxScoreSettingActivity;

import java.util.Map;

public class ARouter$$Group$$pay_minor25538 {

  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/WxScoreSetting", RouteMeta.build(RouteType.ACTIVITY, WxScoreSettingActivity.class, "/pay/wxscoresetting", "pay", null, -1, -2147483648));
  }
}
