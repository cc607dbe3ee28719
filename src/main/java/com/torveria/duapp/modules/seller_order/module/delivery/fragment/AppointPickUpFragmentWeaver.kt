/*
 * Wraps five lifecycle methods of AppointPickUpFragment (onCreate, onCreateView, onResume, onStart
 * and onViewCreated) so that each real implementation runs between two wall-clock millisecond
 * readings, which are then passed to UIComponentDispatcher.INSTANCE. Every wrapper keeps the same
 * order: read the start time, call the fragment's matching real* method with the unchanged
 * arguments, read the end time, then report. The report is sent only when the runtime class's
 * canonical name equals AppointPickUpFragment itself. Subclasses covered by the ALL_CHILDREN scope
 * still run their real method but are not reported.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

class AppointPickUpFragmentWeaver {

    companion object {

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onCreate(fragment: AppointPickUpFragment, bundle: Bundle?) {
            val start = System.currentTimeMillis()
            // If realOnCreate throws, the end time is never read and nothing is reported; the
            // exception propagates to the caller.
            fragment.realOnCreate(bundle)
            val end = System.currentTimeMillis()
            // A subclass fails this string comparison, and so does an anonymous class, whose
            // canonicalName is null, so neither is reported.
            if (fragment::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentAttached(fragment, start, end)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onCreateView")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onCreateView(
            fragment: AppointPickUpFragment,
            layoutInflater: LayoutInflater?,
            viewGroup: ViewGroup?,
            bundle: Bundle?
        ): View? {
            val start = System.currentTimeMillis()
            // The view is returned unchanged, including null, whether or not the timing is
            // reported.
            val view = fragment.realOnCreateView(layoutInflater, viewGroup, bundle)
            val end = System.currentTimeMillis()
            if (fragment::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, start, end)
            }
            return view
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onResume(fragment: AppointPickUpFragment) {
            val start = System.currentTimeMillis()
            fragment.realOnResume()
            val end = System.currentTimeMillis()
            if (fragment::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, start, end)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onStart(fragment: AppointPickUpFragment) {
            val start = System.currentTimeMillis()
            fragment.realOnStart()
            val end = System.currentTimeMillis()
            if (fragment::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentPaused(fragment, start, end)
            }
        }

        @JvmStatic
        @Insert(mayCreateSuper = true, value = "onViewCreated")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onViewCreated(fragment: AppointPickUpFragment, view: View?, bundle: Bundle?) {
            val start = System.currentTimeMillis()
            fragment.realOnViewCreated(view, bundle)
            val end = System.currentTimeMillis()
            if (fragment::class.java.canonicalName == "com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentDetached(fragment, start, end)
            }
        }
    }
}
