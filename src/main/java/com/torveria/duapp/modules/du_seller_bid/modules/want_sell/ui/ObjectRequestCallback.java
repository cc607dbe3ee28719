/*
 * Adds nothing to ToastErrorCallback; it only fixes the response type to Object.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

public final class ObjectRequestCallback extends ToastErrorCallback<Object> {
}
