/*
 * Times five Fragment lifecycle steps of BidMoreBenefitDialog and reports them to
 * UIComponentDispatcher. Each function reads System.currentTimeMillis, then runs the dialog's
 * matching doOn...$$DDD method, which calls the superclass step. It then reads the clock again and
 * passes both readings to the dispatcher. A report is made only when the runtime class's canonical
 * name matches BidMoreBenefitDialog exactly, so subclasses run the step but are not reported. The
 * @Insert and @TargetClass annotations name the Fragment method and class scope each function is
 * tied to, and @Keep keeps the functions through code shrinking.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object BidMoreBenefitDialogBoostWeave {

    @Insert(
        value = "onCreate",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    fun FragmentMethodWeaver_onCreate(
        dialog: BidMoreBenefitDialog,
        savedInstanceState: Bundle?
    ) {
        // Both readings are wall-clock milliseconds. A step running from 1000 to 1012 yields start
        // 1000 and end 1012, and the dispatcher gets the two stamps, not the 12 ms difference.
        val weaverMethodStart = System.currentTimeMillis()
        // If this throws, the end time is never read and no report is sent. The exception reaches
        // the caller.
        dialog.`doOnCreate$$DDD`(savedInstanceState)
        val weaverMethodEnd = System.currentTimeMillis()
        // A subclass or an anonymous class has a different or null canonical name, so the
        // comparison fails and only the step runs.
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.seller.dialog.BidMoreBenefitDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, weaverMethodStart, weaverMethodEnd)
        }
    }

    @Insert(
        value = "onCreateView",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    fun FragmentMethodWeaver_onCreateView(
        dialog: BidMoreBenefitDialog,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val weaverMethodStart = System.currentTimeMillis()
        // The view is returned unchanged whether or not a report is made.
        val result = dialog.`doOnCreateView$$DDD`(inflater, container, savedInstanceState)
        val weaverMethodEnd = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.seller.dialog.BidMoreBenefitDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, weaverMethodStart, weaverMethodEnd)
        }
        return result
    }

    @Insert(
        value = "onResume",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    fun FragmentMethodWeaver_onResume(
        dialog: BidMoreBenefitDialog
    ) {
        val weaverMethodStart = System.currentTimeMillis()
        // The timed span includes the event that doOnResume$$DDD sends after the superclass step.
        dialog.`doOnResume$$DDD`()
        val weaverMethodEnd = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.seller.dialog.BidMoreBenefitDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, weaverMethodStart, weaverMethodEnd)
        }
    }

    @Insert(
        value = "onStart",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    fun FragmentMethodWeaver_onStart(
        dialog: BidMoreBenefitDialog
    ) {
        val weaverMethodStart = System.currentTimeMillis()
        dialog.`doOnStart$$DDD`()
        val weaverMethodEnd = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.seller.dialog.BidMoreBenefitDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, weaverMethodStart, weaverMethodEnd)
        }
    }

    @Insert(
        value = "onViewCreated",
        mayCreateSuper = true
    )
    @TargetClass(
        value = "androidx.fragment.app.Fragment",
        scope = Scope.ALL_CHILDREN
    )
    @Keep
    fun FragmentMethodWeaver_onViewCreated(
        dialog: BidMoreBenefitDialog,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val weaverMethodStart = System.currentTimeMillis()
        dialog.`doOnViewCreated$$DDD`(view, savedInstanceState)
        val weaverMethodEnd = System.currentTimeMillis()
        if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.seller.dialog.BidMoreBenefitDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, weaverMethodStart, weaverMethodEnd)
        }
    }
}
