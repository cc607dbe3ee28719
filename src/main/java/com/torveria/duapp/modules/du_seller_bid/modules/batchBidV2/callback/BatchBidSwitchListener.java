/*
 * Mirrors keyboard visibility into the view model and adjusts the batch bid screen to match.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback;

import app.keyboard3.OnKeyboardChangedListener;

import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;

/**
 * 键盘显示状态变化监听
 */
public final class BatchBidSwitchListener implements OnKeyboardChangedListener {

    public final BatchBidViewCallBackV2 viewCallBack;

    public BatchBidSwitchListener(BatchBidViewCallBackV2 viewCallBack) {
        this.viewCallBack = viewCallBack;
    }


    @Override
    public final void onKeyboardChanged(int height, boolean visible) {
        BatchBidViewCallBackV2 callBack = viewCallBack;
        callBack.getViewModel().keyboardVisible.setValue(visible);
        if (visible) {
            ViewExtensionsKt.ensureVisible(callBack.binding.inputView);
        } else {
            // When the keyboard shows, the input view is made visible at once. When it hides,
            // ShowViewAction runs 50 ms later through runDelayed on the callback.
            ViewExtensionsKt.runDelayed(callBack, 50L, new BatchBidViewCallBackV2.ShowViewAction(callBack));
        }
    }
}
