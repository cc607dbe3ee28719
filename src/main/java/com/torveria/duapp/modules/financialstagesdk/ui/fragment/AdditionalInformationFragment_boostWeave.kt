/*
 * Wraps five Fragment lifecycle calls (onCreate, onCreateView, onStart, onResume and
 * onViewCreated) with wall-clock timing and forwards the start and end times to
 * UIComponentDispatcher. Each wrapper reads System.currentTimeMillis before and after calling the
 * matching Entry method on AdditionalInformationFragment's companion, and that method runs the
 * actual lifecycle body. The dispatcher is called only after the body returns. The Insert and
 * TargetClass annotations name the lifecycle method and the Fragment hierarchy each wrapper
 * targets, and Keep stops code shrinking from removing them.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * Times each woven lifecycle call and reports the duration when the fragment is exactly
 * [AdditionalInformationFragment].
 */
internal class AdditionalInformationFragment_boostWeave {

    companion object {

        /**
         * Reports through onFragmentCreated; the measured span covers only the entry call, not the
         * dispatcher call.
         */
        @JvmStatic
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onCreate(fragment: AdditionalInformationFragment, savedInstanceState: Bundle?) {
            // Times are wall-clock milliseconds, so end minus start is the elapsed time only if
            // the system clock is not changed during the call.
            val start = System.currentTimeMillis()
            AdditionalInformationFragment.onCreateEntry(fragment, savedInstanceState)
            val end = System.currentTimeMillis()
            // The exact-name comparison excludes subclasses, which run the timed body but are not
            // reported. A class with no canonical name, such as an anonymous class, gives null and
            // is not reported either.
            if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, start, end)
            }
        }

        @JvmStatic
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onCreateView(@NonNull fragment: AdditionalInformationFragment, @Nullable inflater: LayoutInflater?, @Nullable container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val start = System.currentTimeMillis()
            // The view from the entry method is returned unchanged, so the woven onCreateView
            // still yields the inflated view, or null.
            val view = AdditionalInformationFragment.onCreateViewEntry(fragment, inflater, container, savedInstanceState)
            val end = System.currentTimeMillis()
            if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragment, start, end)
            }
            return view
        }

        @JvmStatic
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onResume(fragment: AdditionalInformationFragment) {
            // Reports through onFragmentResumed, with the same exact-class check as the other
            // wrappers.
            val start = System.currentTimeMillis()
            AdditionalInformationFragment.onResumeEntry(fragment)
            val end = System.currentTimeMillis()
            if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, start, end)
            }
        }

        @JvmStatic
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onStart(fragment: AdditionalInformationFragment) {
            // Reports through onFragmentStarted, with the same exact-class check as the other
            // wrappers.
            val start = System.currentTimeMillis()
            AdditionalInformationFragment.onStartEntry(fragment)
            val end = System.currentTimeMillis()
            if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(fragment, start, end)
            }
        }

        @JvmStatic
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Keep
        fun FragmentMethodWeaver_onViewCreated(@NonNull fragment: AdditionalInformationFragment, @Nullable view: View?, savedInstanceState: Bundle?) {
            // Reports through onFragmentViewCreated; the view passed in goes to the entry method
            // as given, including null.
            val start = System.currentTimeMillis()
            AdditionalInformationFragment.onViewCreatedEntry(fragment, view, savedInstanceState)
            val end = System.currentTimeMillis()
            if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, start, end)
            }
        }
    }
}
