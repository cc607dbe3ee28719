/*
 * Hooks the Fragment lifecycle methods onCreate, onCreateView, onResume, onStart and
 * onViewCreated. Each hook delegates to a static helper on WBSServiceBrandingDialog and sends the
 * wall-clock start and end times to UIComponentDispatcher.INSTANCE. The times are taken just
 * before and just after the delegate, so the reported span covers only the delegate's work. Timing
 * is reported only when the receiver's canonical name exactly equals WBSServiceBrandingDialog's.
 * Subclasses and classes without a canonical name are still timed and delegated to, but never
 * reported. The onCreateView hook returns the delegate's View unchanged.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

class WBSServiceBrandingDialogBoostWeave {
    companion object {

        @Keep
        @JvmStatic
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreate", mayCreateSuper = true)
        fun FragmentMethodWeaver_onCreate(thisObject: WBSServiceBrandingDialog?, bundle: Bundle?) {
            // Times are in milliseconds; for example, a start of 1000 and an end of 1012 give a 12
            // ms span for the delegate call.
            val timeStart: Long = System.currentTimeMillis()
            WBSServiceBrandingDialog.callOnCreate(thisObject, bundle)
            val timeEnd: Long = System.currentTimeMillis()
            // thisObject is dereferenced with !! only after the delegate has run, so a null
            // receiver throws at this point, not before the delegated call.
            if (thisObject!!.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSServiceBrandingDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentAttached(thisObject, timeStart, timeEnd)
            }
        }

        @Keep
        @JvmStatic
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onCreateView", mayCreateSuper = true)
        fun FragmentMethodWeaver_onCreateView(
            thisObject: WBSServiceBrandingDialog?,
            inflater: LayoutInflater?,
            container: ViewGroup?,
            bundle: Bundle?
        ): View? {
            val timeStart: Long = System.currentTimeMillis()
            // The hook keeps the delegate's View so it can report timing and still return exactly
            // what the dialog created.
            val view = WBSServiceBrandingDialog.callOnCreateView(thisObject, inflater, container, bundle)
            val timeEnd: Long = System.currentTimeMillis()
            if (thisObject!!.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSServiceBrandingDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(thisObject, timeStart, timeEnd)
            }
            return view
        }

        @Keep
        @JvmStatic
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onResume", mayCreateSuper = true)
        fun FragmentMethodWeaver_onResume(thisObject: WBSServiceBrandingDialog?) {
            val timeStart: Long = System.currentTimeMillis()
            // This hook calls resumeAndTrack rather than a callOn-prefixed helper, so the timed
            // span covers everything that method does.
            WBSServiceBrandingDialog.resumeAndTrack(thisObject)
            val timeEnd: Long = System.currentTimeMillis()
            if (thisObject!!.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSServiceBrandingDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(thisObject, timeStart, timeEnd)
            }
        }

        @Keep
        @JvmStatic
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onStart", mayCreateSuper = true)
        fun FragmentMethodWeaver_onStart(thisObject: WBSServiceBrandingDialog?) {
            val timeStart: Long = System.currentTimeMillis()
            WBSServiceBrandingDialog.callOnStart(thisObject)
            val timeEnd: Long = System.currentTimeMillis()
            if (thisObject!!.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSServiceBrandingDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentPaused(thisObject, timeStart, timeEnd)
            }
        }

        @Keep
        @JvmStatic
        @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        fun FragmentMethodWeaver_onViewCreated(
            thisObject: WBSServiceBrandingDialog?,
            view: View?,
            bundle: Bundle?
        ) {
            val timeStart: Long = System.currentTimeMillis()
            // view and bundle pass through unchanged, so the dialog sees the same arguments that
            // onViewCreated received.
            WBSServiceBrandingDialog.callOnViewCreated(thisObject, view, bundle)
            val timeEnd: Long = System.currentTimeMillis()
            if (thisObject!!.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSServiceBrandingDialog") {
                UIComponentDispatcher.INSTANCE.onFragmentDetached(thisObject, timeStart, timeEnd)
            }
        }
    }
}
