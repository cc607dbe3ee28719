/*
 * Stores into the shared LongRef how long a load took, measured from the given start time up to
 * success; start and failure callbacks leave the holder unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.os.SystemClock
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener
import kotlin.jvm.internal.Ref

class LoadTimeListener constructor(
    private val elapsedHolder: Ref.LongRef,
    private val startTime: Long
) : LoadListener<String> {
    override fun onStart(url: String) {}
    override fun onSuccess(result: String) {
        // startTime must also come from SystemClock.elapsedRealtime(), because the elapsed value
        // is the difference of two readings of that clock.
        elapsedHolder.element = SystemClock.elapsedRealtime() - startTime
    }

    override fun onFailure(msg: String) {}
}
