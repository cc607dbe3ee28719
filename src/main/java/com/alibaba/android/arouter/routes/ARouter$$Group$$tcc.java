package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "tcc" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$tcc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tcc/AlipayApplyResultActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.AlipayApplyResultActivity.class, "/tcc/AlipayApplyResultActivity", "tcc", new HashMap<String, Integer>() {{put("isChange", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/BillOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.BillOrderDetailActivity.class, "/tcc/BillOrderDetailActivity", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/BillSearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.BillSearchActivity.class, "/tcc/BillSearchActivity", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/ChooseBankActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.ChooseBankActivity.class, "/tcc/ChooseBankActivity", "tcc", new HashMap<String, Integer>() {{put("isBranchBank", 0); put("bankName", 8); put("bankCode", 8); put("applyType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/JinjianPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.TccAggregateBridgeActivity.class, "/tcc/JinjianPage", "tcc", new HashMap<String, Integer>() {{put("aggregateType", 8); put("addOrChange", 8); put("page", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/ReplaceRecordActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.ReplaceRecordActivity.class, "/tcc/ReplaceRecordActivity", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/RiskControlProcessingPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.RiskControlProcessingActivity.class, "/tcc/RiskControlProcessingPage", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/TccAggregateApplyActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.TccAggregateApplyActivity.class, "/tcc/TccAggregateApplyActivity", "tcc", new HashMap<String, Integer>() {{put("applyType", 8); put("showResultPage", 0); put("isModify", 0); put("source", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/TccAggregateApplyResultActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.TccAggregateApplyResultActivity.class, "/tcc/TccAggregateApplyResultActivity", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/TccAggregateCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.TccAggregateCategoryActivity.class, "/tcc/TccAggregateCategoryActivity", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/TccWeChatApplyResultActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.TccWeChatApplyResultActivity.class, "/tcc/TccWeChatApplyResultActivity", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/TccWeChatModifyResultActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.TccWeChatModifyResultActivity.class, "/tcc/TccWeChatModifyResultActivity", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/TccWeChatUpdateBankInfoListActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.TccWeChatUpdateBankInfoListActivity.class, "/tcc/TccWeChatUpdateBankInfoListActivity", "tcc", new HashMap<String, Integer>() {{put("applyType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/TccWechatLogoutAccountActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.TccWechatLogoutAccountActivity.class, "/tcc/TccWechatLogoutAccountActivity", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/service", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.tcc.service.TccModuleServiceImpl.class, "/tcc/service", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/TccAlipayAccountInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.AlipayAccountActivity.class, "/tcc/TccAlipayAccountInfoActivity", "tcc", null, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/TccWeChatAccountInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.TccWeChatAccountInfoActivity.class, "/tcc/TccWeChatAccountInfoActivity", "tcc", new HashMap<String, Integer>() {{put("applyType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/tcc/BillListActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.ui.BillListActivity.class, "/tcc/BillListActivity", "tcc", null, -1, Integer.MIN_VALUE));
  }
}
