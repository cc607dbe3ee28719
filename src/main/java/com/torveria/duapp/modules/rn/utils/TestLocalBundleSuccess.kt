/*
 * Success outcome of the local bundle check; it logs only the mini ids of the validated configs.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniPackageInfo
import kotlin.Unit

internal class TestLocalBundleSuccess: Function1<Map<String, MiniPackageInfo>, Unit> {

    override fun invoke(configs: Map<String, MiniPackageInfo>) {
        MiniLog.verbose("MiniUpdateTask", "testLocalBundle all check Success ${configs.keys}")
    }
}
