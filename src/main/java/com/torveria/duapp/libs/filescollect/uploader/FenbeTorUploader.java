package com.torveria.duapp.libs.filescollect.uploader;

import java.util.concurrent.ExecutorService;

/**
 * Runs the file collection commands that the config center sends, one after another on its
 * executor (set by the first caller that needs it).
 */
public final class FenbeTorUploader {

    private static volatile FenbeTorUploader instance;

    public volatile ExecutorService executor;

    private FenbeTorUploader() {
    }

    public static FenbeTorUploader getInstance() {
        if (instance == null) {
            synchronized (FenbeTorUploader.class) {
                if (instance == null) {
                    instance = new FenbeTorUploader();
                }
            }
        }
        return instance;
    }
}
