/*
 * Times five fragment lifecycle steps of DownloadPieProgressDialog. Each function reads the wall
 * clock, runs the superclass step through the dialog's matching invoke method and reads the clock
 * again. Only when the instance's class is exactly DownloadPieProgressDialog does it hand the
 * instance and both readings to UIComponentDispatcher. The dialog's own overrides call in here, so
 * dropping the invoke call from any function would skip that Fragment lifecycle step entirely.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object DownloadPieProgressDialogWeaver {

    @JvmStatic
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onCreate(downloadPieProgressDialog: DownloadPieProgressDialog, savedInstanceState: Bundle?) {
        // This is read right before the superclass call so the two readings bracket only that
        // call; for example, readings of 1000 and 1012 mean the call spent 12 ms.
        val startTime = System.currentTimeMillis()
        // Origin Code Start
        downloadPieProgressDialog.invokeOnCreate(savedInstanceState)
        // Origin Code End
        val endTime = System.currentTimeMillis()
        // The name check is exact, so a subclass of the dialog is timed but not reported, and an
        // anonymous subclass has a null canonical name and also fails the check.
        if (downloadPieProgressDialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.utils.preview.DownloadPieProgressDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(downloadPieProgressDialog, startTime, endTime)
        }
    }

    @JvmStatic
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onCreateView(downloadPieProgressDialog: DownloadPieProgressDialog, layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        val startTime = System.currentTimeMillis()
        // Holds the view from the superclass so it can be returned after the report; a null result
        // passes through unchanged.
        val returnValue : View?
        // Origin Code Start
        returnValue = downloadPieProgressDialog.invokeOnCreateView(layoutInflater, viewGroup, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (downloadPieProgressDialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.utils.preview.DownloadPieProgressDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(downloadPieProgressDialog, startTime, endTime)
        }
        return returnValue
    }

    @JvmStatic
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onResume(downloadPieProgressDialog: DownloadPieProgressDialog) {
        val startTime = System.currentTimeMillis()
        // Origin Code Start
        downloadPieProgressDialog.invokeOnResume()
        // Origin Code End
        val endTime = System.currentTimeMillis()
        // Reported only after the superclass resume has returned, so the dispatcher never hears of
        // a resume that has not completed.
        if (downloadPieProgressDialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.utils.preview.DownloadPieProgressDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(downloadPieProgressDialog, startTime, endTime)
        }
    }

    @JvmStatic
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onStart(downloadPieProgressDialog: DownloadPieProgressDialog) {
        val startTime = System.currentTimeMillis()
        // Origin Code Start
        downloadPieProgressDialog.invokeOnStart()
        // Origin Code End
        val endTime = System.currentTimeMillis()
        // Each function repeats the same literal class-name check, so renaming or moving the
        // dialog class without updating every copy would stop all five reports.
        if (downloadPieProgressDialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.utils.preview.DownloadPieProgressDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(downloadPieProgressDialog, startTime, endTime)
        }
    }

    @JvmStatic
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onViewCreated(downloadPieProgressDialog: DownloadPieProgressDialog, view: View, savedInstanceState: Bundle?) {
        // In a normal fragment lifecycle this step runs after onCreateView and before onStart, so
        // its readings fall between theirs.
        val startTime = System.currentTimeMillis()
        // Origin Code Start
        downloadPieProgressDialog.invokeOnViewCreated(view, savedInstanceState)
        // Origin Code End
        val endTime = System.currentTimeMillis()
        if (downloadPieProgressDialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.utils.preview.DownloadPieProgressDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(downloadPieProgressDialog, startTime, endTime)
        }
    }
}
