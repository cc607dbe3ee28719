/*
 * Builds a report about an oversized animated image and sends it to DuBpm under the BigAniImg
 * section. The report holds the image's size, intrinsic width and height, frame count, url and the
 * caller's stack. It then logs the same map as an error, tagged with the request id.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import android.graphics.drawable.Drawable;

import com.facebook.common.logging.FLog;
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import kotlin.ExceptionsKt;

/** 上报过大的动图信息。 */
public final class BigAnimationReportTask implements Runnable {

    public final int sizeBytes;
    public final Drawable drawable;
    public final int frameCount;
    public final FrescoViewLoader.FrescoControllerListener callback;
    public final String requestId;

    public BigAnimationReportTask(
            int sizeBytes,
            Drawable drawable,
            int frameCount,
            FrescoViewLoader.FrescoControllerListener callback,
            String requestId
    ) {
        this.sizeBytes = sizeBytes;
        this.drawable = drawable;
        this.frameCount = frameCount;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        Map<String, String> map = new LinkedHashMap<>();
        // Integer division by 1048576 truncates to whole megabytes, so 5,000,000 bytes reads as
        // "4MB" and anything under 1048576 bytes reads as "0MB".
        map.put("size", (sizeBytes / 1048576) + "MB");
        map.put("width", String.valueOf(drawable.getIntrinsicWidth()));
        map.put("height", String.valueOf(drawable.getIntrinsicHeight()));
        map.put("count", String.valueOf(frameCount));
        map.put("url", callback.url);
        // A missing caller stack becomes an empty string rather than a null map value.
        String stack = Optional.ofNullable(callback.callerContext.callerStack)
                .map(ExceptionsKt::stackTraceToString).orElse("");
        map.put("callerStack", stack);
        DuBpm.Companion.report(DuBpm.Section.BigAniImg, map, null, 12);
        FLog.e("FrescoViewLoader", "动图太大啦,ID = " + requestId + ", info:" + map);
    }
}
