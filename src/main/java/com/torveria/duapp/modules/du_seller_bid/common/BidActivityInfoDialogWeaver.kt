/*
 * Wraps each lifecycle step of BidActivityInfoDialog in a timing measurement. The dialog's
 * override calls the matching method here, which records the wall-clock time, runs the superclass
 * step through the dialog's callSuper method, records the time again and hands both values to
 * UIComponentDispatcher. Reporting happens only when the instance's canonical class name equals
 * BidActivityInfoDialog's name, so subclasses run the superclass step without being reported. No
 * state is kept between calls.
 */
package com.torveria.duapp.modules.du_seller_bid.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object BidActivityInfoDialogWeaver {

    @JvmStatic
    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)  // 要插桩的方法名
    @TargetClass(value = "androidx.fragment.app.Fragment",  // 要插桩的方法的类，当前被注入类为该类子类
        scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onCreate(dialog: BidActivityInfoDialog, savedInstanceState: Bundle?) {
        // Both readings come from System.currentTimeMillis, so end minus start is the superclass
        // step's duration in milliseconds. For example, 1000 and 1012 give 12 ms.
        val start = System.currentTimeMillis()
        dialog.callSuperOnCreate(savedInstanceState)
        val end = System.currentTimeMillis()
        // An exact match is required. A subclass has a different canonical name, and an anonymous
        // or local subclass has none, so neither is reported.
        if (dialog.javaClass.canonicalName == BidActivityInfoDialog::class.java.name) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(dialog, start, end)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)  // 要插桩的方法名
    @TargetClass(value = "androidx.fragment.app.Fragment",  // 要插桩的方法的类，当前被注入类为该类子类
        scope = Scope.ALL_CHILDREN)
    /**
     * Same pattern as onCreate: the super call runs exactly once between the two readings.
     */
    fun FragmentMethodWeaver_onStart(dialog: BidActivityInfoDialog) {
        val start = System.currentTimeMillis()
        dialog.callSuperOnStart()
        val end = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == BidActivityInfoDialog::class.java.name) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(dialog, start, end)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onCreateView", mayCreateSuper = true)  // 要插桩的方法名
    @TargetClass(value = "androidx.fragment.app.Fragment",  // 要插桩的方法的类，当前被注入类为该类子类
        scope = Scope.ALL_CHILDREN)
    fun FragmentMethodWeaver_onCreateView(
        dialog: BidActivityInfoDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val start = System.currentTimeMillis()
        // The view from the superclass call is returned unchanged, so the timing does not alter
        // what the fragment displays.
        val res = dialog.callSuperOnCreateView(inflater, container, savedInstanceState)
        val end = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == BidActivityInfoDialog::class.java.name) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, start, end)
        }
        return res
    }

    @JvmStatic
    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)  // 要插桩的方法名
    @TargetClass(value = "androidx.fragment.app.Fragment",  // 要插桩的方法的类，当前被注入类为该类子类
        scope = Scope.ALL_CHILDREN)
    /**
     * The super call is timed the same way, and the result is reported only for the exact dialog
     * class.
     */
    fun FragmentMethodWeaver_onResume(dialog: BidActivityInfoDialog) {
        val start = System.currentTimeMillis()
        dialog.callSuperOnResume()
        val end = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == BidActivityInfoDialog::class.java.name) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, start, end)
        }
    }

    @JvmStatic
    @Keep
    @Insert(value = "onViewCreated", mayCreateSuper = true)  // 要插桩的方法名
    @TargetClass(value = "androidx.fragment.app.Fragment",  // 要插桩的方法的类，当前被注入类为该类子类
        scope = Scope.ALL_CHILDREN)
    /**
     * The view and saved state are passed straight through to the superclass step.
     */
    fun FragmentMethodWeaver_onViewCreated(
        dialog: BidActivityInfoDialog,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val start = System.currentTimeMillis()
        dialog.callSuperOnViewCreated(view, savedInstanceState)
        val end = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == BidActivityInfoDialog::class.java.name) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(dialog, start, end)
        }
    }
}
