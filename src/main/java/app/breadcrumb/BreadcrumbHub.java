/*
 * Keeps breadcrumbs in one static, timestamp-keyed buffer and hands each recorded breadcrumb to
 * the registered listeners, so every caller of record shares the same buffer and listener list.
 */
package app.breadcrumb;

import com.renralin.observability.api.breadcrumb.Breadcrumb;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import timing.window.TimedBuffer;

/**
 * 面包屑
 */
public final class BreadcrumbHub {


    @NotNull
    public static final TimedBuffer<Breadcrumb> cache = new TimedBuffer<>(200, 20000L, 0);


    @NotNull
    public static final CopyOnWriteArrayList<BreadcrumbListener> listeners = new CopyOnWriteArrayList<>();

    public static void record(@NotNull Breadcrumb breadcrumb) {
        cache.add(breadcrumb.getTimestamp(),breadcrumb);

        // Listeners run after storing, on the caller's thread, over an array snapshot, so
        // listeners added or removed during dispatch are seen only on the next call; a listener
        // that throws stops the rest.
        for (BreadcrumbListener listener : listeners.toArray(new BreadcrumbListener[0])) {
            listener.onBreadcrumb(breadcrumb);
        }
    }
}
