/*
 * With eventType 0, the value is a PaySuccessEvent handled for a CashierEventBusViewCallback
 * target. Otherwise target is a Function1 that receives the value. Success handling tracks the
 * payment and sets RESULT_OK with an isGiftOrder extra on the host activity. It then marks
 * resultHandled and posts a success result event and a close event on the host's page event bus.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.model.pay.ResultExtra;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.router.model.CashierPayResultCode;
import com.torveria.duapp.modules.router.model.CashierPayResultModel;

import app.log2.AppLogger;

import kotlin.jvm.functions.Function1;

import events.CashierCloseEvent;
import events.CashierPayResultEvent2;
import events.PaySuccessEvent;

/**
 * 支付成功结果事件观察者.
 * <p>
 * 处理PaySuccessEvent支付成功事件，用于处理支付成功后的回调逻辑和埋点；
 * 其他类型时将事件转交给目标函数。
 * </p>
 */
public final class PayResultSuccessObserver implements Observer {

    public final int eventType;

    public final Object target;

    public PayResultSuccessObserver(final Object target, final int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object it) {
        switch (eventType) {
            case 0:
                this.handlePaySuccess((PaySuccessEvent) it);
                break;
            default:
                final Function1 listener = (Function1) this.target;
                listener.invoke(it);
                break;
        }
    }

    private void handlePaySuccess(final PaySuccessEvent it) {
        AppLogger.info("CashierTrackLog: 轮询支付结果成功");
        final CcViewModel viewModel = ((CashierEventBusViewCallback) this.target).getViewModel();
        CcUtils.trackPaySuccess(viewModel, it.payResult);
        // 构建支付结果Intent并设置Activity结果
        final Intent intent = new Intent();
        // Also becomes true when the result extra asks to jump to order detail. For example, a
        // non-gift order with isJumpToOrderDetail true still puts isGiftOrder=true.
        boolean isGiftOrder = viewModel.isGiftOrder();  // 检查是否为礼品订单
        if (!isGiftOrder) {
            final ResultExtra extra = viewModel.payResultExtra;
            isGiftOrder = extra != null && extra.isJumpToOrderDetail();
        }
        intent.putExtra("isGiftOrder", isGiftOrder);
        final AppCompatActivity host = ((CashierEventBusViewCallback) this.target).activity;
        // -1 is Activity.RESULT_OK. It is set before the close event is posted, so the result is
        // already in place when a close handler, such as one finishing the activity, runs.
        host.setResult(-1, intent);
        ((CashierEventBusViewCallback) this.target).getViewModel().resultHandled = true;
        // 发送支付结果事件到EventBus
        final Integer code = CashierPayResultCode.RESULT_CODE_SUCCESS.getCode();  // 获取成功状态码
        // Only the result code is filled in; the other three fields are null.
        final CashierPayResultModel payResult = new CashierPayResultModel(null, code, null, null);  // 构建支付结果模型
        PageEventBus.getInstanceFromOwner(host).post(new CashierPayResultEvent2(payResult));  // 发送支付结果事件
        PageEventBus.getInstanceFromOwner(host).post(new CashierCloseEvent());  // 发送关闭事件
    }
}
