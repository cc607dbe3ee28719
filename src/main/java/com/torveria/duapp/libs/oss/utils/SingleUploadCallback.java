package com.torveria.duapp.libs.oss.utils;

/**
 * Receives what an upload call resolved before it starts (for example its UploadParams).
 */
public interface SingleUploadCallback<T> {
    void callback(T params);
}
