/*
 * Declares an empty interface with no methods or constants.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

public interface WidgetTrait {
}
