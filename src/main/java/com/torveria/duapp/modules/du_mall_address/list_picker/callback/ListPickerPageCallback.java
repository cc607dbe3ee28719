/*
 * Declares a final CompositePageCallback subtype that adds no members of its own.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.callback;

import com.torveria.duapp.modules.du_mall_common.utils.page.CompositePageCallback;

public final class ListPickerPageCallback extends CompositePageCallback {
}
