/*
 * Turns a returned upload credential into an upload job. On success it builds UploadParams from
 * the file path list, the settings held in its fields and the credential's three keys, then hands
 * them to UploadDispatcher. On failure it passes the error message to the listener as a
 * RuntimeException. The constructor sets the fields once, most of them to constants, so every
 * instance takes the same branches in onSuccess. The DefaultUploadConfig it receives supplies the
 * Context, the listener and the PNG export flag used for dispatch.
 */
package com.torveria.duapp.common.utils;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.upload.UploadDispatcher;
import com.torveria.duapp.libs.upload.UploadParams;
import com.torveria.model.AliToken;

import api.model.SimpleErrorMsg;
import upload.OssPaths;
import upload.UploadItem;
import upload.UploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AliTokenUploadCallback extends ToastErrorCallback<AliToken> {

    /**
     * A raw list: onSuccess casts each element to String as a local file path, so any element that
     * is not a String throws ClassCastException.
     */
    public final List files;
    public final boolean compressFiles;
    public final int ignoreCompressFileSize;
    public final boolean useCustomBufferPath;
    public final String bufferPath;
    public final int bucketType;
    public final boolean saveExif;
    public final boolean saveAIGC;
    /**
     * Declared as ValueCallback2, but onSuccess casts it to DefaultUploadConfig, so only that type
     * can be stored here.
     */
    public final ValueCallback2 uploadConfig;
    public final UploadListener listener;

    public AliTokenUploadCallback(Context context, List files, boolean compressFiles, DefaultUploadConfig uploadConfig, UploadListener listener) {
        super(context);
        this.files = files;
        this.compressFiles = compressFiles;
        // These are fixed for every instance. Because useCustomBufferPath is false, bufferPath
        // gets the OssPaths.PATH_PREFIX prefix, and because bucketType is 2, the bucket and
        // endpoint come from constants rather than from the token.
        ignoreCompressFileSize = 200;
        useCustomBufferPath = false;
        bufferPath = "/other/";
        bucketType = 2;
        saveExif = false;
        saveAIGC = true;

        this.uploadConfig = uploadConfig;
        this.listener = listener;
    }


    @Override
    public void onFailed(SimpleErrorMsg error) {
        // With a null listener the failure is dropped silently.
        if (listener != null) {
            listener.onFailed(new RuntimeException(error.msg));
        }
    }


    @Override
    public void onSuccess(AliToken token) {
        UploadParams uploadParams = new UploadParams();
        List<UploadItem> itemList = new ArrayList<>();
        for (Object object : files) {
            itemList.add(new UploadItem((String) object, compressFiles));
        }
        uploadParams.setIgnoreCompressFileSize(ignoreCompressFileSize);
        uploadParams.setFiles(itemList);
        uploadParams.setToken(new UploadParams.UploadToken(token.AccessKeyId, token.AccessKeySecret, token.SecurityToken));
        if (useCustomBufferPath) {
            uploadParams.setBufferPath(bufferPath);
        } else {
            String buffer_path = OssPaths.PATH_PREFIX + bufferPath;
            uploadParams.setBufferPath(buffer_path);
        }
        if (token.cdnHost != null) {
            // Makes sure the CDN host ends with a separator: a host ending in "img" gets "img/",
            // while one already ending in "/" is kept as it is.
            uploadParams.setCdnUrl(token.cdnHost.endsWith(File.separator) ? token.cdnHost : token.cdnHost + File.separator);
        }
        if (bucketType == 3) {
            uploadParams.setBucket(token.bucketName);
            uploadParams.setEndpoint(token.endpoint);
        } else {
            uploadParams.setBucket("dewu-image");
            uploadParams.setEndpoint("https://oss-cn-shanghai.aliyuncs.com");
        }
        uploadParams.setSaveExif(saveExif);
        uploadParams.setSaveAIGC(saveAIGC);

        DefaultUploadConfig config = (DefaultUploadConfig) uploadConfig;
        uploadParams.setExport2JPGvPNG(config.exportPngAsJpg);
        // Results go to config.listener, not this.listener; startUpload passes the same listener
        // to both. Each file's remote name comes from makeUploadFileName applied to its local
        // path.
        UploadDispatcher.upload(config.context, uploadParams, config.listener,
                file -> com.torveria.duapp.libs.oss.utils.UploadUtilsV2.makeUploadFileName(file.getPath()), false);
    }
}
