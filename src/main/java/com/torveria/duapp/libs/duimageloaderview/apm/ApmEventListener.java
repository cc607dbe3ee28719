/*
 * Callback contract for tracking image loads at two levels. The first level is the whole load,
 * keyed by an optional id and a CallerContextEntity: start, then success, error or cancel. The
 * second is the pipeline request and each named producer step inside it, keyed by ProducerContext,
 * with an optional string map and a time value. Memory and lifecycle hooks (flush, reset,
 * trimMemory) sit alongside these. getEvents exposes collected entries, and startTrace hands back
 * a progress object for one request id.
 */
package com.torveria.duapp.libs.duimageloaderview.apm;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.CallerContextEntity;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApmEventListener {
    @NotNull
    List<Object> getEvents();

    void onFlush();

    void onIntermediate(@NotNull ProducerContext producerContext, @NotNull String producerName, long time);

    void onLoadCancel(@Nullable String id, @NotNull CallerContextEntity callerContext);

    void onLoadError(@Nullable String id, @NotNull CallerContextEntity callerContext, @Nullable Throwable throwable);

    void onLoadStart(@Nullable String id, @NotNull CallerContextEntity callerContext);

    void onLoadSuccess(@Nullable String id, @NotNull CallerContextEntity callerContext);

    void onProducerCancel(@NotNull ProducerContext producerContext, @NotNull String producerName);

    void onProducerEvent(@NotNull ProducerContext producerContext, @NotNull String producerName, @NotNull String eventName, long time);

    void onProducerFinish(@NotNull ProducerContext producerContext, @NotNull String producerName, @Nullable Map<String, String> map, long time);

    void onProducerResult(@NotNull ProducerContext producerContext, @NotNull String producerName, @Nullable Map<String, String> map, long time);

    void onProducerStart(@NotNull ProducerContext producerContext, @NotNull String producerName, @Nullable Map<String, String> map, long time);

    void onRequestCancellation(@NotNull ProducerContext producerContext);

    void onRequestStart(@NotNull ProducerContext producerContext);

    void onRequestSubmit(@NotNull ProducerContext producerContext);

    void onRequestSuccess(@NotNull ProducerContext producerContext);

    void onReset();

    void onTrimMemory();

    /**
     * The annotation requires a non-null progress object for every request id.
     */
    @NotNull
    ImgLoadProgress2 startTrace(@NotNull String requestId);

    /**
     * Holds a static body for onProducerEvent with no statements. NoOpApmListener forwards its
     * onProducerEvent here.
     */
    final class Defaults {
        public static void onProducerEvent(@NotNull ApmEventListener apmEventListener, @NotNull ProducerContext producerContext, @NotNull String producerName, @NotNull String eventName, long time) {
        }
    }
}
