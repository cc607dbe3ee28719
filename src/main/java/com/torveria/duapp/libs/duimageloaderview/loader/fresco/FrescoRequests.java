/*
 * Turns an image url and its display options into a Fresco ImageRequest, and records a CDN
 * fallback uri for each request that gets one. buildRequest reads the per-request options and the
 * static DuImageGlobalConfig flags. It sets resize options, a chain of postprocessors, and cache
 * and decode settings, then builds the request. Only after the build can the fallback be stored,
 * keyed by the built request in backupUris. getBackupUri and getBackupUriString read that map
 * later, so they give a value only for requests built here that received a fallback.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.postprocessors.RoundAsCirclePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageOptions;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;
import com.torveria.duapp.libs.network.cdnFallback.CdnCheckTaskManager;
import com.torveria.peldalio.threadpool.canary.proxy.ShadowScheduledExecutor;

import app.cdn.fallback.CdnUrlFallback;
import app.uri.ImageUrlConverter;
import app.bitmap.postprocess.ColorBlockPostprocessor;
import app.bitmap.postprocess.PostprocessorManager;
import colorblock.ColorBlocker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrescoRequests {
    /** The CDN fallback uri of each request built here; Fresco's request has no field for it. */
    private static final Map<ImageRequest, Uri> backupUris = Collections.synchronizedMap(new WeakHashMap<>());

    /** The CDN fallback uri that buildRequest gave [request], or null. */
    @Nullable
    public static Uri getBackupUri(@NotNull ImageRequest request) {
        return backupUris.get(request);
    }

    /**
     * Does the same lookup as getBackupUri, but returns an empty string instead of null when the
     * request has no fallback.
     */
    @NotNull
    public static String getBackupUriString(@NotNull ImageRequest request) {
        Uri backupUri = getBackupUri(request);
        return backupUri == null ? "" : backupUri.toString();
    }

    /**
     * targetWidth and targetHeight are the caller's size. A non-null options.size replaces both,
     * and if either value is zero or less the request gets no resize options.
     */
    @NotNull
    public static ImageRequest buildRequest(@NotNull String url, @NotNull DuImageOptions<?> options, int targetWidth, int targetHeight) {
        ImageRequestBuilder newBuilderWithSource = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // Drawable options are loaded at high priority, and all other options at low priority.
        newBuilderWithSource.setRequestPriority(options instanceof DuDrawableOptions ? Priority.HIGH : Priority.LOW);
        Uri sourceUri = newBuilderWithSource.getSourceUri();
        // A backup CDN url is only attached to network requests once the CDN check is ready
        boolean useCdnFallback;
        if (DuImageGlobalConfig.cdnFallbackConfig.getEnable() && UriUtil.isNetworkUri(sourceUri)) {
            ShadowScheduledExecutor executor = CdnCheckTaskManager.executor;
            useCdnFallback = CdnCheckTaskManager.initialized;
        } else {
            useCdnFallback = false;
        }
        Uri backupUri = null;
        if (useCdnFallback) {
            String fallbackUrl = CdnUrlFallback.INSTANCE.getFallbackUrl(url);
            // A null or empty fallback url leaves backupUri null, so nothing is stored for this
            // request.
            if (fallbackUrl != null && fallbackUrl.length() != 0) {
                backupUri = Uri.parse(fallbackUrl);
            }
        }
        PostprocessorManager postprocessorManager = new PostprocessorManager();
        ImageSize imageSize = options.size;
        if (imageSize != null) {
            targetWidth = imageSize.width;
        }
        if (imageSize != null) {
            targetHeight = imageSize.height;
        }
        // Resizes only when both sizes are positive, and only for non-http urls or for http urls
        // whose converter reports them as not remote. Remote urls get no resize options.
        if (targetWidth > 0 && targetHeight > 0
                && (!url.startsWith("http") || !ImageUrlConverter.findConverter(url).isRemote(url))) {
            // Double the max bitmap size until both dimensions fit into it
            float f = 2048.0f;
            // For 3000x1000 the loop runs once: 3000 > 2048 raises the limit to 4096, both sides
            // fit, and the result is ResizeOptions(3000, 1000, 4096).
            while (targetWidth > f || targetHeight > f) {
                f *= (float) 2;
            }
            newBuilderWithSource.setResizeOptions(new ResizeOptions(targetWidth, targetHeight, f));
        }
        // Postprocessors go into one manager in a fixed order: color blocking first, then blur,
        // then circle crop.
        ColorBlocker colorBlocker = options.transformation;
        ArrayList processors = postprocessorManager.processors;
        if (colorBlocker != null) {
            processors.add(new ColorBlockPostprocessor(colorBlocker));
        }
        Integer blurRadius = options.blurRadius;
        if (blurRadius != null) {
            // A radius of zero or less, including the default of 0, means no blur.
            if (blurRadius.intValue() <= 0) {
                blurRadius = null;
            }
            if (blurRadius != null) {
                processors.add(new IterativeBoxBlurPostProcessor(blurRadius.intValue()));
            }
        }
        if (options.circleCrop) {
            processors.add(new RoundAsCirclePostprocessor(true));
        }
        // The manager is attached only when it holds at least one postprocessor, so plain loads
        // run none.
        if (!processors.isEmpty()) {
            newBuilderWithSource.setPostprocessor(postprocessorManager);
        }
        // When the global flag is set, local (non-network) images skip the disk cache.
        if (DuImageGlobalConfig.disableLocalImageDisk && !UriUtil.isNetworkUri(Uri.parse(url))) {
            newBuilderWithSource.disableDiskCache();
        }
        // Any url containing ".gif", whether in its path or its query, bypasses the memory cache.
        if (options.disableMemoryCache || url.contains(".gif")) {
            newBuilderWithSource.disableMemoryCache();
        }
        newBuilderWithSource.setCacheChoice(options.cacheChoice);
        newBuilderWithSource.setProgressiveRenderingEnabled(false);
        newBuilderWithSource.setResizingAllowedOverride(Boolean.TRUE);
        newBuilderWithSource.setLocalThumbnailPreviewsEnabled(true);
        if (options.supportAutoRotate) {
            newBuilderWithSource.setRotationOptions(RotationOptions.autoRotate());
        }
        ImageDecodeOptionsBuilder newBuilder = ImageDecodeOptions.newBuilder();
        newBuilder.setDecodeAllFrames(false);
        newBuilder.setDecodePreviewFrame(true);
        // Only the preview frame is decoded. Either the per-request flag or the global flag forces
        // a static image.
        newBuilder.setForceStaticImage(options.forceStaticImage || DuImageGlobalConfig.forceStaticImage);
        // When auto down-config is disabled globally, postprocessed images are decoded as
        // ARGB_8888.
        if (DuImageGlobalConfig.disableAutoDownBitmapConfig) {
            if (!processors.isEmpty()) {
                newBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888);
            }
        }
        newBuilderWithSource.setImageDecodeOptions(newBuilder.build());
        ImageRequest request = newBuilderWithSource.build();
        // The map holds its keys weakly, so a fallback entry disappears once nothing else
        // references its request.
        if (backupUri != null) {
            backupUris.put(request, backupUri);
        }
        return request;
    }
}
