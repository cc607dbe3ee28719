/*
 * These static hooks wrap each lifecycle callback of QsnDetailBaseDialog. Each one reads the wall
 * clock, calls the matching callX method to run the super implementation, and reads the clock
 * again. It reports both timestamps to UIComponentDispatcher only when the instance's canonical
 * class name equals the given string. The annotations mark each function as an insertion into the
 * named method of Fragment and all its subclasses, and @Keep stops shrinking from removing or
 * renaming them.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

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

class QsnDetailBaseDialogWeaver {
    companion object {
        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Insert(value = "onCreate", mayCreateSuper = true)
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(instance: QsnDetailBaseDialog, savedInstanceState: Bundle?) {
            // currentTimeMillis is wall-clock time with millisecond resolution, so a clock change
            // between the two reads can skew the span.
            val startTime = System.currentTimeMillis()
            instance.callOnCreate(savedInstanceState)
            val endTime = System.currentTimeMillis()
            // canonicalName is that of the runtime class, so an instance of a subclass has a
            // different name and skips the report.
            if (instance.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailBaseDialog") {
                // The dispatcher gets the raw start and end times rather than a computed duration.
                UIComponentDispatcher.INSTANCE.onFragmentCreated(instance, startTime, endTime)
            }

        }

        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(
            @NonNull instance: QsnDetailBaseDialog,
            @Nullable inflater: LayoutInflater?,
            @Nullable container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val startTime = System.currentTimeMillis()
            // A null inflater throws NullPointerException here; the measured span includes the
            // shell inflation and the subclass's onBindContent.
            val view = instance.createViewAndSetup(inflater!!, container, savedInstanceState)
            val endTime = System.currentTimeMillis()
            if (instance.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailBaseDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(instance, startTime, endTime)
            }
            return view
        }

        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Insert(value = "onResume", mayCreateSuper = true)
        @JvmStatic
        fun FragmentMethodWeaver_onResume(instance: QsnDetailBaseDialog) {
            val startTime = System.currentTimeMillis()
            // Only the super onResume falls inside the timed span; reporting happens after the end
            // time is read.
            instance.callOnResume()
            val endTime = System.currentTimeMillis()
            if (instance.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailBaseDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(instance, startTime, endTime)
            }

        }

        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Insert(value = "onStart", mayCreateSuper = true)
        @JvmStatic
        fun FragmentMethodWeaver_onStart(instance: QsnDetailBaseDialog) {
            val startTime = System.currentTimeMillis()
            // Same pattern as onResume: only the super onStart is timed.
            instance.callOnStart()
            val endTime = System.currentTimeMillis()
            if (instance.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailBaseDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(instance, startTime, endTime)
            }

        }

        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(
            @NonNull instance: QsnDetailBaseDialog,
            @Nullable view: View?,
            savedInstanceState: Bundle?
        ) {
            val startTime = System.currentTimeMillis()
            // A null view throws NullPointerException before the super onViewCreated runs.
            instance.callOnViewCreated(view!!, savedInstanceState)
            val endTime = System.currentTimeMillis()
            if (instance.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailBaseDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(instance, startTime, endTime)
            }

        }
    }
}
