/*
 * Singleton function taking a DownloadTask that does nothing when invoked.
 */
package com.torveria.duapp.common.extension

import com.liulishuo.okdownload.DownloadTask

object PumpDownloadLambda8 : Function1<DownloadTask, Unit> {
    override fun invoke(p1: DownloadTask) {
    }
}
