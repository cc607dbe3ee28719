/*
 * Singleton no-op function taking a DownloadTask, an Int and two Longs.
 */
package com.torveria.duapp.common.extension

import com.liulishuo.okdownload.DownloadTask

object PumpDownloadLambda11 : Function4<DownloadTask, Int, Long, Long, Unit> {
    override fun invoke(p1: DownloadTask, p2: Int, p3: Long, p4: Long) {
    }
}
