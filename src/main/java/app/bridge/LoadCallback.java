/*
 * Receives a load outcome: response text and header map on success, or the exception on error.
 */
package app.bridge;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface LoadCallback {
    void onSuccess(@Nullable String text, @Nullable Map<String, String> headers);
    void onError(@Nullable Exception e);
}
