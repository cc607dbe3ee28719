/*
 * Singleton function taking a DownloadTask, an EndCause and a nullable Exception; invoking it has
 * no effect.
 */
package com.torveria.duapp.common.extension

import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.DownloadTask

object PumpDownloadLambda3 : Function3<DownloadTask, EndCause, Exception?, Unit> {
    override fun invoke(p1: DownloadTask, p2: EndCause, p3: Exception?) {
    }
}
