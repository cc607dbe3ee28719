/*
 * Records page lifecycle breadcrumbs into BreadcrumbHub for activities and, inside
 * FragmentActivity hosts, their support fragments. register() adds activity callbacks to
 * AppStateMonitor once. Each FragmentActivity seen in onActivityCreated then gets the shared
 * fragment callbacks on its support fragment manager. Activities log created, started and stopped
 * events with pageType "activity", while fragments log resumed and stopped events without a
 * pageType. Every breadcrumb carries the class canonical name and the instance hash code, so
 * events from one page instance can be matched.
 */
package com.renralin.observability.api.breadcrumb

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.appstate.AppStateMonitor
import app.breadcrumb.BreadcrumbHub
import app.monitor.ActivityLifecycleAdapter

@Suppress("DEPRECATION")
internal object PageBreadcrumbTracer {
    /**
     * Prevents adding the activity callbacks twice; it is checked and set inside the synchronized
     * register().
     */
    @Volatile
    private var registered = false

    /**
     * One instance is shared across every FragmentActivity it gets registered on.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            // Glide's internal request-manager fragment is not a page.
            if ("com.bumptech.glide.manager.SupportRequestManagerFragment" == f.javaClass.name) {
                return
            }
            // build() stamps the time, then the breadcrumb goes to BreadcrumbHub.record.
            Breadcrumb.Builder().apply {
                type = "page"
                subType = "pageResumed"
                // canonicalName is null for anonymous or local classes; fragments store it as is,
                // unlike activities, which fall back to "".
                data["pageId"] = f.javaClass.canonicalName
                data["pageHash"] = f.hashCode()
            }.build().let(BreadcrumbHub::record)
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            super.onFragmentStopped(fm, f)
            if ("com.bumptech.glide.manager.SupportRequestManagerFragment" == f.javaClass.name) {
                return
            }
            Breadcrumb.Builder().apply {
                type = "page"
                // Uses the same subType as activity stops; the two differ only by the missing
                // pageType entry.
                subType = "pageStopped"
                data["pageId"] = f.javaClass.canonicalName
                data["pageHash"] = f.hashCode()
            }.build().let(BreadcrumbHub::record)
        }
    }

    @Synchronized
    fun register() {
        if (registered) {
            return
        }
        registered = true
        AppStateMonitor.addLifecycleCallbacks(
            object : ActivityLifecycleAdapter() {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?,
                ) {
                    if (activity is FragmentActivity) {
                        // Passing false covers fragments of this manager only, not those in nested
                        // child fragment managers.
                        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                            fragmentLifecycleCallbacks,
                            false
                        )
                    }
                    Breadcrumb.Builder().apply {
                        type = "page"
                        subType = "pageCreated"
                        data["pageHash"] = activity.hashCode()
                        // The elvis fallback keeps pageId non-null for classes without a canonical
                        // name.
                        data["pageId"] = activity.javaClass.canonicalName ?: ""
                        data["pageType"] = "activity"
                    }.build().let(BreadcrumbHub::record)
                }

                override fun onActivityStarted(activity: Activity) {
                    Breadcrumb.Builder().apply {
                        type = "page"
                        subType = "pageStarted"
                        data["pageId"] = activity.javaClass.canonicalName ?: ""
                        data["pageType"] = "activity"
                        data["pageHash"] = activity.hashCode()
                    }.build().let(BreadcrumbHub::record)
                }

                override fun onActivityStopped(activity: Activity) {
                    Breadcrumb.Builder().apply {
                        type = "page"
                        subType = "pageStopped"
                        data["pageId"] = activity.javaClass.canonicalName ?: ""
                        data["pageType"] = "activity"
                        data["pageHash"] = activity.hashCode()
                    }.build().let(BreadcrumbHub::record)
                }

                // Destruction records no breadcrumb.
                override fun onActivityDestroyed(activity: Activity) {
                }
            }
        )
    }
}
