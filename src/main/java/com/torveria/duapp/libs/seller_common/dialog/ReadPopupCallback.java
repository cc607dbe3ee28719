/*
 * Typed callback for the popup-click request; it adds nothing to ToastErrorCallback for
 * ReadPopupModel results.
 */
package com.torveria.duapp.libs.seller_common.dialog;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.seller_common.model.ReadPopupModel;

public final class ReadPopupCallback extends ToastErrorCallback<ReadPopupModel> {
}
