/*
 * Wraps the popup's dismiss call as a no-argument function object.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

internal class DismissAction(private val popupWindow: FilterPopupWindow) : Function0<Unit> {
    override fun invoke() {
        popupWindow.dismiss()
    }
}
