/*
 * Singleton no-op function taking a DownloadTask, a Float and two Long values.
 */
package com.torveria.duapp.common.extension

import com.liulishuo.okdownload.DownloadTask

object PumpDownloadLambda12 : Function4<DownloadTask, Float, Long, Long, Unit> {
    override fun invoke(p1: DownloadTask, p2: Float, p3: Long, p4: Long) {
    }
}
