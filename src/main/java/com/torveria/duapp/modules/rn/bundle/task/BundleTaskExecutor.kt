/*
 * Runs one bundle task from start to end. It works out which package the request needs, gets its
 * files, unpacks and checks them, installs them, and commits the new package state. execute wraps
 * executeCore, which turns the request into a PrepareOutcome through resolveTask or resolveRemote;
 * when files are needed it then calls install, installStages and commit in that order. The onState
 * callback is asked before each phase, and a false answer stops the task with Idle rather than an
 * error. Every exit deletes the task's staging directory, and each stage reports its duration and
 * error to the tracker when the task has a session context.
 */
package com.torveria.duapp.modules.rn.bundle.task

import com.torveria.duapp.modules.rn.base.observability.MiniTrackResult
import com.torveria.duapp.modules.rn.bundle.api.BundleUpdatedEvent
import com.torveria.duapp.modules.rn.bundle.install.BundleInstallException
import com.torveria.duapp.modules.rn.bundle.install.BundleInstallOutcome
import com.torveria.duapp.modules.rn.bundle.install.Failure as InstallFailure
import com.torveria.duapp.modules.rn.bundle.install.InstallRequest
import com.torveria.duapp.modules.rn.bundle.install.InstallSource
import com.torveria.duapp.modules.rn.bundle.install.MiniBundleInstaller
import com.torveria.duapp.modules.rn.bundle.install.Success as InstallSuccess
import com.torveria.duapp.modules.rn.bundle.model.BundlePackageInfo
import com.torveria.duapp.modules.rn.bundle.model.BundleSource
import com.torveria.duapp.modules.rn.bundle.model.InstalledPackage
import com.torveria.duapp.modules.rn.bundle.observability.BundleTracker
import com.torveria.duapp.modules.rn.bundle.observability.dispatch
import com.torveria.duapp.modules.rn.bundle.observability.trackTask
import com.torveria.duapp.modules.rn.bundle.observability.trackWithDuration
import com.torveria.duapp.modules.rn.newruntime.adapter.bundle.LegacyBundleConfigClient
import com.torveria.duapp.modules.rn.newruntime.adapter.bundle.MiniBundleUpdateNotifier
import pelnedex.DownloadClient
import raltavex.RaltaVexError
import rn.bundle.BundleDirectory
import rn.bundle.MiniBundleStateStore
import bundle2.InstalledPackageResolver
import app.bundle.BundleVersions
import app.file.FileUtils
import app.state.GlobalHolder
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Collaborators are injected. updateListener may be null, and then no update event is sent after a
 * commit.
 */
internal class BundleTaskExecutor(
    private val filePreparer: BundlePackageFilePreparer,
    private val installer: MiniBundleInstaller,
    private val packageStore: MiniBundleStateStore,
    private val downloadClient: DownloadClient,
    private val layout: BundleDirectory,
    private val configClient: LegacyBundleConfigClient,
    private val installedStore: InstalledPackageResolver,
    private val tracker: BundleTracker,
    private val updateListener: MiniBundleUpdateNotifier?,
) : BundleTaskExecutor2 {
    /**
     * Time source for the unzip, checksum and install durations in installStages. Download, config
     * and release-check timings read tracker.clock() instead, so replacing this does not change
     * those.
     */
    internal var clock: () -> Long = System::currentTimeMillis

    /**
     * Maps every outcome of executeCore to an InstallResult. Cancellation becomes Idle, and a
     * file-prepare failure keeps its own error. Any other throwable is logged and becomes
     * bundle_task/unknown_exception, unless isCancelled reports true, in which case it is Idle
     * too.
     */
    override suspend fun execute(
        task: BundleTask,
        onState: (BundleTaskExecutionState) -> Boolean,
        isCancelled: () -> Boolean,
    ): InstallResult {
        val result: InstallResult = try {
            executeCore(task, onState, isCancelled)
        } catch (_: CancellationException) {
            InstallResult.Idle
        } catch (error: BundleFilePrepareException) {
            InstallResult.Failure(error.error)
        } catch (error: Throwable) {
            GlobalHolder.sharedInstance?.error("MiroRoExecutor", "execute unexpected failure ${task.describe()}", error)
            // A failure raised while the task was being cancelled is reported as Idle, not as a
            // failure.
            if (isCancelled()) {
                InstallResult.Idle
            } else {
                InstallResult.Failure(
                    RaltaVexError(
                        errorStage = "bundle_task",
                        errorCode = "unknown_exception",
                    ),
                )
            }
        } finally {
            // Runs on every path, including rethrown cancellation, so no staging files for this
            // taskId outlive the task.
            FileUtils.deleteDirectory(layout.stagingFileFor(task.taskId), true)
        }
        // Only remote requests emit the overall failure event; built-in and legacy failures are
        // returned without it. Idle results are never tracked here.
        if (task.request is BundleRequest.RemoteRequest && result is InstallResult.Failure) {
            tracker.trackTask(task, "rn_bundle_failure", error = result.error)
        }
        return result
    }

    private suspend fun executeCore(
        task: BundleTask,
        onState: (BundleTaskExecutionState) -> Boolean,
        isCancelled: () -> Boolean,
    ): InstallResult {
        // Remote requests ask for PREPARING before the config lookup, so a refusal avoids any
        // network query. Other requests reach onState only in install, and not at all when the
        // package is already Ready.
        if (task.request is BundleRequest.RemoteRequest &&
            !onState(BundleTaskExecutionState.PREPARING)
        ) {
            return InstallResult.Idle
        }
        // Ready returns the existing package with changed set to false. Only Prepare continues to
        // install.
        val prepare = when (val outcome = resolveTask(task, onState)) {
            is PrepareOutcome.Ready -> return InstallResult.Success(outcome.installed, false)
            is PrepareOutcome.Failure -> return InstallResult.Failure(outcome.error)
            PrepareOutcome.Skip -> return InstallResult.Idle
            is PrepareOutcome.Prepare -> outcome
        }
        return install(task, prepare, onState, isCancelled)
    }

    private suspend fun install(
        task: BundleTask,
        prepare: PrepareOutcome.Prepare,
        onState: (BundleTaskExecutionState) -> Boolean,
        isCancelled: () -> Boolean,
    ): InstallResult {
        // Only a remote file source reports DOWNLOADING; asset and legacy copies report PREPARING.
        val preparingState = if (prepare.fileSource is BundleSource2.RemoteBundleSource) {
            BundleTaskExecutionState.DOWNLOADING
        } else {
            BundleTaskExecutionState.PREPARING
        }
        if (!onState(preparingState)) return InstallResult.Idle
        // Read before prepare, so the download result and rn_bundle_success both measure from the
        // start of the fetch.
        val downloadStartTime = tracker.clock()
        val source = try {
            // On failure the error is logged, tracked for remote sources, and rethrown. execute
            // then turns it into InstallResult.Failure with the same error.
            filePreparer.prepare(task.taskId, prepare.packageInfo.miniId, prepare.fileSource)
        } catch (error: BundleFilePrepareException) {
            GlobalHolder.sharedInstance?.warn(
                "MiroRoExecutor",
                "download or copy failure ${task.describe()}, stage=${error.error.errorStage}, code=${error.error.errorCode}",
            )
            if (prepare.fileSource is BundleSource2.RemoteBundleSource) {
                trackStage(
                    task = task,
                    event = "rn_bundle_download_result",
                    startTime = downloadStartTime,
                    error = error.error,
                )
            }
            throw error
        }
        if (prepare.fileSource is BundleSource2.RemoteBundleSource) {
            trackStage(
                task = task,
                event = "rn_bundle_download_result",
                startTime = downloadStartTime,
            )
            // Emitted after a successful download only. A later unzip, checksum or install failure
            // still adds rn_bundle_failure in execute, so one task can report both.
            tracker.trackTask(task, "rn_bundle_success", startTime = downloadStartTime)
        }
        // Checked after the download, so a task cancelled during it does not go on to unpack.
        if (isCancelled()) return InstallResult.Idle

        // Remote requests with a test id are returned directly without committing the package state.
        val persistent = !(task.request as? BundleRequest.RemoteRequest)?.testId.isNullOrBlank()
        if (isCancelled()) return InstallResult.Idle
        // persistent is passed as temporary and is true only for a remote request with a non-blank
        // testId. For example, testId "t1" gives true and skips commit, while null or " " gives
        // false and commits.
        val request = InstallRequest(taskId = task.taskId, packageInfo = prepare.packageInfo, temporary = persistent)
        // Same path that the finally block in execute deletes. It is also removed here on failure,
        // so the directory is gone before the result is built.
        val stagingDir = installer.layout.stagingFileFor(task.taskId)
        // Each catch below deletes the staging directory. Cancellation is rethrown for execute to
        // map to Idle, and a BundleInstallException keeps its stage and code. Any other throwable
        // becomes install/unknown_exception with the original as its cause.
        val installed: BundleInstallOutcome = try {
            installStages(task, prepare, source, stagingDir, request, onState)
        } catch (error: CancellationException) {
            FileUtils.deleteDirectory(stagingDir, true)
            throw error
        } catch (error: BundleInstallException) {
            FileUtils.deleteDirectory(stagingDir, true)
            InstallFailure(
                RaltaVexError(
                    errorStage = error.stage,
                    errorCode = error.code,
                ),
                error.cause,
            )
        } catch (error: Throwable) {
            FileUtils.deleteDirectory(stagingDir, true)
            InstallFailure(
                RaltaVexError(
                    "install",
                    "unknown_exception",
                ),
                error,
            )
        }
        // A successful install either returns at once without touching the state store, when
        // persistent is true, or goes through commit, which may still fail or return Idle.
        return when (installed) {
            is InstallFailure -> InstallResult.Failure(installed.error)
            is InstallSuccess -> {
                if (persistent) {
                    // On this path changed is always true, whatever newlyPublished says.
                    InstallResult.Success(
                        installed = InstalledPackage(
                            file = File(installed.bundleDirectory, "index.jsbundle"),
                            packageInfo = prepare.packageInfo,
                            source = prepare.bundleSource,
                        ),
                        changed = true,
                    )
                } else {
                    commit(prepare, installed, onState)
                }
            }
        }
    }

    /**
     * Runs unpack, checksum and install in that order, timing each with clock and reporting it
     * through trackResult. Every failure is rethrown as a BundleInstallException with a stage and
     * code. The exceptions are cancellation and non-archive unpack errors, which pass through
     * unchanged for install to wrap.
     */
    private fun installStages(
        task: BundleTask,
        prepare: PrepareOutcome.Prepare,
        source: InstallSource,
        stagingDir: File,
        request: InstallRequest,
        onState: (BundleTaskExecutionState) -> Boolean,
    ): BundleInstallOutcome {
        val unzipStartTime = clock()
        val sourceDir = try {
            installer.prepareSource(stagingDir, source)
                .also {
                    // Only archive sources report an unzip event; other sources are prepared
                    // without one.
                    if (source is InstallSource.ArchiveFile) {
                        trackResult(
                            task = task,
                            event = "rn_bundle_unzip_result",
                            durationMs = clock() - unzipStartTime,
                            error = null,
                        )
                    }
                }
        } catch (error: CancellationException) {
            throw error
        } catch (error: BundleInstallException) {
            if (source is InstallSource.ArchiveFile) {
                trackResult(
                    task = task,
                    event = "rn_bundle_unzip_result",
                    durationMs = clock() - unzipStartTime,
                    error = RaltaVexError(
                        errorStage = error.stage,
                        errorCode = error.code,
                    ),
                )
            }
            throw error
        } catch (error: Throwable) {
            // For an archive, an unexpected error becomes unzip/unknown_exception. For other
            // sources the raw throwable escapes, and install reports it as
            // install/unknown_exception.
            if (source is InstallSource.ArchiveFile) {
                val installError = BundleInstallException(
                    "unzip",
                    "unknown_exception",
                    error,
                )
                trackResult(
                    task = task,
                    event = "rn_bundle_unzip_result",
                    durationMs = clock() - unzipStartTime,
                    error = RaltaVexError(
                        errorStage = installError.stage,
                        errorCode = installError.code,
                    ),
                )
                throw installError
            }
            throw error
        }
        // The checksum covers only index.jsbundle inside the prepared directory, compared with
        // packageInfo.md5.
        val hasBundle = File(sourceDir, "index.jsbundle")
        val md5StartTime = clock()
        try {
            val verified = installer.md5Verifier.verifyMd5(hasBundle, prepare.packageInfo.md5)
            if (!verified) {
                // Thrown inside the try, so the BundleInstallException branch below tracks it as
                // checksum/md5_mismatch before rethrowing it.
                throw BundleInstallException(
                    stage = "checksum",
                    code = "md5_mismatch",
                )
            }
            trackResult(
                task = task,
                event = "rn_bundle_md5_check_result",
                durationMs = clock() - md5StartTime,
                error = null,
            )
        } catch (error: CancellationException) {
            throw error
        } catch (error: BundleInstallException) {
            trackResult(
                task = task,
                event = "rn_bundle_md5_check_result",
                durationMs = clock() - md5StartTime,
                error = RaltaVexError(
                    errorStage = error.stage,
                    errorCode = error.code,
                ),
            )
            throw error
        } catch (error: Throwable) {
            val installError = BundleInstallException(
                "checksum",
                "unknown_exception",
                error,
            )
            trackResult(
                task = task,
                event = "rn_bundle_md5_check_result",
                durationMs = clock() - md5StartTime,
                error = RaltaVexError(
                    errorStage = installError.stage,
                    errorCode = installError.code,
                ),
            )
            throw installError
        }

        // A refusal at INSTALLING is signalled by throwing, since this function returns an
        // outcome. install deletes the staging directory and rethrows, and execute maps it to
        // Idle.
        if (!onState(BundleTaskExecutionState.INSTALLING)) {
            throw CancellationException("task cancelled")
        }
        val installStartTime = clock()
        return try {
            // Tracked with no error whenever installer.install returns without throwing; its value
            // is passed on unchanged.
            installer.install(request, sourceDir)
                .also {
                    trackResult(
                        task = task,
                        event = "rn_bundle_install_result",
                        durationMs = clock() - installStartTime,
                        error = null,
                    )
                }
        } catch (error: CancellationException) {
            throw error
        } catch (error: BundleInstallException) {
            trackResult(
                task = task,
                event = "rn_bundle_install_result",
                durationMs = clock() - installStartTime,
                error = RaltaVexError(
                    errorStage = error.stage,
                    errorCode = error.code,
                ),
            )
            throw error
        } catch (error: Throwable) {
            val installError = BundleInstallException(
                "install",
                "unknown_exception",
                error,
            )
            trackResult(
                task = task,
                event = "rn_bundle_install_result",
                durationMs = clock() - installStartTime,
                error = RaltaVexError(
                    errorStage = installError.stage,
                    errorCode = installError.code,
                ),
            )
            throw installError
        }
    }

    /**
     * Writes the new package info to packageStore. For newly published network packages it then
     * tells updateListener when the version or md5 differs from what was stored. If the store
     * write fails, a newly published directory is removed and commit/state_write_failed is
     * returned.
     */
    private fun commit(
        prepare: PrepareOutcome.Prepare,
        installed: InstallSuccess,
        onState: (BundleTaskExecutionState) -> Boolean,
    ): InstallResult {
        if (!onState(BundleTaskExecutionState.COMMITTING)) return InstallResult.Idle

        // The value returned by updatePackage is used as the previously stored info; null is
        // treated as no earlier package.
        val before = try {
            packageStore.updatePackage(prepare.packageInfo)
        } catch (error: Throwable) {
            GlobalHolder.sharedInstance?.error(
                "MiroRoExecutor",
                "commit failure miniId=${prepare.packageInfo.miniId}, packageKind=${prepare.packageInfo.packageKind}, version=${prepare.packageInfo.bundleVersion}",
                error,
            )
            // When newlyPublished is false the directory is left in place.
            if (installed.newlyPublished) {
                FileUtils.deleteDirectory(installed.bundleDirectory, true)
            }
            return InstallResult.Failure(RaltaVexError("commit", "state_write_failed"))
        }

        val listener = updateListener
        // Events fire only for network installs that produced a new directory; built-in and legacy
        // installs never notify.
        if (listener != null && installed.newlyPublished && prepare.bundleSource == BundleSource.NETWORK) {
            val info = prepare.packageInfo
            // Example: stored version "2.0" with md5 a and new version "2.0" with md5 b count as
            // changed. An identical version and md5 do not, and neither does a case with no
            // listener.
            val changed = before == null || before.bundleVersion != info.bundleVersion || before.md5 != info.md5
            if (changed) {
                // A listener error is logged and swallowed, so the commit still succeeds.
                try {
                    listener.onEvent(
                        BundleUpdatedEvent(
                            miniId = info.miniId,
                            packageKind = info.packageKind,
                            newVersion = info.bundleVersion,
                            previousVersion = before?.bundleVersion,
                            releaseId = info.releaseId,
                            miniBaseVersion = info.miniBaseVersion,
                        ),
                    )
                } catch (error: Throwable) {
                    GlobalHolder.sharedInstance?.error("MiroRoExecutor", "notify bundle updated failure miniId=${info.miniId}", error)
                }
            }
        }
        // changed mirrors newlyPublished, so a commit that did not publish a new directory reports
        // false.
        return InstallResult.Success(
            installed = InstalledPackage(
                file = File(installed.bundleDirectory, "index.jsbundle"),
                packageInfo = prepare.packageInfo,
                source = prepare.bundleSource,
            ),
            changed = installed.newlyPublished,
        )
    }

    /**
     * Chooses, per request type, whether a package is already usable (Ready) or must be prepared
     * from a source. Remote requests go to resolveRemote. Built-in requests reuse an installed
     * package unless BundleVersions.shouldReplace says the bundled one replaces it. Legacy
     * requests are always prepared.
     */
    private suspend fun resolveTask(
        task: BundleTask,
        onState: (BundleTaskExecutionState) -> Boolean,
    ): PrepareOutcome {
        when (val request = task.request) {
            is BundleRequest.RemoteRequest -> return resolveRemote(task, request, onState)
            is BundleRequest.BuiltInRequest -> {
                val info = request.packageInfo
                val existing = installedStore.findInstalled(
                    miniId = info.miniId,
                    packageKind = info.packageKind,
                    miniBaseVersion = info.miniBaseVersion,
                )
                // With no installed package, or when shouldReplace returns true for BUILT_IN, the
                // asset is installed.
                if (existing != null && !BundleVersions.shouldReplace(
                        local = existing.packageInfo,
                        remote = info,
                        source = BundleSource.BUILT_IN,
                    )
                ) {
                    return PrepareOutcome.Ready(existing)
                }
                return PrepareOutcome.Prepare(
                    packageInfo = info,
                    fileSource = BundleSource2.AssetBundleSource(request.assetName),
                    bundleSource = BundleSource.BUILT_IN,
                )
            }

            is BundleRequest.LegacyRequest -> {
                return PrepareOutcome.Prepare(
                    packageInfo = request.packageInfo,
                    fileSource = BundleSource2.LegacyBundleSource(request.bundleDirectory),
                    bundleSource = BundleSource.LEGACY_MIGRATION,
                )
            }
        }
    }

    /**
     * Gets the remote config, from the request or by querying configClient, checks it against the
     * request, and decides whether a download is needed. Failures come back as
     * PrepareOutcome.Failure rather than exceptions; cancellation is the exception and is
     * rethrown.
     */
    private suspend fun resolveRemote(
        task: BundleTask,
        request: BundleRequest.RemoteRequest,
        onState: (BundleTaskExecutionState) -> Boolean,
    ): PrepareOutcome {
        val configStartTime = tracker.clock()
        // A config already on the request skips both the query and its fetch event.
        val remoteConfig = request.remoteConfig ?: run {
            try {
                configClient.query(
                    appKey = request.miniId,
                    packageKind = request.packageKind,
                    minBaseVersion = request.miniBaseVersion,
                    currentVersion = request.testId,
                )
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                GlobalHolder.sharedInstance?.error("MiroRoExecutor", "config query failure ${task.describe()}", error)
                val queryError = RaltaVexError(
                    errorStage = "bundle_config",
                    errorCode = "request_failed",
                )
                trackStage(
                    task = task,
                    event = "rn_bundle_config_fetch_result",
                    startTime = configStartTime,
                    error = queryError,
                )
                return PrepareOutcome.Failure(queryError)
            }
        }
        // The query may return null; that case is tracked and failed as config_missing.
        if (remoteConfig == null) {
            val missingError = RaltaVexError(
                errorStage = "bundle_config",
                errorCode = "config_missing",
            )
            trackStage(
                task = task,
                event = "rn_bundle_config_fetch_result",
                startTime = configStartTime,
                error = missingError,
            )
            return PrepareOutcome.Failure(missingError)
        }
        // The successful fetch event is sent only when the config was actually queried.
        if (request.remoteConfig == null) {
            trackStage(
                task = task,
                event = "rn_bundle_config_fetch_result",
                startTime = configStartTime,
            )
        }
        val info = remoteConfig.packageInfo
        // A config for a different miniId, packageKind or miniBaseVersion is rejected as
        // config_mismatch before any state callback.
        if (info.miniId != request.miniId ||
            info.packageKind != request.packageKind ||
            info.miniBaseVersion != request.miniBaseVersion
        ) {
            return PrepareOutcome.Failure(
                RaltaVexError("bundle_config", "config_mismatch"),
            )
        }
        // Second PREPARING check for remote requests; a refusal here ends as Idle through Skip.
        if (!onState(BundleTaskExecutionState.PREPARING)) return PrepareOutcome.Skip
        // With a non-blank testId the installed-package check is skipped, so a test package is
        // always downloaded.
        if (request.testId.isNullOrBlank()) {
            val existing = installedStore.findInstalled(
                miniId = request.miniId,
                packageKind = request.packageKind,
                miniBaseVersion = request.miniBaseVersion,
            )
            val releaseCheckStartTime = tracker.clock()
            // Absent release ids are reported as empty strings, so the event always carries both
            // keys.
            val localReleaseId = existing?.packageInfo?.releaseId?.toString().orEmpty()
            val remoteReleaseId = info.releaseId?.toString().orEmpty()
            // The start time is read just before this call, so the duration is near zero; the
            // event mainly carries the two ids.
            trackStage(
                task = task,
                event = "rn_release_id_check_result",
                startTime = releaseCheckStartTime,
                extra = mapOf(
                    "local_releaseId" to localReleaseId,
                    "remote_releaseId" to remoteReleaseId,
                ),
            )
            // Same rule as for built-in requests, evaluated with BundleSource.NETWORK.
            if (existing != null && !BundleVersions.shouldReplace(
                    local = existing.packageInfo,
                    remote = info,
                    source = BundleSource.NETWORK,
                )
            ) {
                return PrepareOutcome.Ready(existing)
            }
        }
        return PrepareOutcome.Prepare(
            packageInfo = info,
            fileSource = BundleSource2.RemoteBundleSource(remoteConfig.downloadUrl),
            bundleSource = BundleSource.NETWORK,
        )
    }

    /**
     * Result of resolving a request. Skip ends the task as Idle, Failure and Ready end it
     * directly, and only Prepare carries what install needs.
     */
    private sealed interface PrepareOutcome {
        object Skip : PrepareOutcome
        data class Failure(val error: RaltaVexError) : PrepareOutcome
        data class Ready(val installed: InstalledPackage) : PrepareOutcome
        data class Prepare(
            val packageInfo: BundlePackageInfo,
            val fileSource: BundleSource2,
            val bundleSource: BundleSource,
        ) : PrepareOutcome
    }

    /**
     * Used only in log messages to identify the task.
     */
    private fun BundleTask.describe(): String {
        return "taskId=$taskId, miniId=${request.miniId}, packageKind=${request.packageKind}"
    }

    /**
     * Sends one result event with an explicit duration: SUCCESS when error is null, FAIL
     * otherwise. Tasks without a sessionContext are not tracked.
     */
    private fun trackResult(
        task: BundleTask,
        event: String,
        durationMs: Long,
        error: RaltaVexError?,
    ) {
        val session = task.sessionContext ?: return
        tracker.dispatch(
            result = if (error == null) MiniTrackResult.SUCCESS else MiniTrackResult.FAIL,
            sessionContext = session,
            errorInfo = error,
            duration = durationMs,
            eventName = event,
            extraInfo = BundleTracker.taskParams(task),
        )
    }

    /**
     * Like trackResult, but trackWithDuration works out the duration from startTime, and
     * persistent is set to true. extra is merged with the task params, and on a key clash the task
     * params win. Skipped when the task has no sessionContext.
     */
    private fun trackStage(
        task: BundleTask,
        event: String,
        startTime: Long,
        error: RaltaVexError? = null,
        extra: Map<String, Any?> = emptyMap(),
    ) {
        val session = task.sessionContext ?: return
        tracker.trackWithDuration(
            sessionContext = session,
            stage = event,
            startTime = startTime,
            errorInfo = error,
            extraInfo = extra + BundleTracker.taskParams(task),
            persistent = true,
        )
    }
}
