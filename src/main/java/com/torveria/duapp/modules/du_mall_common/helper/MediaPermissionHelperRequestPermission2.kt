/*
 * Callable helper whose invoke ignores its helper, permission and granted arguments and always
 * throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import com.torveria.duapp.common.utils.RxPermissionsHelper

internal class MediaPermissionHelperRequestPermission2 {
    operator fun invoke(
        helper: RxPermissionsHelper,
        permission: String,
        granted: Boolean
    ) {
        throw NullPointerException()
    }
}
