/*
 * Keeps in-memory, thread-safe maps from mini id to a snapshot version and to the latest bundle
 * state. notifySuccess records a state only for ids that already have a snapshot version, so
 * callers must fill snapshotVersions first.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniKey
import java.util.concurrent.ConcurrentHashMap

/**
 * 小程序更新状态工具，在内存中记录各小程序的更新状态
 */
object MiniUpdateStateUtil {

    // 内存中保存的 key=miniId,value=version
    @JvmField
    val snapshotVersions = ConcurrentHashMap<String, String>()

    // 每个 miniId 的状态快照
    @JvmField
    val bundleStates = ConcurrentHashMap<String, BundleState>()

    // 通知更新完毕
    @JvmStatic
    fun notifySuccess(newMiniKey: MiniKey, isLocal: Boolean) {
        // Without a snapshot entry, the call returns early and logs nothing.
        val snapshotVersion = snapshotVersions[newMiniKey.miniId] ?: return
        bundleStates[newMiniKey.miniId] = BundleState(snapshotVersion, newMiniKey, isLocal)
        MiniLog.verbose(
            TAG,
            "notifySuccess miniId=${newMiniKey.miniId} snapshotVersion=$snapshotVersion newVersion=${newMiniKey.version} newDuminiBaseVersion=${newMiniKey.duminiBaseVersion} isLocal=$isLocal"
        )
    }

    data class BundleState(val snapshotVersion: String, val newMiniKey: MiniKey, val isLocal: Boolean)

    private const val TAG = "MiniUpdateStateUtil"

}
