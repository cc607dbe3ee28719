/*
 * Wraps another uploader so that any Exception it throws is reported under the apmFileUploader tag
 * and turned into a result with an empty URL instead of reaching the caller; a successful result
 * is passed through unchanged.
 */
package app.apm.core;

import androidx.annotation.NonNull;

import com.torveria.duapp.common.helper.ApmOssUploader;

import java.io.File;

import app.apm.ApmErrors;

public final class SafeFileUploader implements FileUploader {
    public final FileUploader uploader;

    public SafeFileUploader(ApmOssUploader apmOssUploader) {
        this.uploader = apmOssUploader;
    }

    @Override @NonNull public final UploadResult upload(@NonNull File file, @NonNull String str) {
        try {
            return uploader.upload(file, str);
        } catch (Exception e) {
            ApmErrors.reportWithTag("apmFileUploader", "异步文件上传出现非预期异常", e);
        }
        return new UploadResult("");
    }
}
