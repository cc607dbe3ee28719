/*
 * Implements the bundle manager contract by handing each call to a prepare coordinator, a legacy
 * migrator or a cleanup manager, and runs every suspending call on the IO dispatcher. Installing
 * prepares a bundle, turns unexpected exceptions into a Failure result, and reports start, result
 * and package events through the tracker. It may then launch a background silent update in the
 * supplied scope. Updates go through the coordinator's silent update with the same
 * exception-to-failure handling, while cancellation is rethrown in both paths. The query methods
 * read the coordinator synchronously on the caller's thread.
 */
package com.torveria.duapp.modules.rn.bundle.service

import com.torveria.duapp.modules.rn.bundle.api.BundleCleanupResult
import com.torveria.duapp.modules.rn.bundle.api.BundleFileResult
import com.torveria.duapp.modules.rn.bundle.api.BundleManager
import com.torveria.duapp.modules.rn.bundle.api.BundlePrepareRequest
import com.torveria.duapp.modules.rn.bundle.api.BundleUpdateRequest
import com.torveria.duapp.modules.rn.bundle.api.InstallResult
import com.torveria.duapp.modules.rn.bundle.cleanup.BundleCleanupManager
import com.torveria.duapp.modules.rn.bundle.migration.LegacyBundleMigrator
import com.torveria.duapp.modules.rn.bundle.model.BundleSource
import com.torveria.duapp.modules.rn.bundle.model.MiniBundleLocalState
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import com.torveria.duapp.modules.rn.bundle.observability.BundleTracker
import com.torveria.duapp.modules.rn.bundle.observability.trackEvent
import com.torveria.duapp.modules.rn.bundle.observability.trackSimple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loghub.LogHub
import raltavex.RaltaVexError
import java.util.concurrent.CancellationException

/**
 * The tracker and scope are public, and the scope owns every background update job launched after
 * an install.
 */
class DefaultMiniBundleService internal constructor(
    private val coordinator: BundlePrepareCoordinator,
    private val migrator: LegacyBundleMigrator,
    private val cleanupManager: BundleCleanupManager,
    val tracker: BundleTracker,
    val scope: CoroutineScope
) : BundleManager {

    override suspend fun installBundle(request: BundlePrepareRequest): BundleFileResult {
        return withContext(Dispatchers.IO) {
            val context = request.sessionContext
            // A single start timestamp is shared by both result events, so both measure the same
            // prepare duration.
            val start = tracker.clock()
            tracker.trackSimple(context, "rn_bundle_prepare_start")
            val result = try {
                coordinator.prepare(request)
            } catch (throwable: CancellationException) {
                // Cancellation is rethrown, not wrapped, so a cancelled caller produces no Failure
                // result and no tracking events.
                throw throwable
            } catch (throwable: Throwable) {
                LogHub.logger?.log(
                    "MiroRoService",
                    "prepare unexpected failure miniId=${request.miniId}",
                    throwable
                )
                // Because exceptionType is null here, the fail event's error_msg extra comes out
                // as an empty string.
                val error = raltavex.RaltaVexError(
                    errorStage = "bundle_prepare",
                    errorCode = "unknown_exception",
                    exceptionType = null
                )
                BundleFileResult.Failure(error = error)
            }
            // Split and Full yield a null error, so the prepare result event records a success for
            // them.
            val error = (result as? BundleFileResult.Failure)?.error
            tracker.trackEvent(context, "rn_bundle_prepare_result", start, error)
            val eventName = if (error == null) "rn_package_success" else "rn_package_fail"
            // The success extras carry the bundle path: a Split reports its business bundle file,
            // and a Full reports its single bundle file.
            val extras = when (result) {
                is BundleFileResult.Split -> mapOf("bundleFilePath" to result.buzBundleFile.absolutePath)
                is BundleFileResult.Full -> mapOf("bundleFilePath" to result.bundleFile.absolutePath)
                is BundleFileResult.Failure -> mapOf(
                    "error_code" to result.error.errorCode,
                    "error_msg" to (result.error.exceptionType ?: "")
                )
            }
            tracker.trackEvent(context, eventName, start, error, extras)

            // 约束：非本地场景准备完成后才按最终来源触发无感更新；已触发更新不影响首次安装结果。
            if (!request.forceLocal && request.testId.isNullOrBlank() && request.miniId != "DUMiniBase") {
                // Only bundles served from the cache, from the built-in copy or from legacy
                // migration trigger a check. A NETWORK result or a Failure skips it. A request
                // whose testId is "" still qualifies, because the check uses isNullOrBlank.
                val shouldCheckUpdate = when (result) {
                    is BundleFileResult.Split -> when (result.runtimeInfo.source) {
                        BundleSource.LOCAL_CACHE,
                        BundleSource.BUILT_IN,
                        BundleSource.LEGACY_MIGRATION -> true
                        BundleSource.NETWORK -> false
                    }
                    is BundleFileResult.Full -> when (result.runtimeInfo.source) {
                        BundleSource.LOCAL_CACHE,
                        BundleSource.BUILT_IN,
                        BundleSource.LEGACY_MIGRATION -> true
                        BundleSource.NETWORK -> false
                    }
                    is BundleFileResult.Failure -> false
                }
                if (shouldCheckUpdate) {
                    // The update is launched and not awaited, so the install result returns right
                    // away and never reflects the update's outcome.
                    scope.launch {
                        runSilentUpdateCheck(request)
                    }
                }
            }
            result
        }
    }

    /**
     * Nothing awaits this launched job, so any failure other than cancellation is only logged.
     * remoteConfig is passed as null, which leaves the choice of config to the coordinator.
     */
    private suspend fun runSilentUpdateCheck(request: BundlePrepareRequest) {
        try {
            updateBundle(
                BundleUpdateRequest(
                    miniId = request.miniId,
                    sessionContext = request.sessionContext,
                    remoteConfig = null
                )
            )
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            LogHub.logger?.log(
                "MiroRoService",
                "silent update check failure miniId=${request.miniId}",
                throwable
            )
        }
    }

    override suspend fun updateBundle(request: BundleUpdateRequest): InstallResult {
        return withContext(Dispatchers.IO) {
            try {
                // The coordinator's result is returned as is, and only thrown exceptions become an
                // InstallResult.Failure with the silent_update stage.
                coordinator.silentUpdate(request)
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                LogHub.logger?.log(
                    "MiroRoService",
                    "silent update unexpected failure miniId=${request.miniId}",
                    throwable
                )
                val error = raltavex.RaltaVexError(
                    errorStage = "silent_update",
                    errorCode = "unknown_exception",
                    exceptionType = null
                )
                InstallResult.Failure(error = error)
            }
        }
    }

    override fun isInstalled(miniId: String, kind: PackageKind): Boolean {
        // Installation is looked up against the coordinator's current base version, so a package
        // registered under another base version counts as not installed.
        return coordinator.installedRegistry.findInstalled(miniId, kind, coordinator.miniBaseVersion) != null
    }

    override fun hasBundle(miniId: String): Boolean {
        return coordinator.hasBundle(miniId)
    }

    override fun getLocalState(miniId: String): MiniBundleLocalState {
        return coordinator.getLocalState(miniId)
    }

    override suspend fun removeBundles(miniIds: List<String>) {
        withContext(Dispatchers.IO) {
            // Any blank id throws IllegalArgumentException before migration starts, while an empty
            // list passes through to migrateAll.
            require(miniIds.all { it.isNotBlank() }) { "miniIds contains blank value" }
            migrator.migrateAll(miniIds)
        }
    }

    override suspend fun cleanup(): BundleCleanupResult =
        withContext(Dispatchers.IO) {
            // The cleanup result is returned unchanged, and any exception from it propagates to
            // the caller.
            cleanupManager.cleanup()
        }
}
