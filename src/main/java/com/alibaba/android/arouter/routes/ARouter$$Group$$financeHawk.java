/*
 * Registers a single ARouter route. The path /financeHawk/clearPage opens
 * FinanceHawkDialogActivity and declares two parameter keys, hawkPath and data, both with type
 * code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceHawkDialogActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$financeHawk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while RouteMeta stores the lowercased path and group. Map
    // keys are case-sensitive Strings, so a lookup must match the key exactly.
    atlas.put("/financeHawk/clearPage", RouteMeta.build(RouteType.ACTIVITY, FinanceHawkDialogActivity.class, "/financehawk/clearpage", "financehawk", new HashMap<String, Integer>() {{put("hawkPath", 8); put("data", 8); }}, -1, Integer.MIN_VALUE));
  }
}
