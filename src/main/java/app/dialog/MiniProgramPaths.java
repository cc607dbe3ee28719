/*
 * A constant array holding a single path string.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;

public final class MiniProgramPaths {
    @NotNull
    public static final String[] PATHS = {
            "/mini/open"
    };
}
