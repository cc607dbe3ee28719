/*
 * Registers the pay group's routes by writing one RouteMeta per path into the map the caller
 * passes to loadInto. Each entry ties a path key to a destination class, which is an activity or,
 * for the last two, a service. It also carries the lowercased path, the group name "pay", an
 * optional map from extra names to type codes, and the same -1 and Integer.MIN_VALUE in the last
 * two places. The class holds no state of its own; everything it builds ends up in the caller's
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.torveria.duapp.modules.pay.CashierService;
import com.torveria.duapp.modules.pay.PayService;
import com.torveria.duapp.modules.pay.ccv2.CashierActivity;
import com.torveria.duapp.modules.pay.ui.AddBankCardActivity;
import com.torveria.duapp.modules.pay.ui.AliPasswordFreePaySettingActivity;
import com.torveria.duapp.modules.pay.ui.AliPasswordFreeUnSignReasonActivity;
import com.torveria.duapp.modules.pay.ui.AliPayAccountUnbindActivity;
import com.torveria.duapp.modules.pay.ui.AllInPayAddBankCardActivity;
import com.torveria.duapp.modules.pay.ui.BindCardSuccessActivity;
import com.torveria.duapp.modules.pay.ui.CashAccountAddBankCardActivity;
import com.torveria.duapp.modules.pay.ui.CashAccountSettingActivity;
import com.torveria.duapp.modules.pay.ui.CashAccountVerifyBankCardActivity;
import com.torveria.duapp.modules.pay.ui.CloseQuickPayActivity;
import com.torveria.duapp.modules.pay.ui.OpenQuickPayInfoActivity;
import com.torveria.duapp.modules.pay.ui.PayBankCardListActivity;
import com.torveria.duapp.modules.pay.ui.PayResultActivity;
import com.torveria.duapp.modules.pay.ui.QuickBindCardActivity;
import com.torveria.duapp.modules.pay.ui.QuickPaySettingActivity;
import com.torveria.duapp.modules.pay.ui.RecommendBankDetailActivity;
import com.torveria.duapp.modules.pay.ui.SelectCashAccountTypeActivity;
import com.torveria.duapp.modules.pay.ui.VerifyBankCardActivity;
import com.torveria.duapp.modules.pay.ui.WalletBankCardListActivity;

import java.util.Map;

/**
 * Part of the "pay" route group; each parameter map holds the type code of an extra by its key. */
public class ARouter$$Group$$pay_minor66521 {
  /**
   * Puts 22 entries with Map.put, so a path already in atlas is replaced and the last write wins.
   * The caller owns atlas and must pass a non-null map that accepts puts. A fresh anonymous
   * HashMap is built for every parameter map on each call, and routes with no extras pass null
   * rather than an empty map.
   */
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the path stored in RouteMeta is lowercased, so a lookup
    // in atlas has to use the exact key spelling. This route declares sixteen extras, and each
    // type code is tied to an extra name, so a name such as amt or scene must match the one the
    // sender uses.
    atlas.put("/pay/AddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/pay/addbankcardactivity", "pay", new java.util.HashMap<String, Integer>(){{put("bankCode", 8); put("orderNo", 8); put("behaviorId", 8); put("amt", 4); put("bankName", 8); put("accessToken", 8); put("scene", 3); put("certNo", 8); put("pageType", 8); put("bindCardSceneType", 8); put("sceneType", 8); put("cardId", 8); put("name", 8); put("buttonSource", 8); put("pageSource", 8); put("isReSign", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/AliPasswordFreePaySettingPage", RouteMeta.build(RouteType.ACTIVITY, AliPasswordFreePaySettingActivity.class, "/pay/alipasswordfreepaysettingpage", "pay", new java.util.HashMap<String, Integer>(){{put("productCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/AliPasswordFreeUnSignReasonActivity", RouteMeta.build(RouteType.ACTIVITY, AliPasswordFreeUnSignReasonActivity.class, "/pay/alipasswordfreeunsignreasonactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/AliPayAccountUnbindActivity", RouteMeta.build(RouteType.ACTIVITY, AliPayAccountUnbindActivity.class, "/pay/alipayaccountunbindactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/AllInPayAddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, AllInPayAddBankCardActivity.class, "/pay/allinpayaddbankcardactivity", "pay", new java.util.HashMap<String, Integer>(){{put("bankCode", 8); put("agreementType", 8); put("orderNo", 8); put("cardType", 8); put("bankName", 8); put("source", 8); put("secondSource", 8); }}, -1, Integer.MIN_VALUE));
    // The AllPay path opens PayBankCardListActivity. The path named PayBankCardListActivity
    // further down opens WalletBankCardListActivity instead, so trace a screen by the class
    // argument, not by the key.
    atlas.put("/pay/AllPayBankCardListActivity", RouteMeta.build(RouteType.ACTIVITY, PayBankCardListActivity.class, "/pay/allpaybankcardlistactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/BindCardSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, BindCardSuccessActivity.class, "/pay/bindcardsuccessactivity", "pay", new java.util.HashMap<String, Integer>(){{put("ifExistTradePassword", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/CashAccountAddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, CashAccountAddBankCardActivity.class, "/pay/cashaccountaddbankcardactivity", "pay", new java.util.HashMap<String, Integer>(){{put("userToken", 8); put("verifyToken", 8); put("userType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/CashAccountSettingActivity", RouteMeta.build(RouteType.ACTIVITY, CashAccountSettingActivity.class, "/pay/cashaccountsettingactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/CashAccountVerifyBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, CashAccountVerifyBankCardActivity.class, "/pay/cashaccountverifybankcardactivity", "pay", new java.util.HashMap<String, Integer>(){{put("userToken", 8); put("bankNum", 8); put("verifyToken", 8); put("bankName", 8); put("userType", 8); }}, -1, Integer.MIN_VALUE));
    // This is the largest parameter map in the group, with 22 extras. pageSource has code 3 here
    // but 8 on the add-card and verify-card routes. A type code therefore belongs to one route
    // rather than to a key name, and changing it here leaves the other routes untouched.
    atlas.put("/pay/CheckoutCounterPage", RouteMeta.build(RouteType.ACTIVITY, CashierActivity.class, "/pay/checkoutcounterpage", "pay", new java.util.HashMap<String, Integer>(){{put("payType", 3); put("tabId", 8); put("pageSource", 3); put("priorPageSourceTitle", 8); put("sourceName", 8); put("orderNum", 8); put("payParams", 8); put("multiOrderNum", 8); put("mergeType", 0); put("orderCashierType", 8); put("isDialogStyle", 0); put("extras", 8); put("productId", 8); put("skuId", 8); put("productInfoExtras", 8); put("orderConfirmParams", 8); put("paymentNo", 8); put("handleCancelPaySelf", 0); put("cashierSource", 8); put("successJumpUrl", 8); put("cancelJumpUrl", 8); put("handlePayResultSelf", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/CloseQuickPayActivity", RouteMeta.build(RouteType.ACTIVITY, CloseQuickPayActivity.class, "/pay/closequickpayactivity", "pay", new java.util.HashMap<String, Integer>(){{put("agreementUrl", 8); put("agreementName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/PayBankCardListActivity", RouteMeta.build(RouteType.ACTIVITY, WalletBankCardListActivity.class, "/pay/paybankcardlistactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/PayResultPage", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/pay/payresultpage", "pay", new java.util.HashMap<String, Integer>(){{put("msg", 8); put("accountType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/QuickBindCardActivity", RouteMeta.build(RouteType.ACTIVITY, QuickBindCardActivity.class, "/pay/quickbindcardactivity", "pay", null, -1, Integer.MIN_VALUE));
    // The key says QuickPayInfo, but the destination is OpenQuickPayInfoActivity.
    atlas.put("/pay/QuickPayInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OpenQuickPayInfoActivity.class, "/pay/quickpayinfoactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/QuickPaySettingActivity", RouteMeta.build(RouteType.ACTIVITY, QuickPaySettingActivity.class, "/pay/quickpaysettingactivity", "pay", null, -1, Integer.MIN_VALUE));
    // This route uses codes 10 and 9, which appear nowhere else in this group; every other extra
    // here uses 0, 3, 4 or 8.
    atlas.put("/pay/RecommendBankDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendBankDetailActivity.class, "/pay/recommendbankdetailactivity", "pay", new java.util.HashMap<String, Integer>(){{put("bankModel", 10); put("agreements", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/SelectCashAccountTypeActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCashAccountTypeActivity.class, "/pay/selectcashaccounttypeactivity", "pay", null, -1, Integer.MIN_VALUE));
    // This route matches the add-card route's extras, except that it drops behaviorId and isReSign
    // and adds bankNum, cardType and routeId, for 17 in total. Keys found in both routes, such as
    // amt (4) and scene (3), carry the same codes in each.
    atlas.put("/pay/VerifyBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyBankCardActivity.class, "/pay/verifybankcardactivity", "pay", new java.util.HashMap<String, Integer>(){{put("bankCode", 8); put("bankNum", 8); put("orderNo", 8); put("cardType", 3); put("amt", 4); put("bankName", 8); put("accessToken", 8); put("scene", 3); put("certNo", 8); put("routeId", 8); put("pageType", 8); put("bindCardSceneType", 8); put("sceneType", 8); put("cardId", 8); put("name", 8); put("buttonSource", 8); put("pageSource", 8); }}, -1, Integer.MIN_VALUE));
    // The last two entries register service classes as RouteType.PROVIDER rather than activities.
    // Their keys are already lowercase, so the key and the stored path are the same string, and
    // neither declares extras.
    atlas.put("/pay/cashier/service", RouteMeta.build(RouteType.PROVIDER, CashierService.class, "/pay/cashier/service", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/service", RouteMeta.build(RouteType.PROVIDER, PayService.class, "/pay/service", "pay", null, -1, Integer.MIN_VALUE));
  }
}
