package app.anim;

import android.animation.ValueAnimator;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.widget.CircleProgressView;

/**
 * Moves a CircleProgressView along its progress animation: the progress takes the animated value
 * and the triangle marker moves from its start to its end position by the animated fraction.
 */
public final class CircleProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleProgressView view;
    public final int startTriangleProgress;
    public final int endTriangleProgress;

    public CircleProgressUpdateListener(CircleProgressView view, int startTriangleProgress, int endTriangleProgress) {
        this.view = view;
        this.startTriangleProgress = startTriangleProgress;
        this.endTriangleProgress = endTriangleProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setProgress((Integer) animation.getAnimatedValue());
        view.setTriangleProgress(startTriangleProgress
                + Math.round((endTriangleProgress - startTriangleProgress) * animation.getAnimatedFraction()));
    }
}
