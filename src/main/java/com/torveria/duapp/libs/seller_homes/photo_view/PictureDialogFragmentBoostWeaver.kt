/*
 * Wraps five lifecycle callbacks of PictureDialogFragment with wall-clock timing and reports them
 * to UIComponentDispatcher. Each method records System.currentTimeMillis before and after calling
 * the fragment's real body: restoreArguments, createWindowView or a dispatch method. It then
 * passes the fragment and both timestamps to the matching dispatcher call. A report is sent only
 * when the runtime class's canonical name is exactly PictureDialogFragment, so subclass instances
 * run the body but go unreported.
 */
package com.torveria.duapp.libs.seller_homes.photo_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class PictureDialogFragmentBoostWeaver {

    companion object {

        @JvmStatic
        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Insert( value = "onCreateView" ,mayCreateSuper = true)
        fun FragmentMethodWeaver_onCreateView(
            fragmentInstance: PictureDialogFragment,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // For example, stamps of 1000 and 1012 mean the body took 12 ms; the dispatcher
            // receives both raw stamps, not their difference.
            val time1 = System.currentTimeMillis()
            // The view from createWindowView is returned unchanged, including null.
            val res = fragmentInstance.createWindowView(inflater,container,savedInstanceState)
            val time2 = System.currentTimeMillis()
            // Anonymous and local classes have a null canonical name, so they never match and are
            // not reported.
            if (fragmentInstance.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.photo_view.PictureDialogFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragmentInstance, time1, time2)
            }
            return res
        }

        @JvmStatic
        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Insert( value = "onStart" ,mayCreateSuper = true)
        fun FragmentMethodWeaver_onStart(
            fragmentInstance: PictureDialogFragment,
        ): Unit {
            val time1 = System.currentTimeMillis()
            // Calls dispatchStart rather than onStart, because onStart would call back into this
            // method.
            fragmentInstance.dispatchStart()
            val time2 = System.currentTimeMillis()
            if (fragmentInstance.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.photo_view.PictureDialogFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentStarted(fragmentInstance, time1, time2)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Insert( value = "onViewCreated" ,mayCreateSuper = true)
        fun FragmentMethodWeaver_onViewCreated(
            fragmentInstance: PictureDialogFragment,
            view: View,
            savedInstanceState: Bundle?
        ): Unit {
            val time1 = System.currentTimeMillis()
            // The measured time covers only super.onViewCreated.
            fragmentInstance.dispatchViewCreated(view,savedInstanceState)
            val time2 = System.currentTimeMillis()
            if (fragmentInstance.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.photo_view.PictureDialogFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragmentInstance, time1, time2)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Insert( value = "onCreate" ,mayCreateSuper = true)
        fun FragmentMethodWeaver_onCreate(
            fragmentInstance: PictureDialogFragment,
            savedInstanceState: Bundle?
        ): Unit {
            val time1 = System.currentTimeMillis()
            // The measured time covers both super.onCreate and the argument reading in
            // restoreArguments.
            fragmentInstance.restoreArguments(savedInstanceState)
            val time2 = System.currentTimeMillis()

            if (fragmentInstance.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.photo_view.PictureDialogFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(fragmentInstance, time1, time2)
            }
        }

        @JvmStatic
        @Keep
        @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
        @Insert( value = "onResume" ,mayCreateSuper = true)
        fun FragmentMethodWeaver_onResume(
            fragmentInstance: PictureDialogFragment
        ): Unit {
            val time1 = System.currentTimeMillis()
            // Calls dispatchResume rather than onResume, for the same reason as onStart.
            fragmentInstance.dispatchResume()
            val time2 = System.currentTimeMillis()
            if (fragmentInstance.javaClass.canonicalName == "com.torveria.duapp.libs.seller_homes.photo_view.PictureDialogFragment") {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(fragmentInstance, time1, time2)
            }
        }
    }

}
