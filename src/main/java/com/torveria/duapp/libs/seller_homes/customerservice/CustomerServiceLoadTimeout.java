package com.torveria.duapp.libs.seller_homes.customerservice;

import com.torveria.duapp.common.utils.ToastUtils;

public final class CustomerServiceLoadTimeout implements Runnable {

    // Shows a timeout toast if a request is still pending, then clears it
    @Override
    public final void run() {
        // Shows the toast only while a request is still pending.
        if (CustomerServiceNavigator.pending != null) {
            ToastUtils.showToast("客服服务加载超时，请重试");
        }

        // This is cleared whether or not the toast showed, so a second run shows nothing unless
        // pending is set again.
        CustomerServiceNavigator.pending = null;
    }
}
