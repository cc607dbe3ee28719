/*
 * A ToastErrorCallback for requests with a Unit result that adds no handling of its own.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

import kotlin.Unit;

public final class UnitRequestCallback extends ToastErrorCallback<Unit> {
}
