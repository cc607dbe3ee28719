/*
 * Holds weaver hooks inserted into onCreate, onCreateView, onViewCreated, onStart and onResume of
 * Fragment subclasses. Each hook reads wall-clock time around a call to the matching original
 * method on SellerSellNewDialog, then reports the start and end times to UIComponentDispatcher.
 * The report is made only when the runtime class's canonical name equals SellerSellNewDialog
 * exactly, so other classes passing through a hook are timed but not reported.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class SellerSellNewDialog_boostWeave {
    companion object {
        /**
         * Wraps onResume; if the original throws, nothing is reported because the dispatch call is
         * never reached.
         */
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(sellerSellNewDialog: SellerSellNewDialog) {
            val startTime = System.currentTimeMillis()
            SellerSellNewDialog.originalOnResume(sellerSellNewDialog)
            val endTime = System.currentTimeMillis()
            // An exact canonical-name match rather than an is-check keeps subclasses from
            // reporting; a class with no canonical name, such as an anonymous one, gives null and
            // never matches.
            if (sellerSellNewDialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.sell.SellerSellNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(sellerSellNewDialog, startTime, endTime)
            }
        }

        /**
         * Wraps onCreateView; the timed span covers only the original method's run.
         */
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(
            sellerSellNewDialog: SellerSellNewDialog,
            layoutInflater: LayoutInflater?,
            viewGroup: ViewGroup?,
            bundle: Bundle?
        ): View? {
            val startTime = System.currentTimeMillis()
            // The original result, null included, is returned unchanged so the hook does not alter
            // the view hierarchy.
            val ret: View? = SellerSellNewDialog.originalOnCreateView(sellerSellNewDialog, layoutInflater, viewGroup, bundle)
            val endTime = System.currentTimeMillis()
            if (sellerSellNewDialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.sell.SellerSellNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(sellerSellNewDialog, startTime, endTime)
            }
            return ret
        }

        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(sellerSellNewDialog: SellerSellNewDialog, view: View?, bundle: Bundle?) {
            val startTime = System.currentTimeMillis()
            // Both timestamps come from currentTimeMillis, so the reported span is end minus start
            // in milliseconds and can be zero for fast calls.
            SellerSellNewDialog.originalOnViewCreated(sellerSellNewDialog, view, bundle)
            val endTime = System.currentTimeMillis()
            if (sellerSellNewDialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.sell.SellerSellNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(sellerSellNewDialog, startTime, endTime)
            }
        }

        /**
         * Wraps onStart with the same order as the other hooks: measure, call the original, then
         * report.
         */
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(sellerSellNewDialog: SellerSellNewDialog) {
            val startTime = System.currentTimeMillis()
            SellerSellNewDialog.originalOnStart(sellerSellNewDialog)
            val endTime = System.currentTimeMillis()
            if (sellerSellNewDialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.sell.SellerSellNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(sellerSellNewDialog, startTime, endTime)
            }
        }

        /**
         * Wraps onCreate; the saved-state bundle is passed through untouched and is null on a
         * first creation.
         */
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(sellerSellNewDialog: SellerSellNewDialog, bundle: Bundle?) {
            val startTime = System.currentTimeMillis()
            SellerSellNewDialog.originalOnCreate(sellerSellNewDialog, bundle)
            val endTime = System.currentTimeMillis()
            if (sellerSellNewDialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.sell.SellerSellNewDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(sellerSellNewDialog, startTime, endTime)
            }
        }
    }
}
