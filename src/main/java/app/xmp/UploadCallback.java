/*
 * Upload listener contract: notified on start, on success with URLs, or on failure.
 */
package app.xmp;

import java.util.ArrayList;

public interface UploadCallback {
    void onSuccess(ArrayList urls);
    void onError(Throwable throwable);
    void onStart();
}
