/*
 * Pages through the view's background images, visibleImageCount at a time, while the view is
 * alive, attached and shown. A first pass in breath mode stops at the last page, and after that
 * plain wrap-around paging takes over.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.BackGroundInfoImg;

import java.util.List;
import java.util.Set;

/**
 * Advances the background images page by page and schedules itself again.
 */
public final class CarouselRunnable implements Runnable {
    public final APDCurrentProgressViewV3 view;

    public CarouselRunnable(APDCurrentProgressViewV3 aPDCurrentProgressViewV3) {
        this.view = aPDCurrentProgressViewV3;
    }

    @Override
    public final void run() {
        Set<String> set = APDCurrentProgressViewV3.animatedStatuses;
        APDCurrentProgressViewV3 aPDCurrentProgressViewV3 = this.view;
        // When the view is gone or hidden nothing is reposted, so the cycle stops until something
        // posts it again.
        if (ViewAliveKt.isViewAlive(aPDCurrentProgressViewV3) && aPDCurrentProgressViewV3.isAttachedToWindow() && aPDCurrentProgressViewV3.isShown()) {
            List<BackGroundInfoImg> list = aPDCurrentProgressViewV3.backgroundImages;
            // Lists that fit on one page are not rotated.
            if (list != null && list.size() > aPDCurrentProgressViewV3.visibleImageCount) {
                int size = list.size();
                int step = aPDCurrentProgressViewV3.visibleImageCount;
                // Start of the last partial page: 7 images with a step of 3 give 6.
                int lastPageStart = (size / step) * step;
                boolean hasRemainder = (list.size() % step) != 0;
                // In breath mode, 7 images with a step of 3 walk 0, 3, 6, then (6 + 3) % 7 = 2,
                // which clears the flag. With 6 images the walk is 0, 3, then a jump to 1.
                if (aPDCurrentProgressViewV3.breathRunning) {
                    if (hasRemainder) {
                        int current = aPDCurrentProgressViewV3.currentImageIndex;
                        if (current < lastPageStart) {
                            aPDCurrentProgressViewV3.currentImageIndex = (current + step) % list.size();
                        } else {
                            aPDCurrentProgressViewV3.currentImageIndex = (lastPageStart + step) % list.size();
                            aPDCurrentProgressViewV3.breathRunning = false;
                        }
                    } else {
                        int current = aPDCurrentProgressViewV3.currentImageIndex;
                        if (current < lastPageStart - step) {
                            aPDCurrentProgressViewV3.currentImageIndex = (current + step) % list.size();
                        } else {
                            aPDCurrentProgressViewV3.currentImageIndex = 1;
                            aPDCurrentProgressViewV3.breathRunning = false;
                        }
                    }
                } else {
                    // After that, paging wraps by the list size: from 2 with 7 images comes 5,
                    // then 1.
                    aPDCurrentProgressViewV3.currentImageIndex = (aPDCurrentProgressViewV3.currentImageIndex + step) % list.size();
                }
                aPDCurrentProgressViewV3.showBackgroundImages();
                Runnable runnable = aPDCurrentProgressViewV3.breathRunnable;
                // Removing first keeps just one pending breathRunnable before it is reposted after
                // switchIntervalMillis.
                aPDCurrentProgressViewV3.removeCallbacks(runnable);
                aPDCurrentProgressViewV3.postDelayed(runnable, aPDCurrentProgressViewV3.switchIntervalMillis);
            }
        }
    }
}
