/*
 * Wraps five Fragment lifecycle steps of QsnDetailNormalDialog with wall-clock timing. Each
 * function records System.currentTimeMillis(), runs the dialog's super step through its bridge,
 * reads the time again and passes both values to UIComponentDispatcher. The onResume step goes
 * through sendPageView and the onViewCreated step through dispatchViewCreated. The dialog's own
 * overrides call these functions, so the dialog's bridge methods and this object must stay in
 * step.
 */
package com.torveria.duapp.modules.qsn_common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object QsnDetailNormalDialogBoostWeave {


    @Keep
    @Insert(mayCreateSuper = true, value = "onCreate")
    //作用于某个类所有子类的实例
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    fun FragmentMethodWeaver_onCreate(
        _this: QsnDetailNormalDialog,
        p0: Bundle?
    ) {
        // These are wall-clock milliseconds, so a system clock change between the two reads skews
        // the measured span.
        val startTime = System.currentTimeMillis();
        // This runs the base dialog's onCreate, so the measured span includes that work too.
        _this.superOnCreate(p0)
        val endTime = System.currentTimeMillis()
        val className = _this.javaClass.canonicalName
        // The report is sent only when the runtime class's canonical name is exactly the dialog's,
        // so a subclass, or an anonymous class with a null canonicalName, still runs the step but
        // is not reported.
        if (className == "com.torveria.duapp.modules.qsn_common.ui.QsnDetailNormalDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(_this, startTime, endTime)
        }

    }

    @Keep
    @Insert(mayCreateSuper = true, value = "onCreateView")
    //作用于某个类所有子类的实例
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    fun FragmentMethodWeaver_onCreateView(
        _this: QsnDetailNormalDialog,
        p0: LayoutInflater?,
        p1: ViewGroup?,
        p2: Bundle?
    ): View? {
        val startTime = System.currentTimeMillis();
        // The view from the super call is returned unchanged after timing, so reporting does not
        // alter what the fragment shows.
        val r = _this.superOnCreateView(p0, p1, p2)
        val endTime = System.currentTimeMillis()
        val className = _this.javaClass.canonicalName
        if (className == "com.torveria.duapp.modules.qsn_common.ui.QsnDetailNormalDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(_this, startTime, endTime)
        }
        return r

    }

    @Keep
    @Insert(mayCreateSuper = true, value = "onStart")
    //作用于某个类所有子类的实例
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    fun FragmentMethodWeaver_onStart(
        _this: QsnDetailNormalDialog
    ) {
        val startTime = System.currentTimeMillis();
        // Only the super onStart runs between the two timestamps.
        _this.superOnStart()
        val endTime = System.currentTimeMillis()
        val className = _this.javaClass.canonicalName
        if (className == "com.torveria.duapp.modules.qsn_common.ui.QsnDetailNormalDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(_this, startTime, endTime)
        }

    }

    @Keep
    @Insert(mayCreateSuper = true, value = "onResume")
    //作用于某个类所有子类的实例
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    fun FragmentMethodWeaver_onResume(
        _this: QsnDetailNormalDialog
    ) {
        val startTime = System.currentTimeMillis();
        // The resume span covers both super.onResume() and the page-view tracking in sendPageView,
        // so tracking time is counted as resume time.
        QsnDetailNormalDialog.sendPageView(_this)
        val endTime = System.currentTimeMillis()
        val className = _this.javaClass.canonicalName
        if (className == "com.torveria.duapp.modules.qsn_common.ui.QsnDetailNormalDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(_this, startTime, endTime)
        }

    }

    @Keep
    @Insert(mayCreateSuper = true, value = "onViewCreated")
    //作用于某个类所有子类的实例
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    fun FragmentMethodWeaver_onViewCreated(
        _this: QsnDetailNormalDialog,
        p0: View,
        savedInstanceState: Bundle?
    ) {
        val startTime = System.currentTimeMillis();

        // Goes through the companion because superOnViewCreated is private to the dialog.
        QsnDetailNormalDialog.dispatchViewCreated(_this, p0, savedInstanceState)
        val endTime = System.currentTimeMillis()
        val className = _this.javaClass.canonicalName
        if (className == "com.torveria.duapp.modules.qsn_common.ui.QsnDetailNormalDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(_this, startTime, endTime)
        }

    }


}
