/*
 * Upload lifecycle callbacks for start, progress, failure, and success with the resulting URLs.
 */
package upload;

import java.util.List;

/**
 * 上传回调
 */
public interface UploadListener {
    void onSuccess(List<String> urlList);

    void onFailed(Throwable error);

    void onProgress(float progress);

    void onStart();
}
