/*
 * Wraps five lifecycle callbacks of RepaymentDetailDialogV2 in wall-clock timing and reports each
 * one to UIComponentDispatcher. Each function reads System.currentTimeMillis before and after
 * calling the dialog's matching *Impl method, so the span covers the superclass callback and
 * everything it triggers. No report is sent unless the runtime class's canonical name equals the
 * dialog's exact name, so a subclass instance still runs the callback but reports no timing. The
 * annotations direct the weaving library, while Keep and JvmStatic keep the functions present and
 * statically callable.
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

class RepaymentDetailDialogV2_boostWeave {
    companion object {
        @JvmStatic
        @Keep
        @Insert(mayCreateSuper = true, value = "onStart")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        fun FragmentMethodWeaver_onStart(v: RepaymentDetailDialogV2) {
            // Both timestamps are passed to the dispatcher as they are, with no difference
            // computed here.
            val before = System.currentTimeMillis()
            v.onStartImpl()
            val after = System.currentTimeMillis()
            if (("com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialogV2" == v.javaClass.canonicalName))
                UIComponentDispatcher.INSTANCE.onFragmentPaused(v, before, after)
        }
        @JvmStatic
        @Keep
        @Insert(mayCreateSuper = true, value = "onCreate")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        fun FragmentMethodWeaver_onCreate(v: RepaymentDetailDialogV2, savedInstanceState: Bundle?) {
            val before = System.currentTimeMillis()
            v.onCreateImpl(savedInstanceState)
            val after = System.currentTimeMillis()
            // The saved state passes through unchanged, so onCreateImpl can still hand it to
            // restore handling and read the arguments.
            if (("com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialogV2" == v.javaClass.canonicalName))
                UIComponentDispatcher.INSTANCE.onFragmentAttached(v, before, after)
        }
        @JvmStatic
        @Keep
        @Insert(mayCreateSuper = true, value = "onViewCreated")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        fun FragmentMethodWeaver_onViewCreated(v: RepaymentDetailDialogV2, view: View, savedInstanceState: Bundle?) {
            val before = System.currentTimeMillis()
            v.onViewCreatedImpl(view, savedInstanceState)
            val after = System.currentTimeMillis()
            if (("com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialogV2" == v.javaClass.canonicalName))
                UIComponentDispatcher.INSTANCE.onFragmentDetached(v, before, after)
        }
        @JvmStatic
        @Keep
        @Insert(mayCreateSuper = true, value = "onResume")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        fun FragmentMethodWeaver_onResume(v: RepaymentDetailDialogV2) {
            val before = System.currentTimeMillis()
            v.onResumeImpl()
            val after = System.currentTimeMillis()
            if (("com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialogV2" == v.javaClass.canonicalName))
                UIComponentDispatcher.INSTANCE.onFragmentCreated(v, before, after)
        }
        @JvmStatic
        @Keep
        @Insert(mayCreateSuper = true, value = "onCreateView")
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        fun FragmentMethodWeaver_onCreateView(v: RepaymentDetailDialogV2, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val before = System.currentTimeMillis()
            // The view from the superclass is held and returned only after reporting, so timing
            // never changes what onCreateView yields; a null view passes through as it is.
            val weaveResult = v.onCreateViewImpl(inflater, container, savedInstanceState)
            val after = System.currentTimeMillis()
            if (("com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialogV2" == v.javaClass.canonicalName))
                UIComponentDispatcher.INSTANCE.onFragmentResumed(v, before, after)
            return weaveResult
        }
    }
}
