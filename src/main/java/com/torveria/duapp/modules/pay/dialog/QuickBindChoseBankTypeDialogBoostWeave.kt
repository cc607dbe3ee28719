/*
 * Times five Fragment lifecycle steps of QuickBindChoseBankTypeDialog and reports each duration to
 * UIComponentDispatcher. Each function reads the wall clock, runs the dialog's own step through
 * readArguments or a callSuper helper, and reads the clock again. It then reports the start and
 * end times, but only when the runtime class's canonical name equals the dialog's full name. The
 * dialog's overrides call these functions directly, so removing one would skip that lifecycle step
 * entirely.
 */
package com.torveria.duapp.modules.pay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * The object holds no state, so calls from several dialog instances do not interfere with each
 * other.
 */
internal object QuickBindChoseBankTypeDialogBoostWeave {
    
    /**
     * The annotations mark this as inserted into onCreate of every Fragment subclass, creating a
     * super call if needed. Keep preserves the method under code shrinking, and JvmStatic exposes
     * it as a static method.
     */
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(
        `this$realCallee`: QuickBindChoseBankTypeDialog,
        savedInstanceState: Bundle?
    ) {
        // Millisecond wall-clock time, so a very fast step can report equal start and end values.
        val `___time_start` = System.currentTimeMillis()
        
        // The timed span covers super.onCreate plus the argument copying done in readArguments.
        `this$realCallee`.readArguments(savedInstanceState)

        val `___time_end` = System.currentTimeMillis()
        val `___fragment_class_name` =
            `this$realCallee`.javaClass.canonicalName
        // The comparison uses the exact class name, so a subclass of the dialog, which has a
        // different canonical name, is still timed but never reported.
        if (`___fragment_class_name` == "com.torveria.duapp.modules.pay.dialog.QuickBindChoseBankTypeDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(
                `this$realCallee`,
                `___time_start`,
                `___time_end`
            )
        }
    }
    
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        `this$realCallee`: QuickBindChoseBankTypeDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val `___time_start` = System.currentTimeMillis()
        
        // The base result is held until after the report, so the measured span excludes the
        // dispatcher call.
        val result = `this$realCallee`.callSuperOnCreateView(inflater, container, savedInstanceState)
        val `___time_end` = System.currentTimeMillis()
        val `___fragment_class_name` =
            `this$realCallee`.javaClass.canonicalName
        if (`___fragment_class_name` == "com.torveria.duapp.modules.pay.dialog.QuickBindChoseBankTypeDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(
                `this$realCallee`,
                `___time_start`,
                `___time_end`
            )
        }
        // The base view is returned unchanged, and it may be null.
        return result
    }
    
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(`this$realCallee`: QuickBindChoseBankTypeDialog) {
        val `___time_start` = System.currentTimeMillis()
        
        // Only the base onResume runs here; the dialog adds no resume work of its own.
        `this$realCallee`.callSuperOnResume()
        val `___time_end` = System.currentTimeMillis()
        val `___fragment_class_name` =
            `this$realCallee`.javaClass.canonicalName
        if (`___fragment_class_name` == "com.torveria.duapp.modules.pay.dialog.QuickBindChoseBankTypeDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(
                `this$realCallee`,
                `___time_start`,
                `___time_end`
            )
        }
    }
    
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(`this$realCallee`: QuickBindChoseBankTypeDialog) {
        val `___time_start` = System.currentTimeMillis()
        
        `this$realCallee`.callSuperOnStart()
        val `___time_end` = System.currentTimeMillis()
        val `___fragment_class_name` =
            `this$realCallee`.javaClass.canonicalName
        if (`___fragment_class_name` == "com.torveria.duapp.modules.pay.dialog.QuickBindChoseBankTypeDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(
                `this$realCallee`,
                `___time_start`,
                `___time_end`
            )
        }
    }
    
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(
        `this$realCallee`: QuickBindChoseBankTypeDialog,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val `___time_start` = System.currentTimeMillis()
        
        // The dialog adds no code of its own after its view is created, so this span measures only
        // the base implementation.
        `this$realCallee`.callSuperOnViewCreated(view, savedInstanceState)
        val `___time_end` = System.currentTimeMillis()
        val `___fragment_class_name` =
            `this$realCallee`.javaClass.canonicalName
        if (`___fragment_class_name` == "com.torveria.duapp.modules.pay.dialog.QuickBindChoseBankTypeDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(
                `this$realCallee`,
                `___time_start`,
                `___time_end`
            )
        }
    }
}
