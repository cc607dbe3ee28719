package stack

import lifecycle.ActivityTracker

/** The app's activity stack, as [ActivityTracker] keeps it (its top activity), under the bid page's name. */
object ActivityStackManager {
    object Holder {
        @JvmField
        val instance: ActivityTracker = ActivityTracker.Holder.INSTANCE
    }
}
