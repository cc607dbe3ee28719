/*
 * Decides which bundle files a mini runtime starts with. prepare sends the base mini "DUMiniBase",
 * test requests (non-blank testId) and formal business requests down separate flows, and each flow
 * tries candidates in a fixed order: a built-in package that should replace the installed one,
 * then an installed or legacy-migrated package, then remote download tasks. Every download or
 * built-in install goes through submitTask, which queues a BundleTask, awaits it and folds the
 * outcome into the private PrepareResult. Successful flows end in buildReadyResult (one full file)
 * or buildUpdatedResult (business file plus optional base file), and both write the chosen
 * metadata into the session's MiniRuntimeInfo. silentUpdate runs the same remote tasks at
 * background priority and only reports whether something changed.
 */
package com.torveria.duapp.modules.rn.bundle.service

import bundle.BundleResolver
import bundle2.InstalledPackageResolver
import rn.bundle.MiniBundleStateStore
import com.torveria.duapp.modules.rn.bundle.api.BundleFileResult
import com.torveria.duapp.modules.rn.bundle.api.BundlePrepareRequest
import com.torveria.duapp.modules.rn.bundle.api.BundleUpdateRequest
import com.torveria.duapp.modules.rn.bundle.api.InstallResult
import com.torveria.duapp.modules.rn.bundle.cleanup.BundleCleanupManager
import com.torveria.duapp.modules.rn.bundle.migration.LegacyBundleMigrator
import com.torveria.duapp.modules.rn.bundle.model.BundleRuntimeInfo
import com.torveria.duapp.modules.rn.bundle.model.BundleSource
import com.torveria.duapp.modules.rn.bundle.model.InstalledPackage
import com.torveria.duapp.modules.rn.bundle.model.MiniBundleLocalState
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import com.torveria.duapp.modules.rn.bundle.observability.BundleTracker
import com.torveria.duapp.modules.rn.bundle.observability.trackEvent
import com.torveria.duapp.modules.rn.bundle.observability.trackSimple
import com.torveria.duapp.modules.rn.bundle.task.BundleRequest
import com.torveria.duapp.modules.rn.bundle.task.BundleTask
import com.torveria.duapp.modules.rn.bundle.task.BundleTaskPriority
import com.torveria.duapp.modules.rn.bundle.task.BundleTaskQueue
import com.torveria.duapp.modules.rn.bundle.task.BundleTaskResult
import com.torveria.duapp.modules.rn.bundle.task.BundleTaskScheduler
import com.torveria.duapp.modules.rn.newruntime.adapter.bundle.LegacyBuiltInBundleSource
import raltavex.MiniRuntimeInfo
import raltavex.RaltaVexError
import app.state.GlobalHolder
import app.bundle.BundleVersions
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * 编排筛选、任务执行与上报。
 */
internal class BundlePrepareCoordinator(
    builtInSource: LegacyBuiltInBundleSource,
    taskQueue: BundleTaskScheduler,
    private val store: MiniBundleStateStore,
    val installedRegistry: InstalledPackageResolver,
    private val appVersion: String,
    val miniBaseVersion: String,
    private val cleaner: BundleCleanupManager,
    private val legacyMigrator: LegacyBundleMigrator,
    private val reporter: BundleTracker,
) {

    /**
     * The LegacyBuiltInBundleSource given to the constructor is held only through the
     * BundleResolver type, and findBundle is the only call made on it here.
     */
    private val builtInSource: BundleResolver = builtInSource

    /**
     * The scheduler given to the constructor is held as a BundleTaskQueue, and submitTask's
     * submit(...).await() is its only use.
     */
    private val taskQueue: BundleTaskQueue = taskQueue

    /**
     * The base id is checked before testId, so a "DUMiniBase" request carrying a testId still goes
     * to prepareBase, where toBaseRequest drops the testId. A blank testId such as " " counts as
     * absent, so that request takes the formal flow.
     */
    suspend fun prepare(request: BundlePrepareRequest): BundleFileResult {
        return when {
            request.miniId == "DUMiniBase" -> prepareBase(toBaseRequest(request))
            request.testId.isNullOrBlank().not() -> prepareTestBundle(request)
            else -> prepareFormalBusinessBundle(request)
        }
    }

    /**
     * Reads straight from the store on every call with no caching, so refreshBuiltInIfNeeded
     * always sees the latest built-in check marker.
     */
    fun getLocalState(miniId: String): MiniBundleLocalState {
        return store.getLocalState(miniId)
    }

    /** Whether a package of this mini is recorded locally, split (business) or full. */
    fun hasBundle(miniId: String): Boolean =
        getLocalState(miniId).let { it.split != null || it.full != null }

    /**
     * Synchronous probe for the BUZ kind only. Any non-null result counts, without the miniId and
     * base-version match that refreshBuiltInIfNeeded applies. A throwable is logged through the
     * shared GlobalHolder instance, if there is one, and turns into false.
     */
    fun isBuiltInAvailable(miniId: String): Boolean {
        return try {
            builtInSource.findBundle(
                miniId,
                PackageKind.BUZ
            ) != null
        } catch (e: Throwable) {
            GlobalHolder.sharedInstance?.error(
                "MiroRoDecision",
                "built-in availability query failure miniId=$miniId, packageKind=${PackageKind.BUZ}",
                e
            )
            false
        }
    }

    /**
     * Background variant of the remote path. The first attempt uses the caller's remoteConfig and
     * sessionContext. Only Ready with changed=true becomes Updated, so an up-to-date package
     * yields Empty rather than a failure.
     */
    suspend fun silentUpdate(request: BundleUpdateRequest): InstallResult {
        val result = when {
            request.miniId == "DUMiniBase" -> {
                submitTask(
                    request = BundleRequest.RemoteRequest(
                        miniId = request.miniId,
                        packageKind = PackageKind.FULL,
                        miniBaseVersion = miniBaseVersion,
                        testId = null,
                        remoteConfig = request.remoteConfig
                    ),
                    priority = BundleTaskPriority.BACKGROUND,
                    runtimeInfo = request.sessionContext
                )
            }
            else -> {
                // For business minis the BUZ package is tried first, with the request's testId.
                val buz = submitTask(
                    request = BundleRequest.RemoteRequest(
                        miniId = request.miniId,
                        packageKind = PackageKind.BUZ,
                        miniBaseVersion = miniBaseVersion,
                        testId = request.testId,
                        remoteConfig = request.remoteConfig
                    ),
                    priority = BundleTaskPriority.BACKGROUND,
                    runtimeInfo = request.sessionContext
                )
                // 业务包无配置时改拉全量包
                if (buz is PrepareResult.Failed && buz.error.errorCode == "config_missing") {
                    // The FULL retry keeps testId but sends remoteConfig = null. Its result,
                    // success or failure, replaces the BUZ failure.
                    submitTask(
                        request = BundleRequest.RemoteRequest(
                            miniId = request.miniId,
                            packageKind = PackageKind.FULL,
                            miniBaseVersion = miniBaseVersion,
                            testId = request.testId,
                            remoteConfig = null
                        ),
                        priority = BundleTaskPriority.BACKGROUND,
                        runtimeInfo = request.sessionContext
                    )
                } else {
                    buz
                }
            }
        }
        // Maps the internal result to the public InstallResult. Failures keep the original
        // RaltaVexError so callers see the task's own error code.
        return when (result) {
            is PrepareResult.Ready -> {
                if (result.changed) InstallResult.Updated(result.installed) else InstallResult.Empty
            }
            is PrepareResult.Failed -> InstallResult.Failure(result.error)
        }
    }

    /**
     * The caller has already converted the request with toBaseRequest. requireFresh=false lets a
     * built-in base package be checked before installed, migrated or remote ones.
     */
    private suspend fun prepareBase(request: BundlePrepareRequest): BundleFileResult {
        return when (val result = prepareBasePackage(request, requireFresh = false)) {
            is PrepareResult.Ready -> buildReadyResult(result.installed, request)
            is PrepareResult.Failed -> BundleFileResult.Failure(result.error)
        }
    }

    /**
     * Formal flow for business minis.
     */
    private suspend fun prepareFormalBusinessBundle(request: BundlePrepareRequest): BundleFileResult {
        // When the base is not preloaded, the built-in base is refreshed first. Its return value
        // is discarded: any package it installs is then found by the findInstalled check below.
        if (!request.basePreloaded) {
            refreshBuiltInIfNeeded(
                toBaseRequest(request),
                PackageKind.FULL
            )
        }
        val builtInBusiness = refreshBuiltInIfNeeded(request, PackageKind.BUZ)
        return when {
            // Choice of flow: a preloaded base needs only the business package, a FULL base
            // installed for miniBaseVersion selects the disk-base flow, and otherwise the base
            // must be prepared too. requireFreshBase=true skips a second built-in base check,
            // since one already ran above.
            request.basePreloaded -> prepareWithPreloadBase(request, builtInBusiness)
            installedRegistry.findInstalled(
                "DUMiniBase",
                PackageKind.FULL,
                miniBaseVersion
            ) != null -> prepareWithDiskBase(request, builtInBusiness)
            else -> prepareWithoutBase(request, builtInBusiness, requireFreshBase = true)
        }
    }

    /**
     * Test bundles skip every built-in and legacy lookup and go straight to a remote BUZ task
     * carrying the testId. Because testId is non-blank, the build helpers skip deleteInstalled
     * here.
     */
    private suspend fun prepareTestBundle(request: BundlePrepareRequest): BundleFileResult {
        val businessResult = submitFullPrepare(request, PackageKind.BUZ)
        // With a preloaded base, the result is a split with no base file.
        return if (request.basePreloaded) {
            when (businessResult) {
                is PrepareResult.Ready -> buildUpdatedResult(
                    fallback = businessResult.installed,
                    latest = null,
                    request = request
                )
                is PrepareResult.Failed -> BundleFileResult.Failure(businessResult.error)
            }
        } else {
            when (businessResult) {
                is PrepareResult.Failed -> {
                    // A BUZ config_missing failure switches to a single remote FULL package, with
                    // fromFallback=false since this is not the failure fallback.
                    if (businessResult.error.errorCode == "config_missing") {
                        remoteFullResult(request, fallback = false)
                    } else {
                        BundleFileResult.Failure(businessResult.error)
                    }
                }
                is PrepareResult.Ready -> when (
                    val baseResult = prepareBasePackage(
                        toBaseRequest(request),
                        requireFresh = false
                    )
                ) {
                    is PrepareResult.Ready -> buildUpdatedResult(
                        fallback = businessResult.installed,
                        latest = baseResult.installed,
                        request = request
                    )
                    is PrepareResult.Failed -> BundleFileResult.Failure(baseResult.error)
                }
            }
        }
    }

    /**
     * requireFresh 为 true 时跳过内置包检查。
     */
    private suspend fun prepareBasePackage(
        request: BundlePrepareRequest,
        requireFresh: Boolean
    ): PrepareResult {
        // toBaseRequest also resets testId and basePreloaded, even when the request is already a
        // base request.
        val baseRequest = toBaseRequest(request)
        if (!requireFresh) {
            // A built-in base installed during this call is reported as changed=true.
            refreshBuiltInIfNeeded(baseRequest, PackageKind.FULL)?.let {
                return PrepareResult.Ready(it, changed = true)
            }
        }
        // An already installed or migrated base is reported as changed=false.
        resolveLegacyPackage(
            miniId = "DUMiniBase",
            packageKind = PackageKind.FULL,
            request = baseRequest
        )?.let {
            return PrepareResult.Ready(it, changed = false)
        }
        // With forceLocal no download is attempted, and the fixed "bundle_unavailable" error is
        // returned.
        if (request.forceLocal) {
            return PrepareResult.Failed(
                RaltaVexError("bundle_prepare", "bundle_unavailable", null)
            )
        }
        val remoteResult = submitFullPrepare(baseRequest, PackageKind.FULL)
        if (remoteResult is PrepareResult.Failed) {
            // Only remote base failures are tracked under this phase; the error is still returned
            // to the caller.
            reporter.trackEvent(
                runtimeInfo = request.sessionContext,
                phase = "rn_base_bundle_prepare_fail",
                error = remoteResult.error
            )
        }
        return remoteResult
    }

    /**
     * With a preloaded base only the business file is needed, so every success path returns a
     * split with latest=null.
     */
    private suspend fun prepareWithPreloadBase(
        request: BundlePrepareRequest,
        builtInBusiness: InstalledPackage?
    ): BundleFileResult {
        // A fresh built-in business package wins over an installed or migrated one.
        val ready = builtInBusiness
            ?: resolveLegacyPackage(request.miniId, PackageKind.BUZ, request)
        if (ready != null) {
            return buildUpdatedResult(
                fallback = ready,
                latest = null,
                request = request
            )
        }
        if (request.forceLocal) {
            return BundleFileResult.Failure(
                RaltaVexError("bundle_prepare", "bundle_unavailable", null)
            )
        }
        // A remote failure here is returned directly; this flow has no full-package fallback.
        return when (val result = submitFullPrepare(request, PackageKind.BUZ)) {
            is PrepareResult.Ready -> buildUpdatedResult(
                fallback = result.installed,
                latest = null,
                request = request
            )
            is PrepareResult.Failed -> BundleFileResult.Failure(result.error)
        }
    }

    /**
     * Reached only after the caller's check found the FULL base for miniBaseVersion.
     * requireNotNull throws IllegalArgumentException if the registry no longer returns it.
     */
    private suspend fun prepareWithDiskBase(
        request: BundlePrepareRequest,
        builtInBusiness: InstalledPackage?
    ): BundleFileResult {
        val preloadedBase = requireNotNull(
            installedRegistry.findInstalled(
                "DUMiniBase",
                PackageKind.FULL,
                miniBaseVersion
            )
        )
        val business = builtInBusiness
            ?: resolveLegacyPackage(request.miniId, PackageKind.BUZ, request)
        if (business != null) {
            return buildUpdatedResult(
                fallback = business,
                latest = preloadedBase,
                request = request
            )
        }
        // When no business package exists, an installed or migrated FULL package of this mini
        // stands alone and is preferred over any download.
        resolveLegacyPackage(request.miniId, PackageKind.FULL, request)?.let {
            return buildReadyResult(it, request)
        }
        if (request.forceLocal) {
            return BundleFileResult.Failure(
                RaltaVexError("bundle_prepare", "bundle_unavailable", null)
            )
        }
        // A failed remote BUZ download falls back to a remote FULL package through startFallback.
        return when (val businessResult = submitFullPrepare(request, PackageKind.BUZ)) {
            is PrepareResult.Ready -> buildUpdatedResult(
                fallback = businessResult.installed,
                latest = preloadedBase,
                request = request
            )
            is PrepareResult.Failed -> startFallback(request)
        }
    }

    /**
     * Flow used when no base is preloaded or on disk. A local FULL package of the mini is tried
     * first, because it needs no base.
     */
    private suspend fun prepareWithoutBase(
        request: BundlePrepareRequest,
        builtInBusiness: InstalledPackage?,
        requireFreshBase: Boolean
    ): BundleFileResult {
        resolveLegacyPackage(request.miniId, PackageKind.FULL, request)?.let {
            return buildReadyResult(it, request)
        }
        // Business package lookup order: built-in, then installed or migrated, then remote. The
        // return inside the else branch exits the whole function with bundle_unavailable when
        // forceLocal is set. A remote failure returns through startFallback.
        val fallbackBusiness = builtInBusiness
            ?: resolveLegacyPackage(request.miniId, PackageKind.BUZ, request)
            ?: when (val businessResult = if (!request.forceLocal) {
                submitFullPrepare(request, PackageKind.BUZ)
            } else {
                return BundleFileResult.Failure(
                    RaltaVexError("bundle_prepare", "bundle_unavailable", null)
                )
            }) {
                is PrepareResult.Ready -> businessResult.installed
                is PrepareResult.Failed -> return startFallback(request)
            }

        // The base is prepared only after a business package exists. With requireFreshBase=true
        // the built-in base check is skipped.
        return when (val baseResult = prepareBasePackage(request, requireFreshBase)) {
            is PrepareResult.Ready -> buildUpdatedResult(
                fallback = fallbackBusiness,
                latest = baseResult.installed,
                request = request
            )
            is PrepareResult.Failed -> {
                // Under forceLocal the base error is returned; otherwise a remote FULL download is
                // attempted through startFallback.
                if (request.forceLocal) {
                    BundleFileResult.Failure(baseResult.error)
                } else {
                    startFallback(request)
                }
            }
        }
    }

    /**
     * Finds an installed package for miniId, packageKind and miniBaseVersion. Failing that, it
     * asks the legacy migrator for a foreground migration plan.
     */
    private suspend fun resolveLegacyPackage(
        miniId: String,
        packageKind: PackageKind,
        request: BundlePrepareRequest
    ): InstalledPackage? {
        installedRegistry.findInstalled(
            miniId,
            packageKind,
            miniBaseVersion
        )?.let {
            return it
        }
        return when (
            val migration = legacyMigrator.planMigration(
                miniId = miniId,
                kind = packageKind,
                priority = BundleTaskPriority.FOREGROUND,
                request = request.sessionContext
            )
        ) {
            is LegacyBundleMigrator.MigrationResult.IdleResult -> null
            is LegacyBundleMigrator.MigrationResult.Invalid -> {
                // An invalid plan is reported through the migrator's own reporter and then treated
                // like a missing package.
                legacyMigrator.reporter.trackMigrationResult(
                    request.sessionContext,
                    packageKind,
                    migration.error
                )
                null
            }
            is LegacyBundleMigrator.MigrationResult.Ready -> {
                // Suspends until the migration task finishes and returns whatever package it
                // yields.
                legacyMigrator.awaitMigrationTask(
                    task = migration.task,
                    request = request.sessionContext,
                    kind = packageKind
                )
            }
        }
    }

    /**
     * Returns a package only when a built-in one was installed during this call. Every skip,
     * mismatch or failure returns null, so callers fall through to installed packages.
     */
    private suspend fun refreshBuiltInIfNeeded(
        request: BundlePrepareRequest,
        packageKind: PackageKind
    ): InstalledPackage? {
        val current = installedRegistry.findInstalled(
            miniId = request.miniId,
            packageKind = packageKind,
            miniBaseVersion = miniBaseVersion
        )
        // The check is skipped only when the stored marker equals appVersion and a package is
        // already installed. With no installed package the check runs again even if marked.
        // Example: marker equals appVersion and a BUZ is installed, so the method returns null
        // without querying the source.
        if (getLocalState(request.miniId).builtInCheckedForAppVersion == appVersion && current != null) {
            return null
        }
        val startAt = reporter.clock()
        val found = try {
            builtInSource.findBundle(
                request.miniId,
                packageKind
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // On a query failure the check is not marked, so the next prepare call queries again.
            GlobalHolder.sharedInstance?.error(
                "MiroRoDecision",
                "built-in query failure miniId=${request.miniId}, packageKind=$packageKind",
                e
            )
            reportBuiltInCheck(
                request,
                startAt,
                RaltaVexError("built_in_check", "source_query_failed", null),
                false
            )
            return null
        }
        // A candidate whose miniId, kind or miniBaseVersion differs from the request is treated as
        // absent.
        val builtIn = found?.takeIf {
            it.packageInfo.miniId == request.miniId &&
                it.packageInfo.packageKind == packageKind &&
                it.packageInfo.miniBaseVersion == miniBaseVersion
        }
        // No usable candidate: the check is marked done for this app version and reported with
        // candidate_found=false.
        if (builtIn == null) {
            markBuiltInChecked(request)
            reportBuiltInCheck(request, startAt, null, false)
            return null
        }
        // BundleVersions.shouldReplace decides against the current package, which may be null. If
        // it declines, the installed package stays and the check is still marked.
        if (!BundleVersions.shouldReplace(current?.packageInfo, builtIn.packageInfo, BundleSource.BUILT_IN)) {
            markBuiltInChecked(request)
            reportBuiltInCheck(request, startAt, null, true)
            return null
        }
        // The built-in asset is installed through the task queue at foreground priority, like a
        // remote download.
        val result = submitTask(
            request = BundleRequest.BuiltInRequest(
                packageInfo = builtIn.packageInfo,
                assetName = builtIn.assetName
            ),
            priority = BundleTaskPriority.FOREGROUND,
            runtimeInfo = request.sessionContext
        )
        // The check is marked only after a successful install, so a failed install is retried on
        // the next call.
        if (result is PrepareResult.Ready) {
            markBuiltInChecked(request)
        }
        reportBuiltInCheck(
            request,
            startAt,
            (result as? PrepareResult.Failed)?.error,
            true
        )
        return (result as? PrepareResult.Ready)?.installed
    }

    /**
     * Records the fallback start, then downloads the remote FULL package with fromFallback=true in
     * the runtime info.
     */
    private suspend fun startFallback(request: BundlePrepareRequest): BundleFileResult {
        reporter.trackSimple(
            runtimeInfo = request.sessionContext,
            phase = "rn_fallback_start"
        )
        return remoteFullResult(request, fallback = true)
    }

    /**
     * Downloads a remote FULL package for the request's mini and returns it as a single full file.
     * Failures pass through unchanged.
     */
    private suspend fun remoteFullResult(
        request: BundlePrepareRequest,
        fallback: Boolean
    ): BundleFileResult {
        return when (val result = submitFullPrepare(request, PackageKind.FULL)) {
            is PrepareResult.Ready -> buildReadyResult(
                ready = result.installed,
                request = request,
                fallback = fallback
            )
            is PrepareResult.Failed -> BundleFileResult.Failure(result.error)
        }
    }

    /**
     * Foreground remote request of the given packageKind for the request's mini, with the
     * request's testId and no remoteConfig.
     */
    private suspend fun submitFullPrepare(
        request: BundlePrepareRequest,
        packageKind: PackageKind
    ): PrepareResult {
        return submitTask(
            request = BundleRequest.RemoteRequest(
                miniId = request.miniId,
                packageKind = packageKind,
                miniBaseVersion = miniBaseVersion,
                testId = request.testId,
                remoteConfig = null
            ),
            priority = BundleTaskPriority.FOREGROUND,
            runtimeInfo = request.sessionContext
        )
    }

    /**
     * Every call gets a new random task id, so identical requests still become distinct tasks. The
     * call suspends until the queue completes the task.
     */
    private suspend fun submitTask(
        request: BundleRequest,
        priority: BundleTaskPriority,
        runtimeInfo: MiniRuntimeInfo
    ): PrepareResult {
        val taskResult = taskQueue.submit(
            BundleTask(
                taskId = "bundle-${UUID.randomUUID()}",
                request = request,
                priority = priority,
                sessionContext = runtimeInfo
            )
        ).await()
        return when (taskResult) {
            is BundleTaskResult.Success -> PrepareResult.Ready(
                installed = taskResult.installed,
                changed = taskResult.changed
            )
            is BundleTaskResult.Failure -> PrepareResult.Failed(taskResult.error)
            // Cancellation becomes a task_cancelled failure, so callers handle only Ready and
            // Failed.
            BundleTaskResult.Cancelled -> PrepareResult.Failed(
                RaltaVexError("task_schedule", "task_cancelled", null)
            )
        }
    }

    /**
     * Builds the single-file result. For non-test requests the package is passed to the cleaner
     * through deleteInstalled. baseVersion is null and hitBasePreload is false because there is no
     * separate base file.
     */
    private fun buildReadyResult(
        ready: InstalledPackage,
        request: BundlePrepareRequest,
        fallback: Boolean = false
    ): BundleFileResult {
        if (request.testId.isNullOrBlank()) {
            deleteInstalled(ready)
        }
        val info = BundleRuntimeInfo(
            bundleVersion = ready.packageInfo.bundleVersion,
            releaseId = ready.packageInfo.releaseId,
            packageKind = ready.packageInfo.packageKind,
            source = ready.source,
            baseVersion = null,
            hitBasePreload = false,
            fromFallback = fallback
        )
        applyRuntimeInfo(request.sessionContext, info)
        return BundleFileResult.Full(ready.file, info)
    }

    /**
     * The fallback parameter is the business package and latest is the base. The runtime info
     * describes the business package and takes baseVersion from the base's bundleVersion, or null
     * when there is no base file.
     */
    private fun buildUpdatedResult(
        fallback: InstalledPackage,
        latest: InstalledPackage?,
        request: BundlePrepareRequest
    ): BundleFileResult {
        if (request.testId.isNullOrBlank()) {
            deleteInstalled(fallback)
            latest?.let(::deleteInstalled)
        }
        val info = BundleRuntimeInfo(
            bundleVersion = fallback.packageInfo.bundleVersion,
            releaseId = fallback.packageInfo.releaseId,
            packageKind = fallback.packageInfo.packageKind,
            source = fallback.source,
            baseVersion = latest?.packageInfo?.bundleVersion,
            hitBasePreload = request.basePreloaded,
            fromFallback = false
        )
        applyRuntimeInfo(request.sessionContext, info)
        return BundleFileResult.Split(
            baseBundleFile = latest?.file,
            buzBundleFile = fallback.file,
            runtimeInfo = info
        )
    }

    /**
     * Passes the package to cleaner.markUsed. runCatching swallows any exception so that building
     * the result continues.
     */
    private fun deleteInstalled(installed: InstalledPackage) {
        runCatching {
            cleaner.markUsed(installed)
        }
    }

    /**
     * Records appVersion through updateMiniBaseVersion, which refreshBuiltInIfNeeded compares
     * against. A failure is swallowed, and the only effect is that the check repeats on the next
     * call.
     */
    private fun markBuiltInChecked(request: BundlePrepareRequest) {
        runCatching {
            store.updateMiniBaseVersion(
                miniId = request.miniId,
                version = appVersion
            )
        }
    }

    /**
     * Emits one rn_builtin_check_result event. candidate_found is the string "true" or "false",
     * and error is null on success.
     */
    private fun reportBuiltInCheck(
        request: BundlePrepareRequest,
        startAt: Long,
        error: RaltaVexError?,
        candidateFound: Boolean
    ) {
        reporter.trackEvent(
            runtimeInfo = request.sessionContext,
            phase = "rn_builtin_check_result",
            durationMs = startAt,
            error = error,
            extras = mapOf("candidate_found" to candidateFound.toString())
        )
    }

    /**
     * Derives a base request that keeps scene, forceLocal and the session object. testId is
     * cleared and basePreloaded is forced to false.
     */
    private fun toBaseRequest(
        request: BundlePrepareRequest
    ): BundlePrepareRequest {
        return BundlePrepareRequest(
            miniId = "DUMiniBase",
            scene = request.scene,
            forceLocal = request.forceLocal,
            testId = null,
            basePreloaded = false,
            sessionContext = request.sessionContext
        )
    }

    /**
     * Internal result of a task or local lookup. changed comes from the task's own flag for task
     * results, is true for a newly installed built-in base and false for an existing base.
     */
    private sealed interface PrepareResult {
        data class Ready(
            val installed: InstalledPackage,
            val changed: Boolean
        ) : PrepareResult

        data class Failed(
            val error: RaltaVexError
        ) : PrepareResult
    }

    companion object {
        /**
         * Mutates the caller's MiniRuntimeInfo in place, so the last prepared result overwrites
         * earlier values. bundleType is true only for BUZ packages, and packageType is the enum's
         * name.
         */
        private fun applyRuntimeInfo(runtimeInfo: MiniRuntimeInfo, info: BundleRuntimeInfo) {
            runtimeInfo.bundleVersion = info.bundleVersion
            runtimeInfo.releaseId = info.releaseId
            runtimeInfo.packageType = info.packageKind.name
            runtimeInfo.bundleType = info.packageKind == PackageKind.BUZ
            runtimeInfo.bundleFrom = info.source.value
            runtimeInfo.commonBundleVersion = info.baseVersion
            runtimeInfo.hitBasePreload = info.hitBasePreload
            runtimeInfo.fallbackAttempted = info.fromFallback
        }
    }
}
