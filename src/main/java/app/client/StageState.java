/*
 * Mutable holder for an error message, which may be null.
 */
package app.client;

import org.jetbrains.annotations.Nullable;

public final class StageState {

    @Nullable
    public String errorMessage;
}
