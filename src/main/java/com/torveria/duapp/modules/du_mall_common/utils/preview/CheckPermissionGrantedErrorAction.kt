/*
 * Invoking this action always throws a NullPointerException with no message.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

internal class CheckPermissionGrantedErrorAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
