/*
 * Reacts to the large payment help dialog opened from the pay type selection view. When the dialog
 * is shown, it reports an exposure event with the pay page type. In onHidden it opens customer
 * service from the dialog's activity, then reports a click with the order id, the customer service
 * button title and that page type.
 */
package com.torveria.duapp.modules.pay.ccv2.view;

import androidx.collection.ArrayMap;

import com.torveria.duapp.common.helper.TrackMapFactory;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.dialog.LargePaymentHelpDialog;

/**
 * 选择支付类型视图上的大额支付帮助弹窗回调，处理曝光埋点，以及跳转客服和对应的点击埋点。
 */
public final class CcSelectPayTypeCallback implements LargePaymentHelpDialog.LargePaymentHelpListener {

    /** 所属视图，提供 ViewModel */
    public final CcSelectPayTypeView view;
    /** 大额支付帮助弹窗实例 */
    public final LargePaymentHelpDialog dialog;

    /**
     * 构造函数。
     *
     * @param view   选择支付类型视图实例
     * @param dialog 大额支付帮助弹窗实例
     */
    public CcSelectPayTypeCallback(CcSelectPayTypeView view, LargePaymentHelpDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    /**
     * 发送曝光埋点（finance_app_exposure / 400002 / 2356），上报当前支付页面类型。
     */
    @Override
    public final void onShown() {
        CcViewModel viewModel = view.getMViewModel();
        // The flags are checked in order: page seven gives 7, OB cashier gives 8, two-or-five
        // gives 5 or 2 by isPageTypeFive, page scene 4 gives 9, and the rest give 6. For example,
        // a two-or-five page that is not page five reports 2.
        SensorTracker.track("finance_app_exposure", "400002", "2356", com.facebook.imagepipeline.producers.a_2.a(8, "pay_page_type",
                viewModel.isPageTypeSeven ? "7" : viewModel.isOBCashier ? "8" : viewModel.isPageTypeTwoOrFive ? viewModel.isPageTypeFive ? "5" : "2" : viewModel.getPageScene() == 4 ? "9" : "6"));
    }

    /**
     * 跳转到客服页面，并发送点击埋点（finance_app_click / 400002 / 2356）。
     * <p>
     * 埋点参数包含：订单号、按钮标题（"客服"）、当前支付页面类型。
     */
    @Override
    public final void onHidden() {
        // requireActivity throws when the dialog is not attached, which also skips the click
        // tracking below.
        MallRouteNavigator.openCustomerService(dialog.requireActivity());
        CcBaseView ccBaseView = view;
        String orderNo = ccBaseView.getMViewModel().getOrderId();
        CcViewModel viewModel = ccBaseView.getMViewModel();
        // This repeats the onShown derivation, so exposure and click report matching page types.
        // Change both together.
        String currentPayPageType = viewModel.isPageTypeSeven ? "7" : viewModel.isOBCashier ? "8" : viewModel.isPageTypeTwoOrFive ? viewModel.isPageTypeFive ? "5" : "2" : viewModel.getPageScene() == 4 ? "9" : "6";
        // The order id comes from getOrderId, and the button title is the fixed customer service
        // text.
        ArrayMap arrayMap = TrackMapFactory.arrayMapOf(8, "order_id", orderNo, "button_title", "客服");
        arrayMap.put("pay_page_type", currentPayPageType);
        SensorTracker.track("finance_app_click", "400002", "2356", arrayMap);
    }
}
