/*
 * Shows the fixed coupon-received success toast; ReceiveCouponCallback posts it, wrapped in a
 * ViewActionRunnable, after a successful claim.
 */
package com.torveria.duapp.libs.common_search.adapter;

import com.torveria.duapp.common.utils.ToastUtils;

public final class CouponSuccessToastTask implements Runnable {
    @Override
    public final void run() {
        int i = DuCommonSearchBrandComponentAdapter.TYPE_COUPON;
        ToastUtils.showToast("领券成功");
    }
}
