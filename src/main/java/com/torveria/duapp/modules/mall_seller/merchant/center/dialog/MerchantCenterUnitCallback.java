/*
 * A network callback typed to Kotlin Unit that adds nothing to ToastErrorCallback.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

import kotlin.Unit;

public final class MerchantCenterUnitCallback extends ToastErrorCallback<Unit> {
}
