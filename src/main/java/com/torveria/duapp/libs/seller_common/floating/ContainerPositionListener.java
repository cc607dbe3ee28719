/*
 * Moves the assistant circle horizontally while an animator runs. Each animated value becomes both
 * dragX and the circle's x, and y is reapplied from the unchanged dragY. The animator must produce
 * Float values, or the cast fails.
 */
package com.torveria.duapp.libs.seller_common.floating;

import android.animation.ValueAnimator;

public final class ContainerPositionListener implements ValueAnimator.AnimatorUpdateListener {
    public final AiAssistantCircleContainer container;

    public ContainerPositionListener(AiAssistantCircleContainer container) {
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        AiAssistantCircleContainer container = this.container;
        container.dragX = value;
        container.circleView.setX(value);
        container.circleView.setY(container.dragY);
    }
}
