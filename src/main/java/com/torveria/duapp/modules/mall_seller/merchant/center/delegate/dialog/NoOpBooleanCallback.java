/*
 * Implements SignResultListener with an empty onResult, so any sign result is ignored.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog;

import com.torveria.duapp.modules.du_mall_common.helper.SignResultListener;

public final class NoOpBooleanCallback implements SignResultListener {
    @Override
    public final void onResult(boolean z) {
    }
}
