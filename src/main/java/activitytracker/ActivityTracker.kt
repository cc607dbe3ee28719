/*
 * Publishes a referer source for the most recently created activity that has one, holding that
 * activity weakly so tracking does not keep it alive, and clears the source when that activity
 * stops.
 */
package activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityTracker:Application.ActivityLifecycleCallbacks {

    var activityRef:WeakReference<Activity>? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val source = RefererTracker.getSource(activity)?:return
        activityRef = WeakReference(activity)
        RefererTracker.currentSource = source
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // Stops of other activities are ignored; once the weak reference has been cleared, get()
        // is null and no stop matches.
        if (activity != activityRef?.get()) return
        activityRef = null
        RefererTracker.currentSource = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
