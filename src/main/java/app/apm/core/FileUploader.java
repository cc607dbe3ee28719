/*
 * Contract for uploading a file with a string argument and getting back a result holding a URL
 * string; implementations may throw the OSS client and service exceptions.
 */
package app.apm.core;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface FileUploader {
    @NotNull UploadResult upload(@NotNull File file, @NotNull String str) throws ClientException, ServiceException;
}
