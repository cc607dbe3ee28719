/*
 * Holds the outcome of one network diagnosis run: base network info, two maps of per-host task
 * results, error text and extra data, with defaults so it can start empty.
 */
package com.torveria.duapp.libs.networkdiagnose

import androidx.annotation.Keep
import com.torveria.duapp.libs.networkdiagnose.net.info.INetInfoManager
import com.torveria.duapp.libs.networkdiagnose.tasks.DiagnosisHostTask

/**
 * The identifying fields are fixed at construction, while the results, completed flag and index
 * are vars that can be set afterwards.
 */
@Keep
internal data class NetworkDiagnoseResult(
    val diagnoseType: Int = 0,
    val issueId: String = "",
    val traceId: String = "",
    val module: String = "",
    var baseNetInfo: INetInfoManager.NetworkInfo? = null,
    var dewuDiagnoseResult: Map<String, DiagnosisHostTask.Result> = mapOf(),
    var thirdDiagnoseResult: Map<String, DiagnosisHostTask.Result> = mapOf(),
    var throwable: String? = null,
    var extraInfo: Any? = null,
    var completed: Boolean = false,
    var index: Int = 0
) {

}
