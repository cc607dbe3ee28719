/*
 * A suspending function that takes a send channel of nullable Editable values.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.text.Editable
import kotlinx.coroutines.channels.SendChannel

internal suspend fun textChangedChannelBlock(channel: SendChannel<Editable?>) {
    throw NullPointerException()
}
