package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torveria.duapp.libs.seller_homes.common.service.SellerHomeService;
import com.torveria.duapp.modules.depositv2.service.DepositServiceImpl;
import com.torveria.duapp.modules.depositv2.service.MallDepositServiceImpl;
import com.torveria.duapp.modules.du_yogalayout_common.service.DslServiceImpl;
import com.torveria.duapp.modules.mall_seller.service.SellerService;
import com.torveria.duapp.modules.pay.CashierService;
import com.torveria.duapp.modules.pay.PayService;

import java.util.Map;

/**
 * Provider table of the app: maps each service interface to the provider route that implements
 * it, so ARouter.getInstance().navigation(IPayService.class) finds PayService. The path and group
 * are those of the provider's route in its group table.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.du_mall_common.router.service.IMallDepositService", RouteMeta.build(RouteType.PROVIDER, MallDepositServiceImpl.class, "/deposit/mall_deposit_service", "deposit", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.seller.IDepositService", RouteMeta.build(RouteType.PROVIDER, DepositServiceImpl.class, "/deposit/service", "deposit", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.libs.du_finance_dsl_base.service.IDslService", RouteMeta.build(RouteType.PROVIDER, DslServiceImpl.class, "/financial_dsl/DslService", "financial_dsl", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.ICashierService", RouteMeta.build(RouteType.PROVIDER, CashierService.class, "/pay/cashier/service", "pay", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.IPayService", RouteMeta.build(RouteType.PROVIDER, PayService.class, "/pay/service", "pay", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.seller.ISellerService", RouteMeta.build(RouteType.PROVIDER, SellerService.class, "/seller/service", "seller", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.ISellerHomeService", RouteMeta.build(RouteType.PROVIDER, SellerHomeService.class, "/seller/homes_service", "seller", null, -1, Integer.MIN_VALUE));
  }
}
