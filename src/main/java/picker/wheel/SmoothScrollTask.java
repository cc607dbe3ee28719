/*
 * Scheduled fling task that moves the wheel by a decaying velocity. On the first run the velocity
 * is capped at ±2000. Each tick shifts totalScrollY by velocity*10/1000, then moves the velocity
 * 20 toward zero. Once the magnitude is 20 or less, it cancels and sends message 2000, marked as
 * scroll end.
 */
package picker.wheel;

import com.torveria.duapp.modules.rn.views.picker.wheelview.WheelView;

import java.util.TimerTask;

/**
 * Smooth scrolling
 */
public final class SmoothScrollTask extends TimerTask {

    /**
     * Integer.MAX_VALUE marks the first run, when velocity is taken from initialVelocity.
     */
    public float velocity = Integer.MAX_VALUE;

    public final WheelView wheelView;
    public final float initialVelocity;

    public SmoothScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000f) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000f;
                } else {
                    velocity = -2000f;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F) {
            wheelView.cancelFuture();
            // 滚动结束
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // For example, velocity 1500 moves 15 units this tick and then becomes 1480; the
        // subtraction moves totalScrollY opposite to the velocity's sign.
        int i = (int) ((velocity * 10F) / 1000F);

        float currentItem = wheelView.totalScrollY;

        wheelView.totalScrollY = currentItem - i;

        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float top = -wheelView.initPosition * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
            // Within a quarter item of an end, that end is moved to the position before this step.
            // Hitting a bound clamps totalScrollY to it and sets velocity to ±40, which the decay
            // cuts to ±20, so the scroll stops on the next tick.
            if (wheelView.totalScrollY - itemHeight * 0.25 < top) {
                top = wheelView.totalScrollY + i;
            } else if (wheelView.totalScrollY + itemHeight * 0.25 > bottom) {
                bottom = wheelView.totalScrollY + i;
            }

            if (wheelView.totalScrollY <= top) {
                velocity = 40F;
                wheelView.totalScrollY = (int) top;
            } else if (wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = (int) bottom;
                velocity = -40F;
            }
        }
        if (velocity < 0.0F) {
            velocity += 20F;
        } else {
            velocity -= 20F;
        }
        // 重绘
        wheelView.handler.sendEmptyMessage(1000);
    }
}
