/*
 * Wraps five lifecycle callbacks of FsCreditRetentionDialog, measuring wall-clock milliseconds
 * around a companion helper that does the real work, including the base-class call. The dialog's
 * overrides call these functions. Each one passes its start and end stamps to
 * UIComponentDispatcher only when the instance's canonical name equals the dialog's own, so a
 * subclass still runs the work but reports nothing. The Insert and TargetClass annotations name
 * the Fragment method and the scope each function targets, and Keep stops shrinking from removing
 * them.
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

// Times the dialog's lifecycle callbacks and reports the durations
internal object FsCreditRetentionDialogBoostWeave {

    @Insert(value = "onCreate",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(weaverThis: FsCreditRetentionDialog, savedInstanceState: Bundle?){
        // The dispatcher receives both stamps rather than a difference; e.g. start 1185 and end
        // 1200 mean 15 ms.
        val start = System.currentTimeMillis()
        // Argument reading happens inside the timed span, so parsing the extras counts toward
        // creation time.
        FsCreditRetentionDialog.readArguments(weaverThis, savedInstanceState)
        val end = System.currentTimeMillis()
        if (weaverThis.javaClass.canonicalName=="com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsCreditRetentionDialog"){
            UIComponentDispatcher.INSTANCE.onFragmentCreated(weaverThis, start,end)
        }
    }

    @Insert(value = "onCreateView",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(weaverThis: FsCreditRetentionDialog, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View?{
        val start = System.currentTimeMillis()
        // The view returned by the base class is passed back unchanged; the timing wraps only that
        // call.
        var result =  FsCreditRetentionDialog.onCreateViewInternal(weaverThis,inflater,container,savedInstanceState)
        val end = System.currentTimeMillis()
        if (weaverThis.javaClass.canonicalName=="com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsCreditRetentionDialog"){
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(weaverThis, start,end)
        }
        return result
    }

    @Insert(value = "onResume",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(weaverThis: FsCreditRetentionDialog){
        val start = System.currentTimeMillis()
        // Exposure tracking runs inside the timed span, so its cost is included in the resume
        // duration.
        FsCreditRetentionDialog.trackResumeExposure(weaverThis)
        val end = System.currentTimeMillis()
        if (weaverThis.javaClass.canonicalName=="com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsCreditRetentionDialog"){
            UIComponentDispatcher.INSTANCE.onFragmentResumed(weaverThis, start,end)
        }
    }

    @Insert(value = "onStart",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(weaverThis: FsCreditRetentionDialog){
        val start = System.currentTimeMillis()
        // onStart adds no work of its own, so this span measures only the base-class start.
        FsCreditRetentionDialog.onStartInternal(weaverThis)
        val end = System.currentTimeMillis()
        if (weaverThis.javaClass.canonicalName=="com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsCreditRetentionDialog"){
            UIComponentDispatcher.INSTANCE.onFragmentStarted(weaverThis, start,end)
        }
    }

    @Insert(value = "onViewCreated",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(weaverThis: FsCreditRetentionDialog, view: View, savedInstanceState: Bundle?){
        val start = System.currentTimeMillis()
        // Only the base-class onViewCreated runs here.
        FsCreditRetentionDialog.onViewCreatedInternal(weaverThis,view,savedInstanceState)
        val end = System.currentTimeMillis()
        if (weaverThis.javaClass.canonicalName=="com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsCreditRetentionDialog"){
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(weaverThis, start,end)
        }
    }
}
