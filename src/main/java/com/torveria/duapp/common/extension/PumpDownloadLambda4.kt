/*
 * Singleton function taking a DownloadTask and a ResumeFailedCause; invoking it has no effect.
 */
package com.torveria.duapp.common.extension

import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.DownloadTask

object PumpDownloadLambda4 : Function2<DownloadTask, ResumeFailedCause, Unit> {
    override fun invoke(p1: DownloadTask, p2: ResumeFailedCause) {
    }
}
