/*
 * An untyped network callback that adds nothing to ToastErrorCallback.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

public final class MerchantCenterCallback extends ToastErrorCallback<Object> {
}
