/*
 * Starts a file download for a page request when the context is an Activity and a non-empty url
 * string is given; otherwise the call does nothing and returns the payload.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.modules.web.util.DownloadUtil;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * H5传入下载路径
 */
public final class DownloadFileHandler implements JockeyRequestHandler {

    @Nullable
    @Override
    public Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> data) {
        String downloadUrl = null;
        Object url = null;
        if (data != null) {
            url = data.get("url");
        }
        if (url instanceof String) {
            downloadUrl = (String)url;
        }
        // A non-null url implies that data was non-null, so the data.get calls below cannot hit a
        // null map.
        if (context instanceof Activity && downloadUrl != null && downloadUrl.length() != 0) {
            Activity activity = (Activity)context;
            Object name = data.get("filename");
            String fileName = null;
            if (name instanceof String) {
                fileName = (String) name;
            } else {
                fileName = "";
            }
            Object mime = data.get("mimeType");
            String mimeType = null;
            if (mime instanceof String) {
                mimeType = (String) mime;
            }
            // A mimeType that is absent or not a string falls back to the generic binary type.
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
            DownloadUtil.download(activity, downloadUrl, fileName, mimeType);
        }
        return data;
    }
}
