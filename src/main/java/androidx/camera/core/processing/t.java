/*
 * Returns null for any shader provider and any pair of strings; none of the arguments are read.
 */
package androidx.camera.core.processing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class t {
    @Nullable
    public static String a(ShaderProvider shaderProvider, @NonNull String str, @NonNull String str2) {
        return null;
    }
}
