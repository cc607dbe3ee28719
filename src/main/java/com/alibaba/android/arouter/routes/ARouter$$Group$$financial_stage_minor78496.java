package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity;

import java.util.Map;

/**
 * Finance-common routes of the "financial_stage" group, loaded by ARouter$$Group$$financial_stage.
 */
public class ARouter$$Group$$financial_stage_minor78496 {
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/financial_stage/ApplyProcessNodePage", RouteMeta.build(RouteType.ACTIVITY, FinanceRouterActivity.class, "/financial_stage/applyprocessnodepage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/ClConsumerMultiProcessNodePage", RouteMeta.build(RouteType.ACTIVITY, FinanceRouterActivity.class, "/financial_stage/clconsumermultiprocessnodepage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/HandCertificationPage", RouteMeta.build(RouteType.ACTIVITY, FinanceRouterActivity.class, "/financial_stage/handcertificationpage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/RepayRecordListPage", RouteMeta.build(RouteType.ACTIVITY, FinanceRouterActivity.class, "/financial_stage/repayrecordlistpage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/TransProcessNodePage", RouteMeta.build(RouteType.ACTIVITY, FinanceRouterActivity.class, "/financial_stage/transprocessnodepage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/UpdateReversePhoneNum", RouteMeta.build(RouteType.ACTIVITY, FinanceRouterActivity.class, "/financial_stage/updatereversephonenum", "financial_stage", null, -1, Integer.MIN_VALUE));
  }
}
