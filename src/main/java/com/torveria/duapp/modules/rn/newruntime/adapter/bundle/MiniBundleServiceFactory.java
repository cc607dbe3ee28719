/*
 * Builds the default mini bundle service by wiring its parts in dependency order: a bundle
 * directory and state store first, then resolver, verifier, cleanup and tracker, then the file
 * preparer, installer and executor, and finally a coroutine scheduler shared by the migrator and
 * prepare coordinator. Callers get a DefaultMiniBundleService holding the coordinator, migrator,
 * cleanup manager, tracker and the IO scope. A blank minimum base version stops creation with an
 * exception.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.bundle;

import android.app.Application;

import com.torveria.duapp.modules.rn.MiniConstants;
import com.torveria.duapp.modules.rn.base.runtime.BundleEnvironment;
import com.torveria.duapp.modules.rn.bundle.cleanup.BundleCleanupManager;
import com.torveria.duapp.modules.rn.bundle.install.BundleMd5Verifier;
import com.torveria.duapp.modules.rn.bundle.install.MiniBundleInstaller;
import com.torveria.duapp.modules.rn.bundle.migration.LegacyBundleMigrator;
import com.torveria.duapp.modules.rn.bundle.observability.BundleTracker;
import com.torveria.duapp.modules.rn.bundle.service.BundlePrepareCoordinator;
import com.torveria.duapp.modules.rn.bundle.service.DefaultMiniBundleService;
import com.torveria.duapp.modules.rn.bundle.task.BundlePackageFilePreparer;
import com.torveria.duapp.modules.rn.bundle.task.BundleTaskExecutor;
import com.torveria.duapp.modules.rn.bundle.task.BundleTaskScheduler;

import java.io.File;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import bundle2.InstalledPackageResolver;
import miniconfig.MiniRemoteConfig;
import pelnedex.DownloadClient;
import raltavex.MiniReporter2;
import rn.bundle.BundleDirectory;
import rn.bundle.BundleStateStore;
import rn.bundle.MiniBundleStateStore;

public final class MiniBundleServiceFactory {

    public static DefaultMiniBundleService create(
            Application context,
            String runtimeVersion,
            BundleStateStore stateStore,
            MiniReporter2 reporter,
            DownloadClient downloadClient,
            BundleEnvironment bundleEnvironment) {
        File filesDir = context.getFilesDir();
        // The SDK version goes to BundleDirectory as a string.
        String sdkVersion = String.valueOf(MiniConstants.getSdkVersion());
        String minBaseVersion = MiniConstants.getMinBaseVersion();
        DownloadClient client;
        // A null download client falls back to a new DefaultPelneDexClient; the chosen client
        // serves both the file preparer and the executor.
        if (downloadClient == null) {
            client = new DefaultPelneDexClient();
        } else {
            client = downloadClient;
        }
        LegacyBuiltInBundleSource builtInSource = new LegacyBuiltInBundleSource(context);
        LegacyBundleMigrationSource migrationSource = new LegacyBundleMigrationSource();
        LegacyBundleConfigClient configClient = new LegacyBundleConfigClient();
        // Passed as a function, so the remote flag is read whenever the migrator calls it rather
        // than once here.
        kotlin.jvm.functions.Function0<Boolean> migrationEnabled = MiniRemoteConfig::isLegacyBundleMigrationEnabled;
        MiniBundleUpdateNotifier notifier = MiniBundleUpdateNotifier.Companion.getInstance();
        // Checked after the legacy sources are created but before any directory or store, so a
        // blank value throws IllegalArgumentException with none of the later parts built.
        if (StringsKt.isBlank(minBaseVersion)) {
            throw new IllegalArgumentException("miniBaseVersion is blank".toString());
        }
        BundleDirectory bundleDirectory = new BundleDirectory(filesDir, sdkVersion, bundleEnvironment);
        // One state store instance is shared by the resolver, cleanup manager, executor, migrator
        // and coordinator, so they all see the same bundle state.
        MiniBundleStateStore bundleStateStore = new MiniBundleStateStore(stateStore, bundleEnvironment);
        InstalledPackageResolver packageResolver = new InstalledPackageResolver(bundleDirectory, bundleStateStore);
        // The same verifier checks MD5 for both the installer and the migrator.
        BundleMd5Verifier md5Verifier = new BundleMd5Verifier();
        BundleCleanupManager cleanupManager = new BundleCleanupManager(bundleDirectory, bundleStateStore);
        // The tracker is shared by executor, migrator and coordinator, so all their events go to
        // one reporter.
        BundleTracker tracker = new BundleTracker(reporter, null, 2);
        BundlePackageFilePreparer filePreparer = new BundlePackageFilePreparer(client, builtInSource, bundleDirectory);
        MiniBundleInstaller installer = new MiniBundleInstaller(bundleDirectory, md5Verifier);
        // The executor ties the file preparer and installer to the store, resolver, config client,
        // tracker and the notifier singleton.
        BundleTaskExecutor executor = new BundleTaskExecutor(filePreparer, installer, bundleStateStore, client, bundleDirectory,
                configClient, packageResolver, tracker, notifier);
        // One scope backs the scheduler and the returned service; CoroutineScope gives it its Job.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        BundleTaskScheduler scheduler = new BundleTaskScheduler(scope, executor, 3, 1);
        // Migrator and coordinator both submit work through the same scheduler; the coordinator
        // also receives the migrator and cleanup manager.
        LegacyBundleMigrator migrator = new LegacyBundleMigrator(migrationSource, scheduler, bundleStateStore, packageResolver,
                md5Verifier, minBaseVersion, tracker, migrationEnabled);
        // The runtimeVersion argument is used only here, by the coordinator.
        BundlePrepareCoordinator coordinator = new BundlePrepareCoordinator(builtInSource, scheduler, bundleStateStore,
                packageResolver, runtimeVersion, minBaseVersion, cleanupManager, migrator, tracker);
        return new DefaultMiniBundleService(coordinator, migrator, cleanupManager, tracker, scope);
    }
}
