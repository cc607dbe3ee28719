/*
 * Fills ARouter's route table for the financial_stage group. Each mixed-case path is mapped to the
 * activity that serves it, together with the lowercased path, the group name, and a map from each
 * accepted parameter key to an integer type code. Every entry here uses priority -1 and extra
 * value Integer.MIN_VALUE, and routes without parameters pass null instead of a map. After its own
 * entries, loadInto hands the same atlas to the financial_stage_minor78496 loader. Both loaders
 * therefore feed one table, and for any path they share, the later put wins.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.financialstagesdk.cashloan.activity.ClConsumerApplyAuthActivity;
import com.torveria.duapp.modules.financialstagesdk.cashloan.activity.ClConsumerUpdateIdCardActivity;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentResultActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AllBillActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AmountDetailActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AmountRecordListActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ApplyAuthActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ApplyResultActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ApplyResultFromPayActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.BankCardListActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.BillDetailActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.CloseAccountWebPageHawkActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceBindAlipayAccountBridgeActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceRouterDialogActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceStageDialogActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ForwardRepayMinHawkActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAgreementsPageActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAllBillPageViewActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAutoStageRecordListActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAutoStageSettingActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenHawkActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsInstallmentOpenSubmitBridgeActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsRealNameAuthActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsSettingActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsStageAccountManageActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsStageAccountManageHawkActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.MallBindBankCardBridgeActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.PaymentAssistantActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.QuotaActivationBridgeActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepayMinDetailActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepayResultActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentAssistantActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.SystemUpdateActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.TransResignCardActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateAuthActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The class holds no fields, so each loadInto call builds fresh parameter maps and RouteMeta
 * objects straight into the caller's atlas.
 */
public class ARouter$$Group$$financial_stage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each new HashMap followed by an inner block is an anonymous HashMap subclass filled in its
    // instance initializer. Here agreementType and contentHeight carry code 3 and the other six
    // keys carry 8. isFinanceFloating is 8 on this route but 0 on the other routes that declare
    // it, because codes are set per route.
    atlas.put("/financial_stage/AgreementList", RouteMeta.build(RouteType.ACTIVITY, FsAgreementsPageActivity.class, "/financial_stage/agreementlist", "financial_stage", new HashMap<String, Integer>() {{put("agreementType", 3); put("loanTerm", 8); put("orderNo", 8); put("loanPrincipal", 8); put("yearRate", 8); put("feeRate", 8); put("isFinanceFloating", 8); put("contentHeight", 3); }}, -1, Integer.MIN_VALUE));
    // AmountDetailPage, AmountRecordListPage and the two apply result routes declare no
    // parameters, so their type map is null.
    atlas.put("/financial_stage/AmountDetailPage", RouteMeta.build(RouteType.ACTIVITY, AmountDetailActivity.class, "/financial_stage/amountdetailpage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/AmountRecordListPage", RouteMeta.build(RouteType.ACTIVITY, AmountRecordListActivity.class, "/financial_stage/amountrecordlistpage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/ApplyResultPage", RouteMeta.build(RouteType.ACTIVITY, ApplyResultActivity.class, "/financial_stage/applyresultpage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/ApplyResultPageFromPay", RouteMeta.build(RouteType.ACTIVITY, ApplyResultFromPayActivity.class, "/financial_stage/applyresultpagefrompay", "financial_stage", null, -1, Integer.MIN_VALUE));
    // The path ApplyStepOcrPage leads to ApplyAuthActivity. Callers navigate by the path key, not
    // by the class name.
    atlas.put("/financial_stage/ApplyStepOcrPage", RouteMeta.build(RouteType.ACTIVITY, ApplyAuthActivity.class, "/financial_stage/applystepocrpage", "financial_stage", new HashMap<String, Integer>() {{put("currentStep", 3); put("extraInfoModelJsonStr", 8); put("finance_entrance", 8); put("push_task_id", 8); }}, -1, Integer.MIN_VALUE));
    // Code 10 appears only on a few keys, here extra_auto_bill_installment_result and elsewhere
    // popWindowModel and processEngineInfo. Those extras are therefore typed apart from the keys
    // coded 8.
    atlas.put("/financial_stage/AutoBillInstallmentResultPage", RouteMeta.build(RouteType.ACTIVITY, AutoBillInstallmentResultActivity.class, "/financial_stage/autobillinstallmentresultpage", "financial_stage", new HashMap<String, Integer>() {{put("extra_auto_bill_installment_page_source", 8); put("extra_auto_bill_installment_result", 10); put("isFinanceFloating", 0); }}, -1, Integer.MIN_VALUE));
    // ClConsumerApplyAuthPage and ClConsumerUpdateIdPage resolve to two different cashloan
    // activities. Both accept extraInfoModelJsonStr and paramsExtString. Only this apply route
    // also takes sceneType, push_task_id and themeExtString, while the update route takes
    // themeExt, financeSource, multiCreditType and type.
    atlas.put("/financial_stage/ClConsumerApplyAuthPage", RouteMeta.build(RouteType.ACTIVITY, ClConsumerApplyAuthActivity.class, "/financial_stage/clconsumerapplyauthpage", "financial_stage", new HashMap<String, Integer>() {{put("extraInfoModelJsonStr", 8); put("finance_entrance", 8); put("sceneType", 8); put("paramsExtString", 8); put("push_task_id", 8); put("isFinanceFloating", 0); put("themeExtString", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/ClConsumerUpdateIdPage", RouteMeta.build(RouteType.ACTIVITY, ClConsumerUpdateIdCardActivity.class, "/financial_stage/clconsumerupdateidpage", "financial_stage", new HashMap<String, Integer>() {{put("themeExt", 8); put("extraInfoModelJsonStr", 8); put("finance_entrance", 8); put("financeSource", 8); put("paramsExtString", 8); put("multiCreditType", 8); put("type", 8); put("isFinanceFloating", 0); }}, -1, Integer.MIN_VALUE));
    // Here the map key is the activity's own class name, a pattern shared by several routes in
    // this group, such as FinanceBindAlipayAccountActivity and SystemUpdateActivity.
    atlas.put("/financial_stage/CloseAccountWebPageHawkActivity", RouteMeta.build(RouteType.ACTIVITY, CloseAccountWebPageHawkActivity.class, "/financial_stage/closeaccountwebpagehawkactivity", "financial_stage", new HashMap<String, Integer>() {{put("controllerTitle", 8); put("source", 8); }}, -1, Integer.MIN_VALUE));
    // ComponentSubmit points at FsInstallmentOpenSubmitBridgeActivity and takes submitData and
    // extraInfo, both coded 8.
    atlas.put("/financial_stage/ComponentSubmit", RouteMeta.build(RouteType.ACTIVITY, FsInstallmentOpenSubmitBridgeActivity.class, "/financial_stage/componentsubmit", "financial_stage", new HashMap<String, Integer>() {{put("submitData", 8); put("extraInfo", 8); }}, -1, Integer.MIN_VALUE));
    // The bridge activity and the plain Alipay binding activity get separate paths. Only the
    // bridge declares a parameter, marketingInfo.
    atlas.put("/financial_stage/FinanceBindAlipayAccountBridgeActivity", RouteMeta.build(RouteType.ACTIVITY, FinanceBindAlipayAccountBridgeActivity.class, "/financial_stage/financebindalipayaccountbridgeactivity", "financial_stage", new HashMap<String, Integer>() {{put("marketingInfo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/FinanceBindAlipayAccountActivity", RouteMeta.build(RouteType.ACTIVITY, FinanceBindAlipayAccountActivity.class, "/financial_stage/financebindalipayaccountactivity", "financial_stage", null, -1, Integer.MIN_VALUE));
    // This route declares six keys, including one named path. That key is a parameter the activity
    // receives and is unrelated to the RouteMeta path argument.
    atlas.put("/financial_stage/ForwardRepayMinHawkActivity", RouteMeta.build(RouteType.ACTIVITY, ForwardRepayMinHawkActivity.class, "/financial_stage/forwardrepayminhawkactivity", "financial_stage", new HashMap<String, Integer>() {{put("path", 8); put("fundLoanApplyNo", 8); put("fundChannelCode", 8); put("appKey", 8); put("loanApplyNo", 8); put("bizOrderNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/FsRealNameAuthActivity", RouteMeta.build(RouteType.ACTIVITY, FsRealNameAuthActivity.class, "/financial_stage/fsrealnameauthactivity", "financial_stage", new HashMap<String, Integer>() {{put("extraInfoModelJsonStr", 8); put("finance_entrance", 8); }}, -1, Integer.MIN_VALUE));
    // InstallmentAccountManagerHawkPage, InstallmentAccountManagerPage and StageCloseAccountPage
    // all declare the same source and productName keys, so one set of extras fits any of them.
    // Even so, the hawk and plain manager paths reach different activities.
    atlas.put("/financial_stage/InstallmentAccountManagerHawkPage", RouteMeta.build(RouteType.ACTIVITY, FsStageAccountManageHawkActivity.class, "/financial_stage/installmentaccountmanagerhawkpage", "financial_stage", new HashMap<String, Integer>() {{put("source", 8); put("productName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/InstallmentAccountManagerPage", RouteMeta.build(RouteType.ACTIVITY, FsStageAccountManageActivity.class, "/financial_stage/installmentaccountmanagerpage", "financial_stage", new HashMap<String, Integer>() {{put("source", 8); put("productName", 8); }}, -1, Integer.MIN_VALUE));
    // InstallmentRepaymentFloating opens FinanceStageDialogActivity. Here month and year use code
    // 3, as they do on RepaymentPage, RepaymentPageV2 and billDetailPage.
    atlas.put("/financial_stage/InstallmentRepaymentFloating", RouteMeta.build(RouteType.ACTIVITY, FinanceStageDialogActivity.class, "/financial_stage/installmentrepaymentfloating", "financial_stage", new HashMap<String, Integer>() {{put("month", 3); put("year", 3); put("finance_entrance", 8); put("popWindowStr", 8); put("fundChannelCode", 8); put("pageSource", 8); }}, -1, Integer.MIN_VALUE));
    // With eight keys, this result route has one of the larger maps. popWindowModel is its only
    // key coded 10; the rest are 8.
    atlas.put("/financial_stage/InstallmentRepaymentResult", RouteMeta.build(RouteType.ACTIVITY, RepayResultActivity.class, "/financial_stage/installmentrepaymentresult", "financial_stage", new HashMap<String, Integer>() {{put("installmentResult", 8); put("popWindowModel", 10); put("fundChannelCode", 8); put("container_type", 8); put("pageSource", 8); put("repay_type", 8); put("repayCase", 8); put("repayNo", 8); }}, -1, Integer.MIN_VALUE));
    // The three InstallmentReserve routes pair DetailPage with FsAutoStageSettingActivity,
    // OpenPage with AutoBillInstallmentActivity and RecordPage with FsAutoStageRecordListActivity.
    // Only OpenPage declares parameters.
    atlas.put("/financial_stage/InstallmentReserveDetailPage", RouteMeta.build(RouteType.ACTIVITY, FsAutoStageSettingActivity.class, "/financial_stage/installmentreservedetailpage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/InstallmentReserveOpenPage", RouteMeta.build(RouteType.ACTIVITY, AutoBillInstallmentActivity.class, "/financial_stage/installmentreserveopenpage", "financial_stage", new HashMap<String, Integer>() {{put("isFinanceFloating", 0); put("enterSource", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/InstallmentReserveRecordPage", RouteMeta.build(RouteType.ACTIVITY, FsAutoStageRecordListActivity.class, "/financial_stage/installmentreserverecordpage", "financial_stage", null, -1, Integer.MIN_VALUE));
    // InstallmentSettingPage opens FsSettingActivity and declares no parameters.
    atlas.put("/financial_stage/InstallmentSettingPage", RouteMeta.build(RouteType.ACTIVITY, FsSettingActivity.class, "/financial_stage/installmentsettingpage", "financial_stage", null, -1, Integer.MIN_VALUE));
    // This route spells the entrance key financeEntrance, while most others use finance_entrance,
    // so an extra sent under the other spelling does not match this route's declared key.
    // needFace, like isFinanceFloating here, carries code 0.
    atlas.put("/financial_stage/InstallmentUploadIDPage", RouteMeta.build(RouteType.ACTIVITY, UpdateAuthActivity.class, "/financial_stage/installmentuploadidpage", "financial_stage", new HashMap<String, Integer>() {{put("financeEntrance", 8); put("needFace", 0); put("extraInfoModelJsonStr", 8); put("financeSource", 8); put("processEngineInfo", 10); put("type", 8); put("isFinanceFloating", 0); }}, -1, Integer.MIN_VALUE));
    // targetPath is only a declared parameter of MallBindBankCardBridgeActivity; nothing in this
    // table looks it up as a route. mergePayAbValue is also declared on bindCardActivate.
    atlas.put("/financial_stage/MallBindBankCardBridgePage", RouteMeta.build(RouteType.ACTIVITY, MallBindBankCardBridgeActivity.class, "/financial_stage/mallbindbankcardbridgepage", "financial_stage", new HashMap<String, Integer>() {{put("extraInfoModelJsonStr", 8); put("mergePayAbValue", 8); put("targetPath", 8); }}, -1, Integer.MIN_VALUE));
    // MyAllBillsPage and allBillsPage reach different activities, FsAllBillPageViewActivity and
    // AllBillActivity. Because String keys are case-sensitive, both coexist in the atlas.
    atlas.put("/financial_stage/MyAllBillsPage", RouteMeta.build(RouteType.ACTIVITY, FsAllBillPageViewActivity.class, "/financial_stage/myallbillspage", "financial_stage", null, -1, Integer.MIN_VALUE));
    // RepaymentDetailV2 opens RepayMinDetailActivity and takes fundChannelCode, loanApplyNo and
    // bizOrderNo. These are the same three keys that ForwardRepayMinHawkActivity accepts among its
    // six.
    atlas.put("/financial_stage/RepaymentDetailV2", RouteMeta.build(RouteType.ACTIVITY, RepayMinDetailActivity.class, "/financial_stage/repaymentdetailv2", "financial_stage", new HashMap<String, Integer>() {{put("fundChannelCode", 8); put("loanApplyNo", 8); put("bizOrderNo", 8); }}, -1, Integer.MIN_VALUE));
    // RepaymentPage and RepaymentPageV2 reach different activities. isOnlyInstallment, with code
    // 0, is declared only here, while pageSource and repayType are declared only on the V2 route.
    atlas.put("/financial_stage/RepaymentPage", RouteMeta.build(RouteType.ACTIVITY, RepaymentActivity.class, "/financial_stage/repaymentpage", "financial_stage", new HashMap<String, Integer>() {{put("month", 3); put("year", 3); put("fundChannelCode", 8); put("isOnlyInstallment", 0); put("marketingInfo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/RepaymentPageV2", RouteMeta.build(RouteType.ACTIVITY, RepaymentMinActivity.class, "/financial_stage/repaymentpagev2", "financial_stage", new HashMap<String, Integer>() {{put("month", 3); put("year", 3); put("fundChannelCode", 8); put("marketingInfo", 8); put("pageSource", 8); put("repayType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/RouteAuthFaceActivity", RouteMeta.build(RouteType.ACTIVITY, RouteAuthFaceActivity.class, "/financial_stage/routeauthfaceactivity", "financial_stage", null, -1, Integer.MIN_VALUE));
    // SignIncreaseTaskQueryPage is served by FinanceRouterDialogActivity, so the path name and the
    // class name do not line up. The path is what callers use.
    atlas.put("/financial_stage/SignIncreaseTaskQueryPage", RouteMeta.build(RouteType.ACTIVITY, FinanceRouterDialogActivity.class, "/financial_stage/signincreasetaskquerypage", "financial_stage", new HashMap<String, Integer>() {{put("extraInfoModelJsonStr", 8); put("finance_entrance", 8); put("marketingInfo", 8); put("typeCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/StageCloseAccountPage", RouteMeta.build(RouteType.ACTIVITY, CloseAccountWebPageActivity.class, "/financial_stage/stagecloseaccountpage", "financial_stage", new HashMap<String, Integer>() {{put("source", 8); put("productName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/SystemUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, SystemUpdateActivity.class, "/financial_stage/systemupdateactivity", "financial_stage", null, -1, Integer.MIN_VALUE));
    // TradeGuide reaches FsInstallmentOpenHawkActivity. pageHeight takes code 3, as contentHeight
    // does on AgreementList.
    atlas.put("/financial_stage/TradeGuide", RouteMeta.build(RouteType.ACTIVITY, FsInstallmentOpenHawkActivity.class, "/financial_stage/tradeguide", "financial_stage", new HashMap<String, Integer>() {{put("financeEntrance", 8); put("extraInfoModelJsonStr", 8); put("pageHeight", 3); }}, -1, Integer.MIN_VALUE));
    // TransResignCardActivity declares nine keys, the widest map in this group, and all of them
    // are coded 8.
    atlas.put("/financial_stage/TransResignCardActivity", RouteMeta.build(RouteType.ACTIVITY, TransResignCardActivity.class, "/financial_stage/transresigncardactivity", "financial_stage", new HashMap<String, Integer>() {{put("businessCode", 8); put("bankRouteBusinessScene", 8); put("cardSignType", 8); put("orderId", 8); put("cardId", 8); put("cardType", 8); put("source", 8); put("channelCode", 8); put("secondSource", 8); }}, -1, Integer.MIN_VALUE));
    // Keys starting in lower case follow the capitalised ones. Order only matters when two puts
    // share a key, in which case the later one replaces the earlier.
    atlas.put("/financial_stage/allBillsPage", RouteMeta.build(RouteType.ACTIVITY, AllBillActivity.class, "/financial_stage/allbillspage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/bankCardPage", RouteMeta.build(RouteType.ACTIVITY, BankCardListActivity.class, "/financial_stage/bankcardpage", "financial_stage", null, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/billDetailPage", RouteMeta.build(RouteType.ACTIVITY, BillDetailActivity.class, "/financial_stage/billdetailpage", "financial_stage", new HashMap<String, Integer>() {{put("month", 3); put("year", 3); put("fundChannelCode", 8); }}, -1, Integer.MIN_VALUE));
    // bindCardActivate leads to QuotaActivationBridgeActivity with seven keys, among them
    // mergePayToken, activeProcessNode and bindCardPath.
    atlas.put("/financial_stage/bindCardActivate", RouteMeta.build(RouteType.ACTIVITY, QuotaActivationBridgeActivity.class, "/financial_stage/bindcardactivate", "financial_stage", new HashMap<String, Integer>() {{put("bindCardPath", 8); put("mergePayAbValue", 8); put("extraInfoModelJsonStr", 8); put("activeProcessNode", 8); put("mergePayToken", 8); put("fundChannelCode", 8); put("source", 8); }}, -1, Integer.MIN_VALUE));
    // paymentAssistant needs only fundChannelCode, while repaymentAssistant on the next line
    // declares nothing and gets a null map.
    atlas.put("/financial_stage/paymentAssistant", RouteMeta.build(RouteType.ACTIVITY, PaymentAssistantActivity.class, "/financial_stage/paymentassistant", "financial_stage", new HashMap<String, Integer>() {{put("fundChannelCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/financial_stage/repaymentAssistant", RouteMeta.build(RouteType.ACTIVITY, RepaymentAssistantActivity.class, "/financial_stage/repaymentassistant", "financial_stage", null, -1, Integer.MIN_VALUE));
    // This call runs after all the entries above and writes to the same atlas. The
    // financial_stage_minor78496 loader therefore adds its routes to this table and replaces any
    // entry here whose key it also puts. Calling it first would let the entries above win instead.
    new ARouter$$Group$$financial_stage_minor78496().loadInto(atlas);
  }
}
