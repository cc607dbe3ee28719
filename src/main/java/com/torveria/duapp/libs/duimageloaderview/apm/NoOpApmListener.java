/*
 * ApmEventListener whose callbacks all return without doing anything. The class keeps no fields,
 * so there is no state to flush, reset or trim. Its only results are two fresh objects, made on
 * every call: an ImgLoadProgress2 from startTrace and an empty list from getEvents.
 * onProducerEvent forwards to ApmEventListener.Defaults, whose body is also empty.
 */
package com.torveria.duapp.libs.duimageloaderview.apm;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.CallerContextEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpApmListener implements ApmEventListener {
    /**
     * Nothing is buffered here, so flush, reset and trimMemory have no work.
     */
    @Override
    public final void onFlush() {
    }

    @Override
    public final void onLoadCancel(@Nullable String id, @NotNull CallerContextEntity callerContext) {
    }

    @Override
    public final void onLoadError(@Nullable String id, @NotNull CallerContextEntity callerContext, @Nullable Throwable throwable) {
    }

    @Override
    public final void onLoadStart(@Nullable String id, @NotNull CallerContextEntity callerContext) {
    }

    @Override
    public final void onLoadSuccess(@Nullable String id, @NotNull CallerContextEntity callerContext) {
    }

    @Override
    public final void onProducerCancel(@NotNull ProducerContext producerContext, @NotNull String producerName) {
    }

    @Override
    public final void onProducerFinish(@NotNull ProducerContext producerContext, @NotNull String producerName, @Nullable Map<String, String> map, long time) {
    }

    @Override
    public final void onProducerResult(@NotNull ProducerContext producerContext, @NotNull String producerName, @Nullable Map<String, String> map, long time) {
    }

    @Override
    public final void onProducerStart(@NotNull ProducerContext producerContext, @NotNull String producerName, @Nullable Map<String, String> map, long time) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onTrimMemory() {
    }

    @Override
    public final void onRequestStart(@NotNull ProducerContext producerContext) {
    }

    @Override
    public final void onRequestSubmit(@NotNull ProducerContext producerContext) {
    }

    @Override
    public final void onIntermediate(@NotNull ProducerContext producerContext, @NotNull String producerName, long time) {
    }

    @Override
    @NotNull
    public final ImgLoadProgress2 startTrace(@NotNull String requestId) {
        // A new object per call, so traces for different request ids never share an instance.
        return new ImgLoadProgress2();
    }

    @Override
    public void onProducerEvent(@NotNull ProducerContext producerContext, @NotNull String producerName, @NotNull String eventName, long time) {
        // The shared static default has an empty body, so this call has no effect either.
        ApmEventListener.Defaults.onProducerEvent(this, producerContext, producerName, eventName, time);
    }

    @Override
    @NotNull
    public final List<Object> getEvents() {
        // A new empty list each call; a caller that adds to it does not change what later calls
        // return.
        return new ArrayList<>();
    }

    @Override
    public final void onRequestCancellation(@NotNull ProducerContext producerContext) {
    }

    @Override
    public final void onRequestSuccess(@NotNull ProducerContext producerContext) {
    }
}
