/*
 * Times five PopupReachDialog lifecycle callbacks by reading System.currentTimeMillis before and
 * after calling the matching companion Impl function, then passes both timestamps to
 * UIComponentDispatcher. The Insert and TargetClass annotations point each function at the
 * same-named androidx Fragment method for all its subclasses, and Keep stops code shrinking from
 * removing them. The dialog's own overrides call these functions directly, so control goes
 * override, then wrapper, then Impl, then the private super wrapper, then the base class.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog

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

internal object PopupReachDialog_boostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(
        fragment: PopupReachDialog,
        savedInstanceState: Bundle?
    ) {
        // Wall-clock timestamps: a call that takes 12 ms passes start and start plus 12; a change
        // to the system clock between the two reads would shift the span.
        val start = System.currentTimeMillis()
        PopupReachDialog.onCreateImpl(fragment, savedInstanceState)
        val end = System.currentTimeMillis()
        // PopupReachDialog is a final Kotlin class, so every fragment passed here has this
        // canonical name and the dispatcher is always called.
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.center.dialog.PopupReachDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(fragment, start, end)
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        @NonNull fragment: PopupReachDialog,
        @Nullable inflater: LayoutInflater?,
        @Nullable container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val start = System.currentTimeMillis()
        // inflater must be non-null; the !! throws NullPointerException before the Impl call and
        // before any timing is reported.
        val view = PopupReachDialog.onCreateViewImpl(fragment, inflater!!, container, savedInstanceState)
        val end = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.center.dialog.PopupReachDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, start, end)
        }
        return view
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(
        fragment: PopupReachDialog
    ) {
        val start = System.currentTimeMillis()
        // The timed span includes the two SensorTracker calls in onResumeImpl, not only the base
        // onResume.
        PopupReachDialog.onResumeImpl(fragment)
        val end = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.center.dialog.PopupReachDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, start, end)
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(
        fragment: PopupReachDialog
    ) {
        val start = System.currentTimeMillis()
        // Same pattern as the others: the dispatcher is called only after onStartImpl returns, so
        // an exception from it skips reporting.
        PopupReachDialog.onStartImpl(fragment)
        val end = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.center.dialog.PopupReachDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(fragment, start, end)
        }
    }

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(
        @NonNull fragment: PopupReachDialog,
        @Nullable view: View?,
        savedInstanceState: Bundle?
    ) {
        val start = System.currentTimeMillis()
        // view must be non-null; the !! throws NullPointerException before the base onViewCreated
        // runs.
        PopupReachDialog.onViewCreatedImpl(fragment, view!!, savedInstanceState)
        val end = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.center.dialog.PopupReachDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(fragment, start, end)
        }
    }
}
