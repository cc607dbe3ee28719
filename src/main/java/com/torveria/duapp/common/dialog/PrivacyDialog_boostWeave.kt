/*
 * Wraps five Fragment lifecycle callbacks of PrivacyDialog with timing. Each helper takes a
 * wall-clock start time, runs the base chain, takes an end time and passes the instance and both
 * times to a UIComponentDispatcher.INSTANCE method. PrivacyDialog's overrides call these helpers,
 * and the helpers reach the superclass either through the BaseDialogFragment weave helpers or
 * through PrivacyDialog's companion callSuper functions. Reporting happens only when the runtime
 * class's canonical name equals the PrivacyDialog name, so a subclass instance runs the chain but
 * is not reported.
 */
package com.torveria.duapp.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

class `PrivacyDialog$_boostWeave` {

    companion object {

        /**
         * Keep stops code shrinking from removing or renaming these static entry points. The
         * timing covers the whole base chain, including the creation of the view.
         */
        @Keep
        @JvmStatic
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreateView", mayCreateSuper = true)
        fun FragmentMethodWeaver_onCreateView(thiz: PrivacyDialog, layoutInflater: LayoutInflater?, viewGroup: ViewGroup?, bundle: Bundle?): View? {
            val startTime = System.currentTimeMillis()

            val clz: Class<*> = thiz.javaClass
            val result = `BaseDialogFragment$_boostWeave`.FragmentMethodWeaver_onCreateView(thiz, layoutInflater, viewGroup, bundle)

            val endTime = System.currentTimeMillis()
            // The exact name match leaves subclasses out; onFragmentResumed receives the two
            // timestamps.
            if (clz.canonicalName.equals("com.torveria.duapp.common.dialog.PrivacyDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(thiz, startTime, endTime)
            }

            return result
        }

        @Keep
        @JvmStatic
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        fun FragmentMethodWeaver_onViewCreated(thiz: PrivacyDialog, view: View, bundle: Bundle?) {
            val startTime = System.currentTimeMillis()

            // Goes through the companion because the private super wrapper is the route to the
            // superclass onViewCreated.
            PrivacyDialog.callSuperOnViewCreated(thiz, view, bundle)

            val endTime = System.currentTimeMillis()
            if (thiz.javaClass.canonicalName.equals("com.torveria.duapp.common.dialog.PrivacyDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentDetached(thiz, startTime, endTime)
            }
        }

        @Keep
        @JvmStatic
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        fun FragmentMethodWeaver_onStart(thiz: PrivacyDialog) {
          
            val startTime = System.currentTimeMillis()
            val clz: Class<*> = thiz.javaClass
            // callSuper

            `BaseDialogFragment$_boostWeave`.FragmentMethodWeaver_onStart(thiz)

            val endTime = System.currentTimeMillis()
            if (clz.canonicalName.equals("com.torveria.duapp.common.dialog.PrivacyDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentPaused(thiz, startTime, endTime)
            }
        }

        @Keep
        @JvmStatic
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        fun FragmentMethodWeaver_onCreate(thiz: PrivacyDialog, bundle: Bundle?) {
            val startTime = System.currentTimeMillis()
            val clz: Class<*> = thiz.javaClass
            // callSuper
            `BaseDialogFragment$_boostWeave`.FragmentMethodWeaver_onCreate(thiz, bundle)
            // Runs after the base onCreate and before the dialog is built, so style 1
            // (DialogFragment.STYLE_NO_TITLE) and the given theme apply to it.
            thiz.setStyle(1,2131821051);

            val endTime = System.currentTimeMillis()
            if (clz.canonicalName.equals("com.torveria.duapp.common.dialog.PrivacyDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentAttached(thiz, startTime, endTime)
            }
        }

        @Keep
        @JvmStatic
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        fun FragmentMethodWeaver_onResume(thiz: PrivacyDialog) {
            val startTime = System.currentTimeMillis()

            // Runs the superclass onResume through the private wrapper before reporting.
            PrivacyDialog.callSuperOnResume(thiz)

            val endTime = System.currentTimeMillis()
            if (thiz.javaClass.canonicalName.equals("com.torveria.duapp.common.dialog.PrivacyDialog")) {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(thiz, startTime, endTime)
            }
        }
    }
}
