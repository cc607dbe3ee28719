/*
 * Wraps five lifecycle callbacks of MallDatePicker with wall-clock timing. Each helper reads
 * System.currentTimeMillis before and after the work and passes both times to a stage-specific
 * UIComponentDispatcher.INSTANCE method. The onCreate, onCreateView and onStart helpers do their
 * work through the matching MallPickerBoostWeave helpers. The onResume and onViewCreated helpers
 * reach the superclass implementation through MallDatePicker's companion bridges. Each helper
 * carries TargetClass and Insert annotations naming Fragment, with all its subclasses, and the
 * method it stands for.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Times the picker's lifecycle callbacks and reports them when the instance is exactly MallDatePicker
internal class MallDatePickerBoostWeave {
    companion object {
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(picker: MallDatePicker, bundle: Bundle?) {
            // The measured span covers all of MallPickerBoostWeave's onCreate work, so nested
            // timing there is included in this interval.
            val startTime = System.currentTimeMillis()
            MallDatePicker.DEFAULT_VALUE
            MallPickerBoostWeave.FragmentMethodWeaver_onCreate(picker, bundle)
            val endTime = System.currentTimeMillis()
            // A subclass of MallDatePicker has a different canonical name, so it is timed but not
            // reported here.
            if(picker::class.java.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.widget.picker.MallDatePicker")) {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(picker, startTime, endTime)
            }
        }

        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(
            picker: MallDatePicker,
            inflater: LayoutInflater?,
            container: ViewGroup?,
            bundle: Bundle?
        ): View? {
            val startTime = System.currentTimeMillis()
            MallDatePicker.DEFAULT_VALUE
            // The !! throws on a null inflater before any view is built, because the callee takes
            // a non-null inflater.
            val view = MallPickerBoostWeave.FragmentMethodWeaver_onCreateView(picker, inflater!!, container, bundle)
            val endTime = System.currentTimeMillis()
            if(picker::class.java.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.widget.picker.MallDatePicker")) {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(picker, startTime, endTime)
            }
            // The view is returned whether or not the event was reported.
            return view
        }

        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(picker: MallDatePicker) {
            // The span covers the MallPickerBoostWeave onStart helper as well as this call.
            val startTime = System.currentTimeMillis()
            MallDatePicker.DEFAULT_VALUE
            MallPickerBoostWeave.FragmentMethodWeaver_onStart(picker)
            val endTime = System.currentTimeMillis()
            if(picker::class.java.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.widget.picker.MallDatePicker")) {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(picker, startTime, endTime)
            }
        }

        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(picker: MallDatePicker) {
            val startTime = System.currentTimeMillis()
            // This helper goes straight to the superclass onResume through the companion bridge
            // rather than through a MallPickerBoostWeave helper.
            MallDatePicker.callSuperOnResume(picker)
            val endTime = System.currentTimeMillis()
            if(picker::class.java.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.widget.picker.MallDatePicker")) {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(picker, startTime, endTime)
            }
        }

        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(picker: MallDatePicker, view: View, bundle: Bundle?) {
            val startTime = System.currentTimeMillis()
            // Like onResume, this uses the bridge, so the timing covers only the superclass
            // onViewCreated.
            MallDatePicker.callSuperOnViewCreated(picker, view, bundle)
            val endTime = System.currentTimeMillis()
            if(picker::class.java.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.widget.picker.MallDatePicker")) {
                // The view-created event is sent with the same start and end pair measured around
                // the bridge call.
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(picker, startTime, endTime)
            }
        }
    }
}
