package com.torveria.duapp.hybrid.upload;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.torveria.duapp.common.helper.apm.ApmOssClient;

import java.io.File;

import logging.Logger2;

/**
 * Uploads an offline program zip that failed its md5 check to the front-end bucket ("du-front"),
 * under the key its UploadModel names, so it can be inspected. The upload blocks: call it off the
 * main thread.
 */
public class UploadZipFileManager {
    private UploadModel uploadInfo;

    public void setUploadInfo(UploadModel uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    public void uploadErrorFile() {
        UploadModel info = uploadInfo;
        if (info == null || info.file == null || info.dir == null || !new File(info.file).isFile()) {
            return;
        }
        try {
            ApmOssClient.INSTANCE.getOssClient().putObject(new PutObjectRequest("du-front", info.dir, info.file));
        } catch (Throwable t) {
            Logger2.tag("hybridInfo").log("upload error file failed: %s", t.getMessage());
        }
    }
}
