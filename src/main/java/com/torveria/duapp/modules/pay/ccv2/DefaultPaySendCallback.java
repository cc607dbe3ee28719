/*
 * Adds nothing to ToastErrorCallback, so all of its handling is inherited, with results typed as
 * Object.
 */
package com.torveria.duapp.modules.pay.ccv2;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

public final class DefaultPaySendCallback extends ToastErrorCallback<Object> {
}
