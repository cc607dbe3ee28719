/*
 * Scheduled task that moves the wheel a fixed distance in shrinking steps, each 10% of what
 * remains. It then sends message 3000, marked in the code as item selection.
 */
package picker.wheel;

import com.torveria.duapp.modules.rn.views.picker.wheelview.WheelView;

import java.util.TimerTask;

/**
 * Smooth scroll the wheelView so that current item is on the top
 */
public final class ItemScrollTask extends TimerTask {

    public final int distance;

    public int step;
    /**
     * Integer.MAX_VALUE marks the first run, when remaining is loaded from distance.
     */
    public int remaining = Integer.MAX_VALUE;

    public final WheelView wheelView;

    public ItemScrollTask(WheelView wheelView, int distance) {
        this.wheelView = wheelView;
        this.distance = distance;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            remaining = distance;
        }
        // The step is 10% truncated toward zero, but at least one unit in the direction of travel.
        // For example, remaining 25 gives 2, and remaining 7 gives 0, raised to 1.
        step = (int) (remaining * 0.1F);
        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        // Stops once within one unit of the target, cancelling the schedule.
        if (Math.abs(remaining) <= 1) {
            wheelView.cancelFuture();
            // 选中项
            wheelView.handler.sendEmptyMessage(3000);
            return;
        }

        wheelView.totalScrollY = wheelView.totalScrollY + step;

        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float top = -wheelView.initPosition * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;

            // Outside the non-looping bounds, the step is undone and the scroll ends early. For
            // example, initPosition 2, itemHeight 50 and 5 items give top -100 and bottom 100.
            if (wheelView.totalScrollY <= top || wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = wheelView.totalScrollY - step;
                wheelView.cancelFuture();
                wheelView.handler.sendEmptyMessage(3000);
                return;
            }
        }
        // 重绘
        wheelView.handler.sendEmptyMessage(1000);
        remaining = remaining - step;
    }
}
