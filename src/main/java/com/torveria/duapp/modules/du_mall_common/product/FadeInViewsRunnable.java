/*
 * Shows the overlay image view at full alpha, then animates the alpha of each display view to 1
 * over 600 ms with a (0.4, 0, 0.2, 1) path easing, attaching start and end actions built from that
 * view.
 */
package com.torveria.duapp.modules.du_mall_common.product;

import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.camera.video.internal.encoder.k_2;
import androidx.camera.video.internal.encoder.l_2;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

import java.util.List;

public final class FadeInViewsRunnable implements Runnable {
    public final DuImageLoaderView imageView;
    public final List displayViews;

    // The host is accepted but not kept
    public FadeInViewsRunnable(DuImageLoaderView duImageLoaderView, ProductAnimatorHost productAnimatorHost, List list) {
        this.imageView = duImageLoaderView;
        this.displayViews = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.imageView.setVisibility(0);
        this.imageView.setAlpha(1.0f);
        // Every list element must be a View, because the raw list is cast during iteration.
        for (View view : (List<View>) this.displayViews) {
            view.animate().alpha(1.0f).setDuration(600L).setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f))
                    .withStartAction(new k_2(view, 1)).withEndAction(new l_2(view, 1)).start();
        }
    }
}
