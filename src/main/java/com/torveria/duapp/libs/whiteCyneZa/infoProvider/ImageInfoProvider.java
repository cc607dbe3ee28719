package com.torveria.duapp.libs.whiteCyneZa.infoProvider;

import androidx.annotation.NonNull;

import com.torveria.duapp.libs.whiteCyneZa.infoProvider.model.ImgLoadProgress;

import java.util.List;
import java.util.Map;

/**
 * The network side of an image's load (the image request log): its progress by url, the logged
 * requests, and extra counters for a report.
 */
public interface ImageInfoProvider {
    @NonNull
    ImgLoadProgress getImgLoadProgress(@NonNull String url);

    @NonNull
    List<Object> getImageLogList();

    void init();

    @NonNull
    Map<String, String> getExtraInfo();
}
