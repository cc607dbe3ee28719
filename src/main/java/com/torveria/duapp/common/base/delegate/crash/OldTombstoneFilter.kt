package com.torveria.duapp.common.base.delegate.crash

import com.torveria.duapp.common.helper.apm.CrashReportHelper

/**
 * Matches tombstones written more than two seconds before the manager's start time.
 */
internal class OldTombstoneFilter(private val tombstoneManager: TombstoneFileManager) : (Map<String, String>) -> Boolean {

    override fun invoke(oldTombstoneFileInfo: Map<String, String>): Boolean {
        // Example: startTime 10,000 and crash time 7,500 give 2,500 > 2,000, so the entry counts
        // as old. A missing time defaults to now, which yields no match.
        return tombstoneManager.startTime - CrashReportHelper.getTimeMillisOrDefault(
            oldTombstoneFileInfo,
            System.currentTimeMillis()
        ) > 2 * 1000
    }
}
