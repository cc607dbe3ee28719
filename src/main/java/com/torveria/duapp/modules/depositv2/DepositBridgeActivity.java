/*
 * Registers one activity under many deposit, order, seller and transaction route paths and
 * inherits its page behaviour from MallRNBridgeActivity. Its onCreate, onStart and onResume do not
 * call super directly; each hands control to DepositBridgeActivityWeaver, which times the
 * superclass step and reports it. The weaver lives in another class, so it reaches the superclass
 * implementations through the static callSuper methods, which forward to private helpers that
 * invoke super. The three overrides are final, so subclasses cannot change this routing.
 */
package com.torveria.duapp.modules.depositv2;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torveria.duapp.modules.du_mall_common.router.MallRNBridgeActivity;

/**
 * Each listed path resolves to this same class, so the V2 and non-V2 variants of a page share one
 * host activity. A new page is reachable here only once its path is added to this list.
 */
@Route(extPath = {
        "/deposit/ApplyDepositPage",
        "/deposit/DepositDetail",
        "/deposit/DepositIntroducePage",
        "/deposit/DepositListPage",
        "/deposit/PaySuccessPage",
        "/deposit/DepositsPage",
        "/deposit/DepositSearchPage",
        "/deposit/DepositWarehousingDetailPage",
        "/deposit/DepositWarehousingListPage",
        "/deposit/FillShippingNumberPage",
        "/deposit/InsureSellProtocolPage",
        "/deposit/ModifyFillShippingNumberPage",
        "/deposit/PayEarnestMoneyPage",
        "/deposit/PaySuccess",
        "/deposit/RecaptionProductPage",
        "/deposit/ReturnDetailPage",
        "/deposit/ShippingDetailPage",
        "/deposit/FillShippingNumberPageV2",
        "/deposit/ModifyFillShippingNumberPageV2",
        "/deposit/DepositEditTrackingNoPage",
        "/deposit/DepositChangeExpressNoPage",
        "/deposit/WareHouseBalanceDetailPage",
        "/deposit/DepositStoreAgePage",
        "/deposit/DepositIntroducePageV2",
        "/order/DepositDeliveryResultPage",
        "/deposit/applyDeposit",
        "/deposit/PayEarnestMoneyPageV2",
        "/deposit/PaySuccessPageV2",
        "/deposit/myLeviteList",
        "/deposit/DepositReturnPage",
        "/deposit/myConsignmentList",
        "/deposit/DepositsPageV2",
        "/transaction/applyConsign",
        "/deposit/DepositForceReturnDetailPage",
        "/deposit/DepositWarehouseManagePage",
        "/deposit/DepositWarehouseManageSinglePage",
        "/deposit/ToSendPage",
        "/deposit/ToSendEditPage",
        "/deposit/DepositManagerNewPage",
        "/seller/BidManagerNewPage",
        "/deposit/WareHouseBalance",
        "/deposit/balanceRechargePage",
        "/deposit/ChooseProductTabModePage",
        "/deposit/ChooseProductPage",
        "/deposit/ChooseParkPage",
        "/deposit/BatchRecaptionPage",
        "/deposit/ShippingDetailPageV2",
        "/deposit/RetrieveOrderShippingPage",
        "/deposit/DepositRecaptionDetailPage",
        "/deposit/DamagePayListPage",
        "/deposit/DamagePayDetailPage",
        "/deposit/DepositWarehousingDetailPageV2",
        "/deposit/DeliveryManagePage",
        "/deposit/SelfSendDetailPage",
        "/deposit/DepositSearchEntrancePage",
        "/deposit/BidSearchActivity",
        "/deposit/DepositForceReturnPayPage",
        "/deposit/DepositDeliveryPage",
        "/deposit/MfsChooseParkPage",
        "/deposit/MfsChooseProductPage",
        "/deposit/MfsVerifyDetailPage",
        "/deposit/PrePayActivityPage",
        "/deposit/RetrieveOrderDetailPage"
})
public class DepositBridgeActivity extends MallRNBridgeActivity {

    // These static entry points exist because super.onResume() and similar calls can only be
    // written inside this class. The weaver uses them instead of calling onResume, onCreate or
    // onStart on the activity, since those would route back into the weaver and recurse without
    // end.
    public static void callSuperOnResume(DepositBridgeActivity activity) {
        activity.superOnResume();
    }

    public static void callSuperOnCreate(DepositBridgeActivity activity, Bundle bundle) {
        activity.superOnCreate(bundle);
    }

    public static void callSuperOnStart(DepositBridgeActivity activity) {
        activity.superOnStart();
    }

    // Lifecycle calls are routed through the weaver, which measures their duration.
    @Override
    public final void onCreate(Bundle bundle) {
        // All of the create work, including the superclass call, happens inside the weaver.
        // Removing that delegation would also drop the super.onCreate call.
        DepositBridgeActivityWeaver.ActivityMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final void onResume() {
        DepositBridgeActivityWeaver.ActivityMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        DepositBridgeActivityWeaver.ActivityMethodWeaver_onStart(this);
    }

    // These private helpers run the MallRNBridgeActivity implementations. Code outside this class
    // reaches them only through the callSuper methods above.
    private void superOnResume() {
        super.onResume();
    }

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void superOnStart() {
        super.onStart();
    }
}
