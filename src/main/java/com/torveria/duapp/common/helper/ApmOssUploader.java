/*
 * File uploader for the APM core that puts a local file into the "du-front" OSS bucket through the
 * shared ApmOssClient and reports the object key back.
 */
package com.torveria.duapp.common.helper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.torveria.duapp.common.helper.apm.ApmOssClient;

import java.io.File;

import app.apm.core.FileUploader;
import app.apm.core.UploadResult;

@Keep
public final class ApmOssUploader implements FileUploader {

    @NonNull
    @Override
    public final UploadResult upload(@NonNull File file, @NonNull String objectKey) throws ClientException, ServiceException {
        UploadResult uploadResult;
        PutObjectRequest request = new PutObjectRequest("du-front", objectKey, file.getPath());
        PutObjectResult putObjectResult = ApmOssClient.INSTANCE.getOssClient().putObject(request);
        // Only status 200 counts as success. Any other status yields an UploadResult with an empty
        // key instead of an exception.
        if (putObjectResult.getStatusCode() == 200) {
            uploadResult = new UploadResult(objectKey);
        } else {
            uploadResult = new UploadResult("");
        }
        return uploadResult;
    }
}
