/*
 * Callable class whose no-argument invoke always throws a NullPointerException when called.
 */
package com.torveria.duapp.modules.du_mall_common.helper

internal class MediaPermissionHelperV2RequestPermission1 {
    operator fun invoke() {
        throw NullPointerException()
    }
}
