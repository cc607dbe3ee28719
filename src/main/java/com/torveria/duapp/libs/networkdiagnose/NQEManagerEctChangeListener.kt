/*
 * Function-typed listener that turns each NetworkQualityResult it receives into an info log line
 * under the tag NQEManager, sent through NetworkDiagnoseLogger.
 */
package com.torveria.duapp.libs.networkdiagnose

import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.NetworkQualityResult

internal class NQEManagerEctChangeListener : (NetworkQualityResult) -> Unit {
    /**
     * The class holds no state, so this single shared instance can be reused instead of creating
     * new ones.
     */
    companion object{
        //  NQEManagerEctChangeListener instance.
        val instance = NQEManagerEctChangeListener()
    }
    override fun invoke(result: NetworkQualityResult) {
        NetworkDiagnoseLogger.info(
            "NQEManager", "effectiveConnectionTypeChange to $result"
        )
    }
}
