/*
 * Carries the settings for one image load: the target size, postprocessing and cache switches,
 * callbacks for bitmaps, failures and metrics, and the last failure. The self-referencing type
 * parameter lets each subclass name itself as T. buildRequest reads the size, postprocessing,
 * cache, rotation and static-image fields to shape the Fresco request.
 */
package com.torveria.duapp.libs.duimageloaderview.options;

import android.graphics.Bitmap;

import androidx.collection.ArraySet;
import androidx.core.util.Consumer;

import com.facebook.imagepipeline.request.ImageRequest;
import com.torveria.duapp.libs.duimageloaderview.apm.DuImageApmOptions;
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.RequestExtras;

import colorblock.ColorBlocker;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DuImageOptions<T extends DuImageOptions<? extends T>> implements Cloneable {
    @Nullable
    public Integer blurRadius = 0;
    public boolean circleCrop;
    @Nullable
    public Function1<? super Bitmap, Unit> bitmapCallback;
    @Nullable
    public Consumer<? super Bitmap> bitmapConsumer;
    @NotNull
    public final ImageRequest.CacheChoice cacheChoice = ImageRequest.CacheChoice.DEFAULT;
    @NotNull
    public String cacheKeyPrefix = "";
    public boolean disableMemoryCache;
    public boolean enabled = true;

    /** The callers' other name for {@link #enabled}: whether the url may be normalized (its HEIF host). */
    public boolean getEnableHeif() {
        return enabled;
    }

    public void setEnableHeif(boolean enableHeif) {
        this.enabled = enableHeif;
    }

    /**
     * Set by callers that want the decoded bitmap; the loader hands it to bitmapCallback or
     * bitmapConsumer whenever one is set. Callers also name it asBitmap.
     */
    public boolean requestBitmap;

    public boolean getAsBitmap() {
        return requestBitmap;
    }

    public void setAsBitmap(boolean asBitmap) {
        this.requestBitmap = asBitmap;
    }
    @Nullable
    public Function1<? super DuImageApmOptions, Unit> apmCallback;
    public boolean apmEnabled;
    @Nullable
    public Throwable exception;
    public boolean forceStaticImage;
    /** Honour the photo's EXIF rotation when it is decoded. */
    public boolean supportAutoRotate;
    @NotNull
    public final RequestExtras frescoExtras = new RequestExtras();
    @Nullable
    public Function1<? super Throwable, Unit> failureCallback;
    @Nullable
    public Consumer<? super Throwable> failureConsumer;
    @Nullable
    public HashMap<String, Object> extras;
    @NotNull
    public String mimeType = "";
    public boolean pending;
    public int retryCount;
    /**
     * When set, replaces both target dimensions that buildRequest receives.
     */
    @Nullable
    public ImageSize size;
    /**
     * When set, buildRequest wraps it in a ColorBlockPostprocessor and makes that the first
     * postprocessor.
     */
    @Nullable
    public ColorBlocker transformation;
    /**
     * Text returned by getStackTraceString; an empty value means no text has been stored.
     */
    @NotNull
    public String stackTraceText = "";
    @Nullable
    public LoadListener<? super String> stringListener;

    public DuImageOptions() {
        new ArrayList<>();
    }

    public interface ArraySetProvider {
        @NotNull
        ArraySet provide();
    }

    /**
     * Object.clone copies fields shallowly, so a clone shares its callbacks, extras, size and
     * frescoExtras with the original.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (DuImageOptions) super.clone();
    }

    /**
     * Returns stackTraceText if it is non-empty. Otherwise, if an exception is set, it prints one
     * line per stack frame (a tab, "at" and the frame) with no exception type or message, decodes
     * the text as UTF-8 and returns it without storing it. With no exception it returns the empty
     * string.
     */
    @NotNull
    public final String getStackTraceString() {
        if (this.stackTraceText.length() == 0) {
            Throwable exception2 = this.exception;
            if (exception2 != null) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                PrintStream printStream = new PrintStream(outputStream);
                StackTraceElement[] stackTrace = exception2.getStackTrace();
                int length = stackTrace.length;
                for (int i = 0; i < length; i++) {
                    printStream.println("\tat " + stackTrace[i]);
                }
                printStream.flush();
                return new String(outputStream.toByteArray(), Charsets.UTF_8);
            }

            this.stackTraceText = "";
        }
        return this.stackTraceText;
    }
}
