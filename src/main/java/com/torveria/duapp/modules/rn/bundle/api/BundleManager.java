/*
 * Declares the operations on locally stored bundles, which are identified by strings. The install,
 * update, remove and cleanup methods use Kotlin's suspend convention: they take a Continuation and
 * return Object, which is either the result or the coroutine suspension marker, so Java callers
 * must handle both. The state, presence and install checks are plain synchronous calls.
 */
package com.torveria.duapp.modules.rn.bundle.api;

import com.torveria.duapp.modules.rn.bundle.model.MiniBundleLocalState;
import com.torveria.duapp.modules.rn.bundle.model.PackageKind;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleManager {
    @Nullable
    Object cleanup(@NotNull Continuation<? super @NotNull BundleCleanupResult> continuation);

    @NotNull
    MiniBundleLocalState getLocalState(@NotNull String str);

    boolean hasBundle(@NotNull String str);

    @Nullable
    Object installBundle(@NotNull BundlePrepareRequest bundlePrepareRequest, @NotNull Continuation<? super @NotNull BundleFileResult> continuation);

    boolean isInstalled(@NotNull String str, @NotNull PackageKind packageKind);

    @Nullable
    Object removeBundles(@NotNull List<String> list, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateBundle(@NotNull BundleUpdateRequest bundleUpdateRequest, @NotNull Continuation<? super @NotNull InstallResult> continuation);
}
