/*
 * Function object that hands the parsed tombstone map and its manager to
 * TombstoneFileManager.shouldHandle.
 */
package com.torveria.duapp.common.base.delegate.crash

internal class AllTombstoneFilter(private val tombstoneManager: TombstoneFileManager) : (Map<String, String>) -> Boolean {

    override fun invoke(allTombstoneFileInfo: Map<String, String>): Boolean {
        return TombstoneFileManager.shouldHandle(tombstoneManager, allTombstoneFileInfo)
    }
}
