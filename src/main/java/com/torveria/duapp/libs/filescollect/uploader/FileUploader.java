package com.torveria.duapp.libs.filescollect.uploader;

import okhttp3.MediaType;

/**
 * What the file collector's upload requests are sent as.
 */
public final class FileUploader {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private FileUploader() {
    }
}
