/*
 * Timing wrappers for SellerCommonWebViewDialog's lifecycle. Each function notes the wall-clock
 * time, runs the real step, notes it again, and then hands the dialog and both times to
 * UIComponentDispatcher. onCreate, onCreateView and onStart run MallBaseBottomDialog_boostWeave's
 * matching function, so the measured span includes that parent chain. onResume and onViewCreated
 * run the dialog's companion bodies, which call super. No state is kept between calls.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object SellerCommonWebViewDialog_boostWeave {
    /**
     * Fragment and its subclasses are the declared target for the onCreate insertion; Keep
     * preserves the function through code shrinking.
     */
    @Insert(
        value = "onCreate",
        mayCreateSuper = true
    )
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(`this`: SellerCommonWebViewDialog, savedInstanceState: Bundle?) {
        val enterMS = System.currentTimeMillis()
        val dispatchId = SellerCommonWebViewDialog.defaultCode
        val type: Class<*> = `this`.javaClass
        MallBaseBottomDialog_boostWeave.FragmentMethodWeaver_onCreate(
            `this`,
            savedInstanceState
        )
        val exitMS = System.currentTimeMillis()
        // SellerCommonWebViewDialog is a final class, so javaClass here is that class itself, and
        // its canonical name is what gets compared.
        if (type.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.SellerCommonWebViewDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(
                `this`,
                enterMS,
                exitMS
            )
        }
    }

    @Insert(
        value = "onCreateView",
        mayCreateSuper = true
    )
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        `this`: SellerCommonWebViewDialog,
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater is nullable here, although the dialog's override passes its non-null
        // parameter; it goes to the parent unchanged.
        val enterMS = System.currentTimeMillis()
        val dispatchId = SellerCommonWebViewDialog.defaultCode
        val type: Class<*> = `this`.javaClass
        val bommon = MallBaseBottomDialog_boostWeave.FragmentMethodWeaver_onCreateView(
            `this`,
            inflater,
            container,
            savedInstanceState
        )
        val exitMS = System.currentTimeMillis()
        if (type.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.SellerCommonWebViewDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(
                `this`,
                enterMS,
                exitMS
            )
        }
        // Returns whatever view the parent chain produced, null included, after the report.
        return bommon
    }

    @Insert(
        value = "onStart",
        mayCreateSuper = true
    )
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(`this`: SellerCommonWebViewDialog) {
        val enterMS = System.currentTimeMillis()
        val dispatchId = SellerCommonWebViewDialog.defaultCode
        val type: Class<*> = `this`.javaClass
        // The span includes everything the parent weave onStart does; for example, 2000 and 2005
        // give a 5 ms start.
        MallBaseBottomDialog_boostWeave.FragmentMethodWeaver_onStart(`this`)
        val exitMS = System.currentTimeMillis()
        if (type.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.SellerCommonWebViewDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(
                `this`,
                enterMS,
                exitMS
            )
        }
    }

    @Insert(
        value = "onResume",
        mayCreateSuper = true
    )
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(`this`: SellerCommonWebViewDialog) {
        val enterMS = System.currentTimeMillis()
        // Runs super.onResume through the companion, since this object cannot call super on the
        // dialog directly.
        SellerCommonWebViewDialog.onResumeBody(`this`)
        val exitMS = System.currentTimeMillis()
        val type: Class<*> = `this`.javaClass
        if (type.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.SellerCommonWebViewDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(
                `this`,
                enterMS,
                exitMS
            )
        }
    }

    @Insert(
        value = "onViewCreated",
        mayCreateSuper = true
    )
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(`this`: SellerCommonWebViewDialog, view: View, savedInstanceState: Bundle?) {
        val enterMS = System.currentTimeMillis()
        // The measured span covers only super.onViewCreated, since the companion body does nothing
        // else.
        SellerCommonWebViewDialog.onViewCreatedBody(`this`, view, savedInstanceState)
        val exitMS = System.currentTimeMillis()
        val type: Class<*> = `this`.javaClass
        if (type.canonicalName.equals("com.torveria.duapp.modules.du_mall_common.dialog.SellerCommonWebViewDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(
                `this`,
                enterMS,
                exitMS
            )
        }
    }
}
