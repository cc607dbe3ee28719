package com.torveria.duapp.hybrid.offline;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import app.log2.AppLogger;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.hybrid.offline.model.FileInputStreamWrapper;
import com.torveria.duapp.hybrid.offline.model.PreloadUrlInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves a page's resources from the files the offline programs saved: preloadUrlMap maps each
 * resource URL to its file, and is kept across starts in MMKV.
 */
public final class LocalResourceManager {
    private static final String PRELOAD_INFO_KEY = "hybrid_preload_url_info";
    private static volatile LocalResourceManager instance;

    public final ConcurrentHashMap<String, PreloadUrlInfo> preloadUrlMap = new ConcurrentHashMap<>();

    private LocalResourceManager() {
        try {
            String json = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString(PRELOAD_INFO_KEY, "");
            Map<String, PreloadUrlInfo> saved = GsonHelper.fromJson(json, new TypeToken<HashMap<String, PreloadUrlInfo>>() {
            }.getType(), "LocalResourceManager");
            if (saved != null) {
                preloadUrlMap.putAll(saved);
            }
        } catch (Throwable ignore) {
        }
    }

    public static LocalResourceManager getInstance() {
        if (instance == null) {
            synchronized (LocalResourceManager.class) {
                if (instance == null) {
                    instance = new LocalResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * The MMKV key under which a program's ProgramStorageModel is kept.
     */
    public static String getProgramItemKey(String programName) {
        return "hybrid_program_" + programName;
    }

    /**
     * Told when a program, or a package of the new or old layout, was replaced on disk. Nothing in
     * this process keeps program or package contents in memory (they are read from disk per
     * request), so there is nothing to drop yet; the calls are logged.
     */
    public void notifyChangeForProgram() {
        AppLogger.tag("hybridInfo").i("LocalResourceManager: program changed");
    }

    public void notifyChangeForNewVersionPackage() {
        AppLogger.tag("hybridInfo").i("LocalResourceManager: package (new version) changed");
    }

    public void notifyChangeForOldVersionPackage() {
        AppLogger.tag("hybridInfo").i("LocalResourceManager: package (old version) changed");
    }

    public void savePreloadInfo() {
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString(PRELOAD_INFO_KEY, GsonHelper.toJson(preloadUrlMap));
    }

    /**
     * The saved file for url as a response, or null when there is none (the page then loads it
     * from the network). A missing file drops its entry.
     */
    public WebResourceResponse loadResourceForPreload(WebView view, String url, String mainFrameUrl) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        PreloadUrlInfo info = preloadUrlMap.get(url);
        if (info == null || TextUtils.isEmpty(info.filePath)) {
            return null;
        }
        File file = new File(info.filePath);
        if (!file.isFile()) {
            preloadUrlMap.remove(url);
            return null;
        }
        try {
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            String mimeType = TextUtils.isEmpty(extension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            WebResourceResponse response = new WebResourceResponse(mimeType, "UTF-8", new FileInputStreamWrapper(file));
            Map<String, String> headers = new HashMap<>();
            headers.put("Access-Control-Allow-Origin", "*");
            response.setResponseHeaders(headers);
            return response;
        } catch (Exception e) {
            return null;
        }
    }
}
