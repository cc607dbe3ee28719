/*
 * Handles a failed check of all minis: it prints the stack trace, clears isCheckingAll as the
 * success path does, and reports a download-config init error together with the stack trace text.
 */
package com.torveria.duapp.modules.rn.utils

import android.util.Log

internal object CheckAllMinisOnFailure : Function1<Any?, Unit> {

    @Override
    override fun invoke(p1: Any?) {
        p1 as Throwable
        p1.printStackTrace()
        MiniUpdateTaskAirforce.isCheckingAll = false

        MiniReporter.report(
            "rn_bundle_failure",
            mapOf(
                "error" to Log.getStackTraceString(p1),
                "error_code" to MiniError.DownloadConfigInitError.code.toString(),
                "error_msg" to MiniError.DownloadConfigInitError.desc
            ),
            1
        )
    }
}
