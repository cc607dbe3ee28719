/*
 * Five static functions each wrap one lifecycle callback of SpotBidErasingDialog. Each reads
 * System.currentTimeMillis before and after calling the matching callSuper bridge on the fragment.
 * The super implementation therefore always runs, even when nothing is reported. The start and end
 * times go to the matching UIComponentDispatcher event only when the runtime class's canonical
 * name equals the dialog's exact name. @Keep and @JvmStatic keep each function as a named static
 * method.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Measures the duration of each lifecycle callback and reports it for this dialog class
internal class SpotBidErasingDialogWeaver {

    /**
     * The functions are called only from the matching overrides in SpotBidErasingDialog.
     */
    companion object {

        @Insert(value = "onCreate", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(fragment: SpotBidErasingDialog, savedInstanceState: Bundle?) {
            // Wall-clock milliseconds; the dispatcher gets both raw timestamps, not their
            // difference (e.g. 1000 and 1004 for a 4 ms callback).
            val start: Long = System.currentTimeMillis()
            fragment.callSuperOnCreate(savedInstanceState)
            val end: Long = System.currentTimeMillis()
            val className: String? = fragment.javaClass.canonicalName
            // A subclass has a different canonical name, and an anonymous one has null; either way
            // nothing is reported, though super has already run.
            if(className != "com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.SpotBidErasingDialog") return
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, start, end)
        }

        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(fragment: SpotBidErasingDialog, view: View, savedInstanceState: Bundle?) {
            val start: Long = System.currentTimeMillis()
            fragment.callSuperOnViewCreated(view, savedInstanceState)
            val end: Long = System.currentTimeMillis()
            val className: String? = fragment.javaClass.canonicalName
            if(className != "com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.SpotBidErasingDialog") return
            // Same start/end pattern as onCreate, reported as onFragmentViewCreated.
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, start, end)
        }

        @Insert(value = "onStart", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(fragment: SpotBidErasingDialog) {
            val start: Long = System.currentTimeMillis()
            fragment.callSuperOnStart()
            val end: Long = System.currentTimeMillis()
            val className: String? = fragment.javaClass.canonicalName
            if(className != "com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.SpotBidErasingDialog") return
            // Reported as onFragmentStarted with the span around callSuperOnStart.
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fragment, start, end)
        }

        @Insert(value = "onResume", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onResume(fragment: SpotBidErasingDialog) {
            val start: Long = System.currentTimeMillis()
            fragment.callSuperOnResume()
            val end: Long = System.currentTimeMillis()
            val className: String? = fragment.javaClass.canonicalName
            if(className != "com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.SpotBidErasingDialog") return
            // Reported as onFragmentResumed with the span around callSuperOnResume.
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, start, end)
        }

        @Insert(value = "onCreateView", mayCreateSuper = true)
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(fragment: SpotBidErasingDialog, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val start: Long = System.currentTimeMillis()
            // Kept in a local so the same view is returned on both the skip path and the report
            // path.
            val result: View? = fragment.callSuperOnCreateView(inflater, container, savedInstanceState)
            val end: Long = System.currentTimeMillis()
            val className: String? = fragment.javaClass.canonicalName
            // When the name differs, the view is still returned, so view creation is unaffected.
            if(className != "com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.SpotBidErasingDialog") return result
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragment, start, end)
            return result
        }
    }
}
