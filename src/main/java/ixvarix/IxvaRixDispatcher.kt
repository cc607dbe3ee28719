/*
 * Picks the input stream for a raw resource: either the bundled raw through Resources or a file
 * installed for a stored FenririaEntry. openRaw decides between the two, openFenririaStream opens
 * an entry's installPath and openLocalRaw opens the bundled resource. The entries come from shared
 * state in FenririaState: appId builds the storage keys and spAdapter supplies each entry's stored
 * JSON. createNotFoundError stands apart from the dispatch and only builds and reports an
 * exception for callers.
 */
package ixvarix

import android.content.res.Resources
import android.util.TypedValue
import com.torveria.duapp.libs.fenriria.adapter.SpAdapter
import com.torveria.duapp.libs.fenriria.model.FenririaEntry
import com.torveria.duapp.libs.fenriria.track.ModuleId
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import app.log2.AppLogger as Logger
import app.report.FenririaTrack
import app.report.FenririaTrackData
import fenriria.FenririaConfigLoader
import fenriria.FenririaState

object IxvaRixDispatcher {

    /**
     * Names listed in localNames always win and skip the stored entries. Otherwise the stored
     * entries whose fileName equals the requested name decide the source, and a null fileName
     * matches only entries with a null fileName.
     */
    fun openRaw(
        resources: Resources,
        resId: Int,
        value: TypedValue?,
        fileName: String?,
        fenririaIds: Array<out String?>?,
        localNames: Array<out String?>?
    ): InputStream {
        Logger.info("dispatch rawName: $fileName, resId: $resId")
        //走本地
        @Suppress("LiftReturnOrAssignment", "LoopToCallChain")
        if (localNames?.any { it == fileName } == true) {
            Logger.info("localNames matches: $fileName, resId: $resId")
            return openLocalRaw(resources, resId, value)
        }
        // Raw ids are stored per app, and each id points to a JSON entry keyed by appId and id.
        // Without an spAdapter every lookup yields an empty string, and null or empty ids are
        // skipped.
        val rawIds = FenririaConfigLoader.restoreRawIds("FenririaRaws_${FenririaState.appId}")
        val selectedEntries: List<FenririaEntry>? = rawIds?.takeIf { it.isNotEmpty() }?.mapNotNull { rawId ->
            if (!rawId.isNullOrEmpty()) {
                val spAdapter: SpAdapter? = FenririaState.spAdapter
                val json = if (spAdapter != null) {
                    spAdapter.get("FenririaEntry_${FenririaState.appId}_$rawId", "")
                } else {
                    ""
                }
                // mapNotNull drops any entry that restores to null, so unreadable JSON simply
                // leaves that id out of the count below.
                FenririaEntry.restore(json as String?)
            } else {
                null
            }
        }
        //筛选相同文件名
        val fenririaEntries = selectedEntries.orEmpty().filter {
            it.fileName == fileName
        }
        @Suppress("MoveVariableDeclarationIntoWhen")
        val size = fenririaEntries.size
        // Zero matches fall back to the bundled raw and exactly one match is used directly. With
        // several, fenririaIds chooses.
        when {
            size == 0 -> {
                Logger.info("fileName not matches, dispatch to local.")
                return openLocalRaw(resources, resId, value)
            }

            size == 1 -> {
                Logger.info("fileName matches, dispatch to fenriria.")
                return openFenririaStream(fenririaEntries[0])
            }

            //不确定的时候, 优先走Yeezy的Raw
            else -> {
                // Only the first non-blank id matters, because both branches return. The search
                // that id triggers matches against the whole fenririaIds array, not just that id.
                // For example, with ids [null, "b"] and entries "a" and "b", entry "b" is opened.
                // With ids ["", " "] or no ids at all, the loop ends without a match and the first
                // entry is opened.
                fenririaIds?.takeIf { it.isNotEmpty() }?.run {
                    forEach {
                        // 优先选择不为 null 且不为空字符串的 id
                        if (!it.isNullOrBlank()) {
                            //先走yeezyIds精准匹配
                            val matchFenririaIds = fenririaEntries.find { entry ->
                                contains(entry.id)
                            }
                            if (matchFenririaIds == null) {
                                Logger.info("no fenririaIds match rawName: $fileName, dispatch to local.")
                                return openLocalRaw(resources, resId, value)
                            }
                            Logger.info("fenririaIds match: ${matchFenririaIds.id}, dispatch to fenriria.")
                            return openFenririaStream(matchFenririaIds)
                        }

                    }
                }
                //再走第一个
                Logger.info("fenririaIds not specified, dispatch to fenriria.")
                return openFenririaStream(fenririaEntries[0])
            }
        }
    }

    /**
     * An entry that fails canInstall() surfaces as FileNotFoundException rather than falling back
     * to the bundled raw, so callers of openRaw must handle it.
     */
    private fun openFenririaStream(fenririaEntry: FenririaEntry): FileInputStream {
        when {
            !fenririaEntry.canInstall() -> {
                throw FileNotFoundException(
                    "文件 ${fenririaEntry.simpleName()} 不存在, 未使用Yeezy.load()加载"
                )
            }
        }
        Logger.info("read fenriria entry: ${fenririaEntry.simpleName()}")
        return FileInputStream(fenririaEntry.installPath)
    }

    private fun openLocalRaw(
        resources: Resources,
        resId: Int,
        value: TypedValue?
    ): InputStream {
        Logger.info("read local raw, resId = $resId, typedValue = $value")
        // The TypedValue overload is used only when the caller supplied one.
        return when (value) {
            null -> {
                resources.openRawResource(resId)
            }

            else -> {
                resources.openRawResource(resId, value)
            }
        }
    }

    /**
     * Every error built here is also reported as a LOADRAW_ERROR track event with the message as
     * its detail.
     */
    fun createNotFoundError(msg: String?): Resources.NotFoundException {
        return Resources.NotFoundException(msg).also {
            val trackData = FenririaTrackData(ModuleId.LOADRAW_ERROR)
            trackData.detail = msg
            FenririaTrack.reportModuleTrack(trackData)
        }
    }
}
