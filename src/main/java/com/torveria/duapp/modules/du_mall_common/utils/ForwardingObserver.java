/*
 * A LiveData observer whose behavior is picked by an integer kind given at construction. Kinds 0,
 * 1 and 2 cast the target to Function1 and pass it the changed value. Any other kind treats the
 * target as a cashier cancel-pay callback: it opens a follow-up page chosen from that callback's
 * view model, then posts a cancel result and a close event on the activity's page event bus.
 * LiveDataMapUtils.map1 uses kind 0.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistAvatarPickView;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBaseViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierCancelPayViewCallback;
import com.torveria.duapp.modules.router.model.CashierPayResultCode;
import com.torveria.duapp.modules.router.model.CashierPayResultModel;

import events.CashierCloseEvent;
import events.CashierDismissEvent;
import events.CashierPayResultEvent2;
import app.log2.AppLogger;
import app.router.RouterHelper;

import kotlin.jvm.functions.Function1;

public final class ForwardingObserver implements Observer {
    /**
     * The target's type must match kind; otherwise the cast in onChanged throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ForwardingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object arg) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ((Function1) target).invoke(arg);
                return;
            }
            case 1: {
                int i = ArtistAvatarPickView.DEFAULT_INDEX;
                ((Function1) target).invoke(arg);
                return;
            }
            case 2: {
                ((Function1) target).invoke(arg);
                return;
            }
            default: {
                // The value must be a CashierDismissEvent, or this cast throws.
                CashierDismissEvent event = (CashierDismissEvent) arg;
                CashierBaseViewCallback cashierCancelPayViewCallback = (CashierCancelPayViewCallback) target;
                // Routing priority: a non-empty cancelJumpUrl wins. Otherwise,
                // handleCancelPaySelf, notifyCloseOnCancel or paySource 4 opens nothing.
                // Otherwise, mergeType opens the buyer order list, and failing that, the order
                // detail for orderNo. cancelJumpUrl must be non-null, since length() is called on
                // it.
                boolean hasCancelJumpUrl = cashierCancelPayViewCallback.getViewModel().cancelJumpUrl.length() > 0;
                AppCompatActivity appCompatActivity = cashierCancelPayViewCallback.activity;
                if (hasCancelJumpUrl) {
                    AppLogger.info("CashierTrackLog: " + ("关闭收银台，跳转配置页面 cancelJumpUrl = " + cashierCancelPayViewCallback.getViewModel().cancelJumpUrl));
                    RouterHelper.openUrlInActivity(appCompatActivity, cashierCancelPayViewCallback.getViewModel().cancelJumpUrl);
                } else if (cashierCancelPayViewCallback.getViewModel().handleCancelPaySelf || cashierCancelPayViewCallback.getViewModel().notifyCloseOnCancel || cashierCancelPayViewCallback.getViewModel().paySource == 4) {
                    // no page is opened in these states
                } else if (cashierCancelPayViewCallback.getViewModel().mergeType) {
                    AppLogger.info("CashierTrackLog: 关闭收银台，跳转订单列表");
                    String routerTag = RouterHelper.TAG;
                    // The order list opens on tab 0, and the flags are passed unchanged to the
                    // navigation intent.
                    ARouter.getInstance().build("/order/buyer/orderList").withInt("tabId", 0).withFlags(335544320).navigation(appCompatActivity);
                } else {
                    AppLogger.info("CashierTrackLog: 关闭收银台，跳转订单详情");
                    // Opens the order detail for the view model's orderNo and sourceName, passing
                    // true, null and -1 as the remaining arguments.
                    MallRouteNavigator.openOrderDetail(cashierCancelPayViewCallback.activity, cashierCancelPayViewCallback.getViewModel().orderNo, true, cashierCancelPayViewCallback.getViewModel().sourceName, null, -1);
                }
                // This runs after every branch, including those that open no page. Listeners on
                // the bus therefore always get the cancel result code first and the close event
                // second.
                PageEventBus.getInstanceFromOwner(appCompatActivity).post(new CashierPayResultEvent2(new CashierPayResultModel(null, Integer.valueOf(CashierPayResultCode.RESULT_CODE_CANCEL.getCode()), null, null)));
                PageEventBus.getInstanceFromOwner(appCompatActivity).post(new CashierCloseEvent());
                return;
            }
        }
    }
}
