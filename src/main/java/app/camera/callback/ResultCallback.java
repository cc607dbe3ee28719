package app.camera.callback;

import androidx.annotation.NonNull;

/**
 * Callback with a result value.
 */
public interface ResultCallback<T> {
    /**
     * Receives an integer code together with a result that is never null.
     */
    void onResult(int code, @NonNull Object result);
}
