/*
 * Wraps HawkFragment lifecycle steps with timing. Each static hook reads System.currentTimeMillis,
 * runs the step through the fragment's initOnCreate or runSuper* method, reads the time again and
 * reports both values to UIComponentDispatcher.INSTANCE. For onCreateView the step is instead
 * starting the delegate's surface and taking its view. The Insert and TargetClass annotations name
 * the Fragment method and class scope for each hook, and Keep stops shrinking from removing them.
 */
package com.torveria.duapp.hawk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.torveria.duapp.hawk.runtime.HawkDelegate
import boost.UIComponentDispatcher

internal class HawkFragmentWeaver {

    companion object {
        @JvmStatic
        @Keep
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onViewCreated(
            it: HawkFragment,
            view: View?,
            savedInstanceState: Bundle?
        ) {
            // Only the wrapped step falls between the two readings, in milliseconds, so a start of
            // 1000 and an end of 1003 mean 3 ms.
            val startTime = System.currentTimeMillis()
            // Throws NullPointerException if the view passed in is null.
            it.runSuperViewCreated(view!!, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // Reports only when the class is exactly HawkFragment. A subclass has its own
            // canonical name and an anonymous subclass has none, so neither is reported.
            if (it.javaClass.canonicalName == "com.torveria.duapp.hawk.HawkFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(it, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreateView(
            it: HawkFragment,
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val startTime = System.currentTimeMillis()
            // With no delegate, because initOnCreate has not yet run, nothing is started. The
            // returned view is then null, as it also is when the surface or its view is null.
            it.hawkDelegate?.let { delegate -> HawkDelegate.startSurface(delegate) }
            val view = it.hawkDelegate?.surface?.view
            val endTime = System.currentTimeMillis()
            if (it.javaClass.canonicalName == "com.torveria.duapp.hawk.HawkFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(it, startTime, endTime)
            }
            return view
        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onResume(it: HawkFragment) {
            // The measured time covers only the Fragment superclass step. The tracking call in
            // HawkFragment.onResume runs after this hook returns.
            val startTime = System.currentTimeMillis()
            it.runSuperResume()
            val endTime = System.currentTimeMillis()
            if (it.javaClass.canonicalName == "com.torveria.duapp.hawk.HawkFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(it, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreate(it: HawkFragment, savedInstanceState: Bundle?) {
            // The measured time includes building the HawkDelegate in initOnCreate.
            val startTime = System.currentTimeMillis()
            it.initOnCreate(savedInstanceState)
            val endTime = System.currentTimeMillis()
            if (it.javaClass.canonicalName == "com.torveria.duapp.hawk.HawkFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(it, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onStart(it: HawkFragment) {
            val startTime = System.currentTimeMillis()
            it.runSuperStart()
            val endTime = System.currentTimeMillis()
            if (it.javaClass.canonicalName == "com.torveria.duapp.hawk.HawkFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(it, startTime, endTime)
            }
        }
    }
}
