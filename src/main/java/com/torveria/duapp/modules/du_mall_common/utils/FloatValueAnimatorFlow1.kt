/*
 * Suspending extension on a Float? SendChannel that throws NullPointerException without sending.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import kotlinx.coroutines.channels.SendChannel

internal suspend fun SendChannel<Float?>.floatValueAnimatorFlow1() {
    throw NullPointerException()
}
