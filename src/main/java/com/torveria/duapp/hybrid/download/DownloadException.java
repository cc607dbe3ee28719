package com.torveria.duapp.hybrid.download;

/**
 * Why a download of the offline engine failed (HTTP status, I/O error, bad md5).
 */
public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
