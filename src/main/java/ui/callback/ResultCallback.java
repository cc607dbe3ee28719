/*
 * Callback reporting either a failure, with a code and an optional message, or a status code.
 */
package ui.callback;

import org.jetbrains.annotations.Nullable;

public interface ResultCallback {
    void onFailure(int code, @Nullable String message);
    void onStatus(int stateCode);
}
