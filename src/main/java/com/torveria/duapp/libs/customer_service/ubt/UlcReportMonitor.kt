/*
 * Exposes one shared instance, created under a lock on first use. That instance's disposable
 * helper is itself built lazily the first time it is read.
 */
package com.torveria.duapp.libs.customer_service.ubt

import com.torveria.duapp.libs.customer_service.framework.ktextensions.rxjava.CompositeDisposableHelper
import kotlin.LazyThreadSafetyMode

class UlcReportMonitor {
    val mCompositeDisposableHelper by lazy { CompositeDisposableHelper() }

    companion object {
        val mMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UlcReportMonitor() }
    }
}
