/*
 * Immutable holder for the URL string an upload returns, set once in the constructor.
 */
package app.apm.core;

import org.jetbrains.annotations.NotNull;

public final class UploadResult {
    public UploadResult(@NotNull String str) {
        this.uploadUrl = str;
    }

    @NotNull public final String uploadUrl;
}
