/*
 * Runs each lifecycle callback of PrivacyDialogV2 between two System.currentTimeMillis readings
 * and passes both readings to a UIComponentDispatcher method. The report is made only when the
 * runtime class's canonical name is exactly PrivacyDialogV2, so subclasses run the same code but
 * are never reported. onCreate, onCreateView and onStart reach the base class through
 * BaseDialogFragment$_boostWeave. onResume and onViewCreated go back through PrivacyDialogV2's
 * companion dispatch functions.
 */
package com.torveria.duapp.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * Lifecycle hooks that time each callback of [PrivacyDialogV2] and report the durations.
 */
internal object PrivacyDialogV2Weaver {

    /**
     * Returns the view produced by the base-class path unchanged. The timing covers only that
     * call.
     */
    @Insert(mayCreateSuper = true, value = "onCreateView")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        dialog: PrivacyDialogV2, inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val currentTimeMillis = System.currentTimeMillis()
        val javaClass: Class<*> = dialog.javaClass
        val onCreateView = `BaseDialogFragment$_boostWeave`.FragmentMethodWeaver_onCreateView(dialog, inflater, container, savedInstanceState)
        val currentTimeMillis2 = System.currentTimeMillis()
        // Comparing the canonical name, rather than using an is-check, excludes subclasses. A
        // local or anonymous class has a null canonical name and so is never reported.
        if (javaClass.getCanonicalName() == "com.torveria.duapp.common.dialog.PrivacyDialogV2") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, currentTimeMillis, currentTimeMillis2)
        }
        return onCreateView
    }

    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(dialog: PrivacyDialogV2, view: View, savedInstanceState: Bundle?) {
        val currentTimeMillis = System.currentTimeMillis()
        val javaClass: Class<*> = dialog.javaClass
        // Goes through the companion because only PrivacyDialogV2 itself can call
        // super.onViewCreated.
        PrivacyDialogV2.dispatchSuperOnViewCreated(dialog, view, savedInstanceState)
        val currentTimeMillis2 = System.currentTimeMillis()
        if (javaClass.getCanonicalName() == "com.torveria.duapp.common.dialog.PrivacyDialogV2") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(dialog, currentTimeMillis, currentTimeMillis2)
        }
    }

    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(dialog: PrivacyDialogV2, savedInstanceState: Bundle?) {
        val currentTimeMillis = System.currentTimeMillis()
        val javaClass: Class<*> = dialog.javaClass
        `BaseDialogFragment$_boostWeave`.FragmentMethodWeaver_onCreate(dialog, savedInstanceState)
        // This runs after the base onCreate, so its no-title style and the theme with that id
        // replace whatever the base set. setStyle only takes effect if called before the dialog is
        // created, which doing it in onCreate satisfies.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 2131821051)
        val currentTimeMillis2 = System.currentTimeMillis()
        if (javaClass.getCanonicalName() == "com.torveria.duapp.common.dialog.PrivacyDialogV2") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(dialog, currentTimeMillis, currentTimeMillis2)
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(dialog: PrivacyDialogV2) {
        val currentTimeMillis = System.currentTimeMillis()
        val javaClass: Class<*> = dialog.javaClass
        // The base-class path for onStart runs inside the timed window.
        `BaseDialogFragment$_boostWeave`.FragmentMethodWeaver_onStart(dialog)
        val currentTimeMillis2 = System.currentTimeMillis()
        if (javaClass.getCanonicalName() == "com.torveria.duapp.common.dialog.PrivacyDialogV2") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(dialog, currentTimeMillis, currentTimeMillis2)
        }
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(dialog: PrivacyDialogV2) {
        val currentTimeMillis = System.currentTimeMillis()
        val javaClass: Class<*> = dialog.javaClass
        // Goes through the companion because only PrivacyDialogV2 itself can call super.onResume.
        PrivacyDialogV2.dispatchSuperOnResume(dialog)
        val currentTimeMillis2 = System.currentTimeMillis()
        if (javaClass.getCanonicalName() == "com.torveria.duapp.common.dialog.PrivacyDialogV2") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, currentTimeMillis, currentTimeMillis2)
        }
    }
}
