/*
 * Fills the map ARouter hands in with every deposit-group route. Most entries are activities; two
 * are service providers resolved by path. Most pages share DepositBridgeActivity and declare no
 * extras, so those differ only by path. Dedicated activities list the extras to inject and their
 * types. loadInto holds no state, and each put replaces whatever an equal key already held, so a
 * repeated path would keep only its later entry. Keys keep their mixed case, while the stored path
 * is lower-cased and the group is always "deposit".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.depositv2.DepositBridgeActivity;
import com.torveria.duapp.modules.depositv2.module.apply.DepositDesignatedTaskActivity;
import com.torveria.duapp.modules.depositv2.module.apply.DepositFocusListActivity;
import com.torveria.duapp.modules.depositv2.module.apply.InsureSellProtocolActivity;
import com.torveria.duapp.modules.depositv2.module.delivery.DepositAppointPickUpActivity;
import com.torveria.duapp.modules.depositv2.module.delivery_manage.DepositPickUpDetailActivity;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.DepositConfirmActivity;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.DistributionServiceProtocolActivity;
import com.torveria.duapp.modules.depositv2.module.manage.DepositTransferRecordActivity;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSBatchVerifyActivity;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSConfirmRetrieveActivity;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSRetrieveDetailActivity;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustDetailActivity;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustListActivity;
import com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity;
import com.torveria.duapp.modules.depositv2.module.transfer.DepositTransferDetailActivity;
import com.torveria.duapp.modules.depositv2.module.transfer.DepositTransferListActivity;
import com.torveria.duapp.modules.depositv2.service.DepositServiceImpl;
import com.torveria.duapp.modules.depositv2.service.MallDepositServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Route group for "deposit"; ARouter invokes loadInto to fill its route table with the entries
 * below.
 */
public class ARouter$$Group$$deposit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry in this group passes priority -1 and extras -2147483648 (Integer.MIN_VALUE). A
    // null parameter map means the route declares no extras for automatic injection; a caller can
    // still attach extras to the request.
    atlas.put("/deposit/ApplyDepositPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/applydepositpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/BatchRecaptionPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/batchrecaptionpage", "deposit", null, -1, -2147483648));
    // Despite the Activity suffix in its key, this route goes to DepositBridgeActivity like its
    // neighbours, so the key alone does not tell which class opens.
    atlas.put("/deposit/BidSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/bidsearchactivity", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/ChooseParkPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/chooseparkpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/ChooseProductPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/chooseproductpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/ChooseProductTabModePage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/chooseproducttabmodepage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DamagePayDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/damagepaydetailpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DamagePayListPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/damagepaylistpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DeliveryManagePage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/deliverymanagepage", "deposit", null, -1, -2147483648));
    // Parameter types follow ARouter's TypeKind ordinals, where 9 is Serializable and 8 is String.
    // So fsNoList is injected as a Serializable, while sourceName and fsNoListStr are read as
    // Strings.
    atlas.put("/deposit/DepositAppointPickUpPage", RouteMeta.build(RouteType.ACTIVITY, DepositAppointPickUpActivity.class, "/deposit/depositappointpickuppage", "deposit", new HashMap<String, Integer>() {{put("fsNoList", 9); put("sourceName", 8); put("fsNoListStr", 8); }}, -1, -2147483648));
    atlas.put("/deposit/DepositChangeExpressNoPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositchangeexpressnopage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositDeliveryPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositdeliverypage", "deposit", null, -1, -2147483648));
    // Type 3 is int and type 4 is long, so taskType is read as an int and taskId as a long. A
    // caller should put taskId with a long value to match the declared type.
    atlas.put("/deposit/DepositDesignatedTaskPage", RouteMeta.build(RouteType.ACTIVITY, DepositDesignatedTaskActivity.class, "/deposit/depositdesignatedtaskpage", "deposit", new HashMap<String, Integer>() {{put("taskType", 3); put("taskId", 4); }}, -1, -2147483648));
    atlas.put("/deposit/DepositDetail", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositdetail", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositEditTrackingNoPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositedittrackingnopage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositForceReturnDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositforcereturndetailpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositForceReturnPayPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositforcereturnpaypage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositIntroducePage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositintroducepage", "deposit", null, -1, -2147483648));
    // The V2 key is registered alongside the plain key. Both go to the bridge activity with no
    // extras, so only the path string separates them.
    atlas.put("/deposit/DepositIntroducePageV2", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositintroducepagev2", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositListPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositlistpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositManagerNewPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositmanagernewpage", "deposit", null, -1, -2147483648));
    // Declares a single String extra, adjustmentNo. The list page on the next key has its own
    // activity but declares no extras.
    atlas.put("/deposit/DepositOwnerAdjustDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositOwnerAdjustDetailActivity.class, "/deposit/depositowneradjustdetailpage", "deposit", new HashMap<String, Integer>() {{put("adjustmentNo", 8); }}, -1, -2147483648));
    atlas.put("/deposit/DepositOwnerAdjustListPage", RouteMeta.build(RouteType.ACTIVITY, DepositOwnerAdjustListActivity.class, "/deposit/depositowneradjustlistpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositRecaptionDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositrecaptiondetailpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositReturnPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositreturnpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositSearchEntrancePage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositsearchentrancepage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositSearchPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositsearchpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositStoreAgePage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositstoreagepage", "deposit", null, -1, -2147483648));
    // allocationNo is declared as type 8, a String, for the transfer detail activity.
    atlas.put("/deposit/DepositTransferDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositTransferDetailActivity.class, "/deposit/deposittransferdetailpage", "deposit", new HashMap<String, Integer>() {{put("allocationNo", 8); }}, -1, -2147483648));
    atlas.put("/deposit/DepositTransferListPage", RouteMeta.build(RouteType.ACTIVITY, DepositTransferListActivity.class, "/deposit/deposittransferlistpage", "deposit", null, -1, -2147483648));
    // skuId is declared as type 4, so it is injected as a long rather than an int or String.
    atlas.put("/deposit/DepositTransferRecordPage", RouteMeta.build(RouteType.ACTIVITY, DepositTransferRecordActivity.class, "/deposit/deposittransferrecordpage", "deposit", new HashMap<String, Integer>() {{put("skuId", 4); }}, -1, -2147483648));
    atlas.put("/deposit/DepositWarehouseManagePage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositwarehousemanagepage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositWarehouseManageSinglePage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositwarehousemanagesinglepage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositWarehousingDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositwarehousingdetailpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositWarehousingDetailPageV2", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositwarehousingdetailpagev2", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositWarehousingListPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositwarehousinglistpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositsPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositspage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/DepositsPageV2", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/depositspagev2", "deposit", null, -1, -2147483648));
    // model is type 10, Parcelable, while bizNo, uniqueCode and source are type 8, Strings. The
    // route targets DepositConfirmActivity, a class distinct from the key's wording.
    atlas.put("/deposit/DistributionConfirmPage", RouteMeta.build(RouteType.ACTIVITY, DepositConfirmActivity.class, "/deposit/distributionconfirmpage", "deposit", new HashMap<String, Integer>() {{put("bizNo", 8); put("uniqueCode", 8); put("model", 10); put("source", 8); }}, -1, -2147483648));
    // protocolInfo is passed as a String (type 8) to the distribution protocol activity.
    atlas.put("/deposit/DistributionServiceProtocolPage", RouteMeta.build(RouteType.ACTIVITY, DistributionServiceProtocolActivity.class, "/deposit/distributionserviceprotocolpage", "deposit", new HashMap<String, Integer>() {{put("protocolInfo", 8); }}, -1, -2147483648));
    atlas.put("/deposit/FillShippingNumberPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/fillshippingnumberpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/FillShippingNumberPageV2", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/fillshippingnumberpagev2", "deposit", null, -1, -2147483648));
    // This key goes through the bridge activity with no extras. The V2 key below has a dedicated
    // activity taking protocolUrl as a String, and both keys stay registered side by side.
    atlas.put("/deposit/InsureSellProtocolPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/insuresellprotocolpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/InsureSellProtocolPageV2", RouteMeta.build(RouteType.ACTIVITY, InsureSellProtocolActivity.class, "/deposit/insuresellprotocolpagev2", "deposit", new HashMap<String, Integer>() {{put("protocolUrl", 8); }}, -1, -2147483648));
    // Dedicated activity with a null parameter map, so nothing is injected automatically from the
    // request.
    atlas.put("/deposit/MfsBatchVerifyPage", RouteMeta.build(RouteType.ACTIVITY, MFSBatchVerifyActivity.class, "/deposit/mfsbatchverifypage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/MfsChooseParkPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/mfschooseparkpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/MfsChooseProductPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/mfschooseproductpage", "deposit", null, -1, -2147483648));
    // applyNoList is type 9, Serializable, and uniqueCode is type 8, a String.
    atlas.put("/deposit/MfsConfirmRetrievePage", RouteMeta.build(RouteType.ACTIVITY, MFSConfirmRetrieveActivity.class, "/deposit/mfsconfirmretrievepage", "deposit", new HashMap<String, Integer>() {{put("uniqueCode", 8); put("applyNoList", 9); }}, -1, -2147483648));
    // Has its own activity but, like the batch verify page above, declares no injectable extras.
    atlas.put("/deposit/MfsRetrieveDetailPage", RouteMeta.build(RouteType.ACTIVITY, MFSRetrieveDetailActivity.class, "/deposit/mfsretrievedetailpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/MfsVerifyDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/mfsverifydetailpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/ModifyFillShippingNumberPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/modifyfillshippingnumberpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/ModifyFillShippingNumberPageV2", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/modifyfillshippingnumberpagev2", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/PayEarnestMoneyPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/payearnestmoneypage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/PayEarnestMoneyPageV2", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/payearnestmoneypagev2", "deposit", null, -1, -2147483648));
    // There are four PaySuccess keys. Three point at the bridge activity, and only PaySuccessV2
    // below has its own activity with extras. Keys differ in suffix and case, so each must be
    // requested exactly as written.
    atlas.put("/deposit/PaySuccess", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/paysuccess", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/PaySuccessPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/paysuccesspage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/PaySuccessPageV2", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/paysuccesspagev2", "deposit", null, -1, -2147483648));
    // type is declared 3 (int) and fsNo 8 (String) for PaySuccessActivity.
    atlas.put("/deposit/PaySuccessV2", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/deposit/paysuccessv2", "deposit", new HashMap<String, Integer>() {{put("type", 3); put("fsNo", 8); }}, -1, -2147483648));
    // cancelPickUp is type 0, a boolean, and is the only extra this pick-up detail route declares.
    atlas.put("/deposit/PickUpDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositPickUpDetailActivity.class, "/deposit/pickupdetailpage", "deposit", new HashMap<String, Integer>() {{put("cancelPickUp", 0); }}, -1, -2147483648));
    atlas.put("/deposit/PrePayActivityPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/prepayactivitypage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/RecaptionProductPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/recaptionproductpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/RetrieveOrderDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/retrieveorderdetailpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/RetrieveOrderShippingPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/retrieveordershippingpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/ReturnDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/returndetailpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/SelfSendDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/selfsenddetailpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/ShippingDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/shippingdetailpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/ShippingDetailPageV2", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/shippingdetailpagev2", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/ToSendEditPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/tosendeditpage", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/ToSendPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/tosendpage", "deposit", null, -1, -2147483648));
    // WareHouseBalance and its detail page below both go to the bridge activity with no extras.
    atlas.put("/deposit/WareHouseBalance", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/warehousebalance", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/WareHouseBalanceDetailPage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/warehousebalancedetailpage", "deposit", null, -1, -2147483648));
    // This key and ApplyDepositPage above both lead to DepositBridgeActivity, under different
    // lower-cased paths.
    atlas.put("/deposit/applyDeposit", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/applydeposit", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/balanceRechargePage", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/balancerechargepage", "deposit", null, -1, -2147483648));
    // The key starts in lower case like the entries around it. String keys compare
    // case-sensitively, so a request for a differently cased path would not find this entry.
    // source is injected as a String.
    atlas.put("/deposit/collectListPage", RouteMeta.build(RouteType.ACTIVITY, DepositFocusListActivity.class, "/deposit/collectlistpage", "deposit", new HashMap<String, Integer>() {{put("source", 8); }}, -1, -2147483648));
    // PROVIDER entries register service implementations rather than screens. ARouter creates the
    // instance when this path is requested instead of starting an activity.
    atlas.put("/deposit/mall_deposit_service", RouteMeta.build(RouteType.PROVIDER, MallDepositServiceImpl.class, "/deposit/mall_deposit_service", "deposit", null, -1, -2147483648));
    // The remaining lower-case keys here and on the next line route to the bridge activity with no
    // declared extras.
    atlas.put("/deposit/myConsignmentList", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/myconsignmentlist", "deposit", null, -1, -2147483648));
    atlas.put("/deposit/myLeviteList", RouteMeta.build(RouteType.ACTIVITY, DepositBridgeActivity.class, "/deposit/mylevitelist", "deposit", null, -1, -2147483648));
    // The second provider, DepositServiceImpl. Together with the one three lines up, these are the
    // only non-activity routes in this group.
    atlas.put("/deposit/service", RouteMeta.build(RouteType.PROVIDER, DepositServiceImpl.class, "/deposit/service", "deposit", null, -1, -2147483648));
  }
}
