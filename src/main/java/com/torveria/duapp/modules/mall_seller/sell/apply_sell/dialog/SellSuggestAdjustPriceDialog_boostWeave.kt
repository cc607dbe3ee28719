/*
 * Wraps five Fragment lifecycle calls of SellSuggestAdjustPriceDialog in wall-clock timing. Each
 * helper reads System.currentTimeMillis, runs the dialog's matching invoke method, which reaches
 * the superclass, and then reads the clock again. It reports the start and end to
 * UIComponentDispatcher.INSTANCE. It reports only when the runtime class's canonical name equals
 * the dialog's exact name, so a subclass instance is timed but never reported.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog

import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SellSuggestAdjustPriceDialog_boostWeave {
    companion object {
        @JvmStatic
        @Keep
        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreate(dialog: SellSuggestAdjustPriceDialog, savedInstanceState: android.os.Bundle?) {
            // If invokeOnCreate throws, endTime is never read and nothing is reported; the
            // exception passes to the caller.
            val startTime = System.currentTimeMillis()
            dialog.invokeOnCreate(savedInstanceState)
            val endTime = System.currentTimeMillis()
            // A named subclass fails this check, and so does an anonymous one, whose canonicalName
            // is null; the superclass call has already run either way.
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestAdjustPriceDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onStart(dialog: SellSuggestAdjustPriceDialog) {
            // The span covers only the superclass onStart; any work after this helper returns
            // falls outside it.
            val startTime = System.currentTimeMillis()
            dialog.invokeOnStart()
            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestAdjustPriceDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onCreateView(dialog: SellSuggestAdjustPriceDialog, inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
            val startTime = System.currentTimeMillis()
            // The view is kept and returned after reporting, so the caller gets exactly what the
            // superclass produced, null included.
            val retValue =  dialog.invokeOnCreateView(inflater, container, savedInstanceState)
            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestAdjustPriceDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(dialog, startTime, endTime)
            }
            return retValue
        }

        @JvmStatic
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onResume(dialog: SellSuggestAdjustPriceDialog) {
            // The span is a difference of wall-clock milliseconds: start 1000 and end 1004 report
            // a 4 ms resume, and a clock change between the reads can make end earlier than start.
            val startTime = System.currentTimeMillis()
            dialog.invokeOnResume()
            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestAdjustPriceDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, startTime, endTime)
            }
        }

        @JvmStatic
        @Keep
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        fun FragmentMethodWeaver_onViewCreated(dialog: SellSuggestAdjustPriceDialog, view: android.view.View, savedInstanceState: android.os.Bundle?) {
            val startTime = System.currentTimeMillis()
            // This call is the only route to the superclass onViewCreated for this dialog;
            // removing it skips that step.
            dialog.invokeOnViewCreated(view,savedInstanceState)
            val endTime = System.currentTimeMillis()
            if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestAdjustPriceDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(dialog, startTime, endTime)
            }
        }
    }
}
