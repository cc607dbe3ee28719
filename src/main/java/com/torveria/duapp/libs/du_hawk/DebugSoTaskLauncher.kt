/*
 * Wraps the two lists in a HawkDebugSoTask and hands it to DuThreadPool, so invoke returns without
 * waiting for the task.
 */
package com.torveria.duapp.libs.du_hawk

import com.torveria.duapp.common.helper.DuThreadPool

class DebugSoTaskLauncher : Function2<List<String>, List<String>, Unit> {
    override fun invoke(packagePatterns: List<String>, cpuAbis: List<String>) {
        DuThreadPool.execute(HawkDebugSoTask(packagePatterns, cpuAbis))
    }
}
