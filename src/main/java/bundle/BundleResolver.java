/*
 * Defines two lookups: find a built-in bundle by package name and kind (nullable result), and map
 * a package directory and name to a non-null File.
 */
package bundle;

import com.torveria.duapp.modules.rn.bundle.model.PackageKind;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleResolver {

    @Nullable
    BuiltInBundle findBundle(@NotNull String pkgName, @NotNull PackageKind pkgKind);

    @NotNull
    File resolveFile(@NotNull File pkgDir, @NotNull String pkgName);

}
