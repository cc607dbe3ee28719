/*
 * Wraps five fragment lifecycle steps of DuScanCodeBizFragment with wall-clock timing and reports
 * each timed step to UIComponentDispatcher. Each hook reads the time, runs the real work, reads
 * the time again, then passes both timestamps to the dispatcher. onCreate, onCreateView and
 * onStart delegate to the BaseFragment hooks. onResume and onViewCreated go through the fragment's
 * companion bridges to the parent class implementation. The fragment's own overrides call these
 * hooks, so the timing runs wherever those overrides run.
 */
package com.torveria.duapp.libs.seller_homes.scan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.torveria.duapp.common.ui.`BaseFragment$_boostWeave`
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * The class only holds static hooks in its companion object and has no state, so each call works
 * from its arguments alone.
 */
internal class `DuScanCodeBizFragment$_boostWeave` {
    companion object {
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        @JvmStatic
        @Keep
        fun FragmentMethodWeaver_onCreate(
            instance: DuScanCodeBizFragment,
            savedInstanceState: Bundle?
        ) {
            // The start and end stamps come from System.currentTimeMillis(), so they are
            // wall-clock times. For example, a start of 1000 and an end of 1012 mean the step took
            // 12 ms. Both raw values are passed on, not their difference.
            val resumeStartTime = System.currentTimeMillis()
            // If this call throws, the end time is never read and nothing is reported, because the
            // exception leaves the method first.
            `BaseFragment$_boostWeave`.FragmentMethodWeaver_onCreate(instance, savedInstanceState)
            val resumeEndTime = System.currentTimeMillis()
            // The report is sent only when the runtime class's canonical name matches this
            // fragment's exact name. A class with any other name is timed but not reported.
            if (instance.javaClass.getCanonicalName() == "com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeBizFragment") {
                // After creation, this step is reported through onFragmentAttached.
                UIComponentDispatcher.INSTANCE.onFragmentAttached(instance, resumeStartTime, resumeEndTime)
            }
        }

        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @JvmStatic
        @Keep
        fun FragmentMethodWeaver_onCreateView(
            instance: DuScanCodeBizFragment,
            layoutInflater: LayoutInflater?,
            viewGroup: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val resumeStartTime = System.currentTimeMillis()
            // The hook keeps the inflated view, or null, and returns it unchanged after reporting,
            // so timing never alters what the fragment shows.
            val result = `BaseFragment$_boostWeave`.FragmentMethodWeaver_onCreateView(
                instance, layoutInflater, viewGroup, savedInstanceState
            )
            val resumeEndTime = System.currentTimeMillis()
            if (instance.javaClass.getCanonicalName() == "com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeBizFragment") {
                // After view creation, this step is reported through onFragmentResumed.
                UIComponentDispatcher.INSTANCE.onFragmentResumed(instance, resumeStartTime, resumeEndTime)
            }
            return result
        }

        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        @JvmStatic
        @Keep
        fun FragmentMethodWeaver_onStart(
            instance: DuScanCodeBizFragment
        ) {
            val resumeStartTime = System.currentTimeMillis()
            `BaseFragment$_boostWeave`.FragmentMethodWeaver_onStart(instance)
            val resumeEndTime = System.currentTimeMillis()
            if (instance.javaClass.getCanonicalName() == "com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeBizFragment") {
                // After start, this step is reported through onFragmentPaused.
                UIComponentDispatcher.INSTANCE.onFragmentPaused(instance, resumeStartTime, resumeEndTime)
            }
        }

        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        @JvmStatic
        @Keep
        fun FragmentMethodWeaver_onResume(instance: DuScanCodeBizFragment) {
            val resumeStartTime = System.currentTimeMillis()
            // This goes through the companion bridge because the hook is a static method outside
            // the class and cannot call super on the instance directly.
            DuScanCodeBizFragment.callSuperOnResume(instance)
            val resumeEndTime = System.currentTimeMillis()
            if (instance.javaClass.getCanonicalName() == "com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeBizFragment") {
                // After resume, this step is reported through onFragmentCreated.
                UIComponentDispatcher.INSTANCE.onFragmentCreated(instance, resumeStartTime, resumeEndTime)
            }
        }

        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @JvmStatic
        @Keep
        fun FragmentMethodWeaver_onViewCreated(
            instance: DuScanCodeBizFragment,
            view: View,
            savedInstanceState: Bundle?
        ) {
            val resumeStartTime = System.currentTimeMillis()
            // This reaches the parent onViewCreated through the bridge, so the parent's view setup
            // finishes before the end time is read.
            DuScanCodeBizFragment.callSuperOnViewCreated(instance, view, savedInstanceState)
            val resumeEndTime = System.currentTimeMillis()
            if (instance.javaClass.getCanonicalName() == "com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeBizFragment") {
                // After view setup, this step is reported through onFragmentDetached.
                UIComponentDispatcher.INSTANCE.onFragmentDetached(instance, resumeStartTime, resumeEndTime)
            }
        }
    }

}
