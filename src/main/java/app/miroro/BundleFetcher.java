/*
 * Declares one asynchronous lookup of a bundle's remote config by name, package kind and version,
 * written in the form Java sees for a Kotlin suspend function.
 */
package app.miroro;

import com.torveria.duapp.modules.rn.bundle.model.PackageKind;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleFetcher {
    /**
     * The trailing Continuation receives the result. Under Kotlin's coroutine convention the
     * Object returned is either the BundleRemoteConfig or a marker showing the call has suspended.
     */
    @Nullable
    Object fetchConfig(@NotNull String bundleName, @NotNull PackageKind packageKind, @NotNull String version, @Nullable String extra, @NotNull Continuation<? super BundleRemoteConfig> continuation);
}
