/*
 * Wraps each HomeFragment lifecycle step in wall-clock timing. It records System.currentTimeMillis
 * before and after the work and passes both values to a UIComponentDispatcher.INSTANCE callback.
 * Create, view-created, start and resume delegate to the companion perform methods of
 * HomeFragment. onCreateView does its own inflation here. Every method is marked @Keep and carries
 * @Insert and @TargetClass, naming the Fragment method it stands for and androidx Fragment with
 * all its subclasses.
 */
package com.torveria.duapp.libs.seller_homes.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.melnetec.seller.R
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class HomeFragment_boostWeave {
    companion object {

        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(fragment: HomeFragment, savedInstanceState: Bundle?) {
            // Both timestamps are in milliseconds, so a quick step can report the same start and
            // end value.
            val startTime = System.currentTimeMillis()
            HomeFragment.performCreate(fragment, savedInstanceState)
            val endTime = System.currentTimeMillis()
            // A subclass has a different canonical name, and an anonymous subclass has a null one,
            // so only exact HomeFragment instances are reported.
            if (fragment.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.home.fragment.HomeFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentAttached(fragment, startTime, endTime)
            }
        }

        @Keep
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(fragment: HomeFragment, view: View, savedInstanceState: Bundle?) {
            val startTime = System.currentTimeMillis()
            // The timing covers the full view setup, including the child fragment transaction and
            // any mini instance preload.
            HomeFragment.performViewCreated(fragment, view, savedInstanceState)
            val endTime = System.currentTimeMillis()
            if (fragment.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.home.fragment.HomeFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentDetached(fragment, startTime, endTime)
            }
        }

        @Keep
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(fragment: HomeFragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val startTime = System.currentTimeMillis()
            // attachToRoot is false because FragmentManager attaches the returned view to the
            // container itself. Passing true would return the container rather than the inflated
            // layout.
            val view = inflater.inflate(R.layout.fragment_home, container, false)
            val endTime = System.currentTimeMillis()
            if (fragment.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.home.fragment.HomeFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, startTime, endTime)
            }
            return view
        }

        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @JvmStatic
        fun FragmentMethodWeaver_onStart(fragment: HomeFragment) {
            val startTime = System.currentTimeMillis()
            // This is only the superclass onStart call, so the measured span is Fragment's own
            // start work.
            HomeFragment.performStart(fragment)
            val endTime = System.currentTimeMillis()
            if (fragment.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.home.fragment.HomeFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentPaused(fragment, startTime, endTime)
            }
        }

        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @JvmStatic
        fun FragmentMethodWeaver_onResume(fragment: HomeFragment) {
            val startTime = System.currentTimeMillis()
            // The measured span includes the floating config fetch decision and the bundle refresh
            // check, but not the page tracking call that follows in onResume.
            HomeFragment.performResume(fragment)
            val endTime = System.currentTimeMillis()
            if (fragment.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.home.fragment.HomeFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, startTime, endTime)
            }
        }
    }
}
