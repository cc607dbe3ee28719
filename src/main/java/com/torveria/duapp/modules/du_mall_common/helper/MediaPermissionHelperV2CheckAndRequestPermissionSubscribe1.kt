/*
 * Callable class whose invoke ignores the Boolean it receives and always throws
 * NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.helper

internal class MediaPermissionHelperV2CheckAndRequestPermissionSubscribe1 {
    operator fun invoke(it: Boolean) {
        throw NullPointerException()
    }
}
