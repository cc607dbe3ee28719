/*
 * A suspending function that takes a send channel of MotionEvent values.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.view.MotionEvent
import kotlinx.coroutines.channels.SendChannel

internal suspend fun touchChannelBlock(channel: SendChannel<MotionEvent>) {
    throw NullPointerException()
}
