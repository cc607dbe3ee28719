/*
 * Supplies the bodies of ImageConfirmFragment's onCreate, onCreateView, onViewCreated, onResume
 * and onStart, timing one step of each and passing the start and end milliseconds to
 * UIComponentDispatcher. Each helper takes the fragment as a parameter and calls back into its
 * public members, because a separate class cannot invoke the fragment's super methods. The Insert
 * and TargetClass annotations mark the helpers for the weaver library against Fragment subclasses,
 * and @Keep stops shrinking from removing or renaming them.
 */
package com.torveria.duapp.modules.imagepicker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.torveria.duapp.modules.imagepicker.databinding.ImagePickerFragmentConfirmBinding

internal class ImageConfirmFragment_boostWeave {
    companion object {
        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onCreate", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onCreate(
            fragment: ImageConfirmFragment,
            savedInstanceState: Bundle?,
        ) {
            // The two timestamps bracket only the superclass onCreate call.
            val currentTimeMillis = System.currentTimeMillis()
            fragment.callSuperOnCreate(savedInstanceState)
            val currentTimeMillis2 = System.currentTimeMillis()
            // Dispatches only when the runtime class's canonical name equals FRAGMENT_CLASS_NAME.
            // The same guard appears in every helper below.
            if (fragment.javaClass.getCanonicalName().equals(FRAGMENT_CLASS_NAME)) {
                UIComponentDispatcher.INSTANCE.onFragmentAttached(fragment, currentTimeMillis, currentTimeMillis2)
            }
        }

        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @Insert(value = "onCreateView", mayCreateSuper = true)
        @JvmStatic
        fun FragmentMethodWeaver_onCreateView(
            fragment: ImageConfirmFragment,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            val currentTimeMillis = System.currentTimeMillis()
            //加载布局并绑定视图
            val binding = ImagePickerFragmentConfirmBinding.inflate(inflater, container, false)
            // Stored before onViewCreated, so setupViews later finds binding set.
            fragment.binding = binding

            val currentTimeMillis2 = System.currentTimeMillis()
            if (fragment.javaClass.getCanonicalName().equals(FRAGMENT_CLASS_NAME)) {
                UIComponentDispatcher.INSTANCE.onFragmentResumed(
                    fragment,
                    currentTimeMillis,
                    currentTimeMillis2
                )
            }
            // This root becomes the fragment's view and is what onViewCreated receives.
            return binding.root
        }

        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @Insert(value = "onViewCreated", mayCreateSuper = true)
        @JvmStatic
        fun FragmentMethodWeaver_onViewCreated(
            fragment: ImageConfirmFragment,
            view: View,
            savedInstanceState: Bundle?,
        ) {
            val currentTimeMillis = System.currentTimeMillis()
            // The measured span covers all of setupViews, including pager setup and listener
            // registration.
            fragment.setupViews(view, savedInstanceState)
            val currentTimeMillis2 = System.currentTimeMillis()
            if (fragment.javaClass.getCanonicalName().equals(FRAGMENT_CLASS_NAME)) {
                UIComponentDispatcher.INSTANCE.onFragmentDetached(
                    fragment,
                    currentTimeMillis,
                    currentTimeMillis2
                )
            }
        }

        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Keep
        @Insert(value = "onResume", mayCreateSuper = true)
        @JvmStatic
        fun FragmentMethodWeaver_onResume(
            fragment: ImageConfirmFragment,
        ) {
            val currentTimeMillis = System.currentTimeMillis()
            // The span covers super.onResume plus the exposure event, but not
            // FragmentTrackHelper.trackFragmentResume, which the fragment calls after this
            // returns.
            fragment.reportResumeExposure()
            val currentTimeMillis2 = System.currentTimeMillis()
            if (fragment.javaClass.getCanonicalName().equals(FRAGMENT_CLASS_NAME)) {
                UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, currentTimeMillis, currentTimeMillis2)
            }
        }

        @TargetClass(
            value = "androidx.fragment.app.Fragment",
            scope = Scope.ALL_CHILDREN
        )
        @Insert(value = "onStart", mayCreateSuper = true)
        @Keep
        @JvmStatic
        fun FragmentMethodWeaver_onStart(
            fragment: ImageConfirmFragment,
        ) {
            val currentTimeMillis = System.currentTimeMillis()
            // The span covers only the superclass onStart, since the fragment adds nothing of its
            // own there.
            fragment.callSuperOnStart()
            val currentTimeMillis2 = System.currentTimeMillis()
            if (fragment.javaClass.getCanonicalName().equals(FRAGMENT_CLASS_NAME)) {
                UIComponentDispatcher.INSTANCE.onFragmentPaused(fragment, currentTimeMillis, currentTimeMillis2)
            }
        }

        /**
         * Must match the fragment's full package and class name. Moving or renaming the fragment
         * without updating this string stops every dispatch call in this class.
         */
        const val FRAGMENT_CLASS_NAME: String =
            "com.torveria.duapp.modules.imagepicker.fragment.ImageConfirmFragment"
    }
}
