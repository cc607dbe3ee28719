package com.torveria.duapp.libs.filescollect.uploader;

/**
 * The file collector's one upload client, made on first use.
 */
public final class UploadClient {

    private static volatile UploadClient instance;

    private UploadClient() {
    }

    public static UploadClient getInstance() {
        if (instance == null) {
            synchronized (UploadClient.class) {
                if (instance == null) {
                    instance = new UploadClient();
                }
            }
        }
        return instance;
    }
}
