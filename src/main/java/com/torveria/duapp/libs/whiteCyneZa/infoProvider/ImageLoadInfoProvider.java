package com.torveria.duapp.libs.whiteCyneZa.infoProvider;

import androidx.annotation.NonNull;

import com.torveria.duapp.libs.whiteCyneZa.infoProvider.model.ImgLoadProgress;

import java.util.List;
import java.util.Map;

/**
 * The image loader's side of a load: its progress by url, the loads it still records, extra
 * counters for a report, and clear() to drop the records.
 */
public interface ImageLoadInfoProvider {
    void clear();

    @NonNull
    ImgLoadProgress getLoadProgress(@NonNull String url);

    @NonNull
    List<Object> getCachedObjects();

    @NonNull
    Map<String, String> getExtraInfo();
}
