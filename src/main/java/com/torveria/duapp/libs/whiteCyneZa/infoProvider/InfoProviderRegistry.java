package com.torveria.duapp.libs.whiteCyneZa.infoProvider;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Where the blank-image detector finds what the app tells it: the observers of image loads, and
 * the providers of load progress and request counters that the start-up task registers. A provider
 * that is not registered is null.
 */
public final class InfoProviderRegistry {

    public static final CopyOnWriteArraySet<ImageLoadObserver> listeners = new CopyOnWriteArraySet<>();

    public static volatile ImageInfoProvider imageLogProvider;
    public static volatile ImageLoadInfoProvider imageLoadInfoProvider;
    public static volatile MapInfoProvider okHttpInfoProvider;
    public static volatile MapInfoProvider networkFetcherInfoProvider;
    public static volatile DrawableChecker drawableValidityChecker;

    private InfoProviderRegistry() {
    }

    /** Request counters: the primary (high-priority, running) and secondary (queued) ones. */
    public interface MapInfoProvider {
        @NonNull
        Map<String, String> getPrimaryInfo();

        @NonNull
        Map<String, String> getSecondaryInfo();
    }

    /** Whether an image view really shows its image (its drawable is valid and drawn). */
    public interface DrawableChecker {
        boolean isImageDrawn(@NonNull ImageView imageView);
    }
}
