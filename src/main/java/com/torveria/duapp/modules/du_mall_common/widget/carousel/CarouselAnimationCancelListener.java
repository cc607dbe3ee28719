/*
 * This listener reacts only when a carousel animation is cancelled. If the carousel's view pager
 * is still in a fake drag it ends that drag, then it clears the carousel's isAnimating flag.
 * Start, end and repeat events do nothing.
 */
package com.torveria.duapp.modules.du_mall_common.widget.carousel;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class CarouselAnimationCancelListener implements Animator.AnimatorListener {
    public final ProductCarouselView carouselView;

    public CarouselAnimationCancelListener(ProductCarouselView productCarouselView) {
        this.carouselView = productCarouselView;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        // The guard limits endFakeDrag to the case where a fake drag is actually in progress.
        if (this.carouselView.viewPager.isFakeDragging()) {
            this.carouselView.viewPager.endFakeDrag();
        }
        this.carouselView.isAnimating = false;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animation) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
    }
}
