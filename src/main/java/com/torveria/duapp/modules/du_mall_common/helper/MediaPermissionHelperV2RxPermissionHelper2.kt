/*
 * Callable class whose invoke is declared to return Any but always throws NullPointerException
 * instead.
 */
package com.torveria.duapp.modules.du_mall_common.helper

internal class MediaPermissionHelperV2RxPermissionHelper2 {
    operator fun invoke(): Any {
        throw NullPointerException()
    }
}
