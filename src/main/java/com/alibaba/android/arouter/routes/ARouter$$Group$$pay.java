/*
 * Loads the whole "pay" group through the IRouteGroup contract. It writes three activity routes
 * directly, then runs two helper loaders on the same map, so the group's routes are the union of
 * all three. Because put replaces an existing key, a helper entry under a path already written
 * here would override it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.tcc.ui.AlipayAccountActivity;
import com.torveria.duapp.modules.tcc.ui.BillListActivity;
import com.torveria.duapp.modules.tcc.ui.TccWeChatAccountInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/merchant/BillListActivity", RouteMeta.build(RouteType.ACTIVITY, BillListActivity.class, "/pay/merchant/billlistactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/merchant/TccAlipayAccountInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AlipayAccountActivity.class, "/pay/merchant/tccalipayaccountinfoactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/merchant/TccWeChatAccountInfoActivity", RouteMeta.build(RouteType.ACTIVITY, TccWeChatAccountInfoActivity.class, "/pay/merchant/tccwechataccountinfoactivity", "pay", new HashMap<String, Integer>() {{put("applyType", 8); }}, -1, -2147483648));
    // The helpers run in this fixed order after the direct entries; swapping them changes which
    // one wins on any shared key.
    new ARouter$$Group$$pay_minor66521().loadInto(atlas);
    new ARouter$$Group$$pay_minor25538().loadInto(atlas);
  }
}
