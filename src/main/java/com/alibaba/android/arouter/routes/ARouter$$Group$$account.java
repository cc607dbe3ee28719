package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "account" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account/AliSignPaySettingPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.AliSignPaySettingActivity.class, "/account/AliSignPaySettingPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/PaySetting", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.PaySettingActivity.class, "/account/paysetting", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/CashBillDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.CashBillDetailActivity.class, "/account/CashBillDetailActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/CashDepositPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.DepositInstructionActivity.class, "/account/CashDepositPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/CashRiskPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.ExtractRestrictActivity.class, "/account/CashRiskPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/CommunityCashBillDetailPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.CommunityCashBillDetailActivity.class, "/account/CommunityCashBillDetailPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/CommunityCashBillListPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.CommunityCashBillListActivity.class, "/account/CommunityCashBillListPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/DefaultPayMethodPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.DefaultPayMethodActivity.class, "/account/DefaultPayMethodPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/DuStageNoSecretPaySetting", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui.StagesSecretFreePaymentSettingActivity.class, "/account/DuStageNoSecretPaySetting", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/LemonCoinRecordPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.LemonCoinRecordActivity.class, "/account/LemonCoinRecordPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/LimitedTimeDiscount", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.growth.ui.GrowthLimitedDiscountActivity.class, "/account/LimitedTimeDiscount", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/LiveOrRealNameActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveOrRealNameActivity.class, "/account/LiveOrRealNameActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/LiveSetTransPwdBridgeActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveSetTransPwdBridgeActivity.class, "/account/LiveSetTransPwdBridgeActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/NormalPaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.NormalPaySuccessActivity.class, "/account/NormalPaySuccessActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/RealNameAuthenticationV2Page", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameAuthenticationActivityV2.class, "/account/RealNameAuthenticationV2Page", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/RealNameSetTransPwdBridgeActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameSetTransPwdBridgeActivity.class, "/account/RealNameSetTransPwdBridgeActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/ResetWithdrawPwdActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdActivity.class, "/account/ResetWithdrawPwdActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/ResetWithdrawPwdBridgeActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdBridgeActivity.class, "/account/ResetWithdrawPwdBridgeActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/ScanCodeV2Page", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeActivity.class, "/account/ScanCodeV2Page", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/SelectRealNameVerifyWayActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.financialstagesdk.ui.activity.account.SelectRealNameVerifyWayActivity.class, "/account/SelectRealNameVerifyWayActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/SelectRealNameVerifyWayV2Activity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV2Activity.class, "/account/SelectRealNameVerifyWayV2Activity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/ShippingAddressPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_address.activity.AddressManageActivity.class, "/account/ShippingAddressPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/TccBeforeApplyVerCodeActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.phone.TccBeforeApplyVerCodeActivity.class, "/account/TccBeforeApplyVerCodeActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/TccUpdateMobileActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.phone.TccUpdateMobileActivity.class, "/account/TccUpdateMobileActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/TccUpdateMobileVerCodeActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.tcc.phone.TccUpdateMobileVerCodeActivity.class, "/account/TccUpdateMobileVerCodeActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/UpdateWithdrawPwdV2Page", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.financialstagesdk.ui.activity.account.UpdateWithdrawPwdV2Activity.class, "/account/UpdateWithdrawPwdV2Page", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/VerifyOldWithdrawPwdPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.financialstagesdk.ui.activity.account.VerifyOldWithdrawPwdActivity.class, "/account/VerifyOldWithdrawPwdPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/VerifyRealNameInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.VerifyRealNameInfoActivity.class, "/account/VerifyRealNameInfoActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/VerifyTransAndSmsActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.VerifyTransAndSmsActivity.class, "/account/VerifyTransAndSmsActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/WeChatAccountDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.WeChatAccountDetailActivity.class, "/account/WeChatAccountDetailActivity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/AddressEditPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_address.activity.AddressEditActivityV2.class, "/account/AddressEditPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/AddressEditPageV2", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_address.activity.AddressEditActivityV2.class, "/account/AddressEditPageV2", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/ShippingAddressPageV2", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_address.list_picker.activity.AddressListActivity.class, "/account/ShippingAddressPageV2", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/CashExtractPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractActivity.class, "/account/CashExtractPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/withdrawCashPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractActivity.class, "/account/withdrawCashPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/WithdrawPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractActivity.class, "/account/WithdrawPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/MyBalance", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.WalletBalanceListActivity.class, "/account/MyBalance", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/MyWalletPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity.class, "/account/MyWalletPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/MyWalletV4Activity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity.class, "/account/MyWalletV4Activity", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/MyCouponPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.mall_seller.SellerBridgeActivityV2.class, "/account/MyCouponPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/DeliverAddressPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.mall_seller.MerchantBridgeActivity.class, "/account/DeliverAddressPage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/MerchantReturnAddressPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.mall_seller.MerchantBridgeActivity.class, "/account/MerchantReturnAddressPage", "account", null, -1, Integer.MIN_VALUE));
  }
}
