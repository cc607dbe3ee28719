/*
 * A CompositePageCallback subclass that adds no members of its own.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import com.torveria.duapp.modules.du_mall_common.utils.page.CompositePageCallback;

public final class EmptyCashierPage extends CompositePageCallback {
}
