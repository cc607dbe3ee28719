package com.torveria.duapp.modules.financialstagesdk.utils

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit

/**
 * Reports a failure of the finance pages to the host's load callback: what failed and where.
 */
object ErrorTracker {

    @JvmStatic
    fun track(target: String, scene: String) {
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "finance_case_error",
            mapOf("String1" to target, "String2" to scene)
        )
    }
}
