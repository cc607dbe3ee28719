/*
 * Feeds every touch event into a lazily obtained VelocityTracker; when the gesture ends it keeps
 * the final X and Y velocities in fields and recycles the tracker. The stored velocities keep
 * their last values until the next gesture ends.
 */
package app.hawk.scroll;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TouchVelocityHelper
{
    @Nullable
    public VelocityTracker tracker;
    public float velocityX;
    public float velocityY;


    public final void onTouchEvent(@NotNull MotionEvent event)
    {
        // Masking with 255 drops the pointer-index bits, so the value compares against plain
        // action codes such as 1 and 3 whatever pointer is involved.
        int action = event.getAction() & 255;
        if (this.tracker == null)
        {
            this.tracker = VelocityTracker.obtain();
        }

        VelocityTracker velocityTracker = this.tracker;

        if (velocityTracker != null)
        {
            velocityTracker.addMovement(event);
        }

        // On ACTION_UP or ACTION_CANCEL, store the final velocity and release the tracker
        if (action == 1 || action == 3)
        {
            velocityTracker = this.tracker;

            if (velocityTracker != null)
            {
                // Unit 1 makes the stored velocities pixels per millisecond.
                velocityTracker.computeCurrentVelocity(1);
            }

            velocityTracker = this.tracker;
            this.velocityX = velocityTracker != null ? velocityTracker.getXVelocity() : 0.0F;
            velocityTracker = this.tracker;
            this.velocityY = velocityTracker != null ? velocityTracker.getYVelocity() : 0.0F;
            velocityTracker = this.tracker;

            if (velocityTracker != null)
            {
                velocityTracker.recycle();
            }

            // Cleared so the first event of the next gesture obtains a fresh tracker.
            this.tracker = null;

        }
    }

}
