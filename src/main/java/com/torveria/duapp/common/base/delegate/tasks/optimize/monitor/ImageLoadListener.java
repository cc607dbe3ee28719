/*
 * Forwards image display and prefetch events to each ImageLoadObserver in
 * InfoProviderRegistry.listeners, in iteration order. It does this as the image target that
 * WhiteCyneZaTask installs in DuImageGlobalConfig.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.widget.ImageView;

import com.torveria.duapp.libs.duimageloaderview.apm.ImageTarget;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.ImageLoadObserver;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.InfoProviderRegistry;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;

public final class ImageLoadListener implements ImageTarget {

    @Override
    public void display(@NotNull WeakReference<ImageView> imageView, @NotNull String url) {
        // Iterating a CopyOnWriteArraySet walks a snapshot, so observers added or removed
        // meanwhile don't break the loop; an observer that throws stops delivery to the ones after
        // it.
        Iterator<ImageLoadObserver> iterator = InfoProviderRegistry.listeners.iterator();
        while (iterator.hasNext()) {
            ImageLoadObserver observer = iterator.next();
            observer.display(imageView, url);
        }
    }

    @Override
    public void prefetch(@NotNull String url) {
        CopyOnWriteArraySet<ImageLoadObserver> listeners = InfoProviderRegistry.listeners;
        Iterator<ImageLoadObserver> iterator = InfoProviderRegistry.listeners.iterator();
        while (iterator.hasNext()) {
            ImageLoadObserver observer = iterator.next();
            observer.prefetch(url);
        }
    }
}
