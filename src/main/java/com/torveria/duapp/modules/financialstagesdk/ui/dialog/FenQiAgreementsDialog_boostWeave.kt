/*
 * Wraps each lifecycle body of FenQiAgreementsDialog with wall-clock timing and reports the times
 * to UIComponentDispatcher. Every method reads System.currentTimeMillis before and after calling
 * the dialog's matching *Body method. It passes the dialog and both times to the dispatcher only
 * when the runtime class has the dialog's exact canonical name. The dialog's lifecycle overrides
 * are the only callers shown, so these methods carry the base-class calls.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object FenQiAgreementsDialog_boostWeave {
    @Keep
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(
        thisObj: FenQiAgreementsDialog,
        bundle: Bundle?
    ) {
        // Only the body call is timed, and the dispatcher call comes after endTime, so it is not
        // counted. For example, a start of 1000 and an end of 1015 give a 15 ms span, passed as
        // the two values.
        val startTime = System.currentTimeMillis()
        thisObj.onCreateBody(bundle)
        val endTime = System.currentTimeMillis()
        // This is an exact name match. Subclasses, and anonymous or local classes that have no
        // canonical name, still run the body but report nothing.
        if (thisObj.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(thisObj, startTime, endTime)
        }
    }

    @Keep
    @Insert(mayCreateSuper = true, value = "onCreateView")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        thisObj: FenQiAgreementsDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val startTime = System.currentTimeMillis()
        // The body's view is returned unchanged, whether or not the timing is reported.
        val rtn = thisObj.onCreateViewBody(inflater, container, bundle)
        val endTime = System.currentTimeMillis()
        if (thisObj.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(thisObj, startTime, endTime)
        }
        return rtn
    }

    @Keep
    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @JvmStatic
    fun FragmentMethodWeaver_onResume(
        thisObj: FenQiAgreementsDialog
    ) {
        val startTime = System.currentTimeMillis()
        thisObj.onResumeBody()
        val endTime = System.currentTimeMillis()
        if (thisObj.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(thisObj, startTime, endTime)
        }
    }

    @Keep
    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @JvmStatic
    fun FragmentMethodWeaver_onStart(
        thisObj: FenQiAgreementsDialog
    ) {
        val startTime = System.currentTimeMillis()
        thisObj.onStartBody()
        val endTime = System.currentTimeMillis()
        if (thisObj.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(thisObj, startTime, endTime)
        }
    }

    @Keep
    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(
        thisObj: FenQiAgreementsDialog,
        view: View,
        bundle: Bundle?
    ) {
        val startTime = System.currentTimeMillis()
        thisObj.onViewCreatedBody(view, bundle)
        val endTime = System.currentTimeMillis()
        if (thisObj.javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(thisObj, startTime, endTime)
        }
    }
}
