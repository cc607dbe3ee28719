/*
 * Holds the lifecycle bodies that CommunityPhotoItemFragment forwards onCreate, onCreateView,
 * onStart, onResume and onViewCreated to, each wrapped in timing that is reported to
 * UIComponentDispatcher. onCreateView does the real setup itself: it inflates the binding and
 * copies the arguments into the fragment, and the other methods call the matching Impl method
 * between two timestamps.
 */
package com.torveria.duapp.photoviewer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhoto2Binding
import com.torveria.duapp.photoviewer.model.PhotoItemModel

object CommunityPhotoItemFragmentBoostWeave {

    @Insert(mayCreateSuper = true, value = "onCreateView")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        fragment: CommunityPhotoItemFragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val time = System.currentTimeMillis()
        // Inflated without attaching to container, as a Fragment view must be; the fragment then
        // owns the binding until onDestroyView.
        val binding = PhotoviewerFragmentPhoto2Binding.inflate(inflater, container, false)
        fragment.binding = binding
        val arguments = fragment.arguments
        // Missing arguments fall back to an empty PhotoItemModel, false and 0, so the fragment
        // still builds a view when created without create().
        fragment.photoItem = arguments?.getParcelable<PhotoItemModel>("photoItemModel") ?: PhotoItemModel()
        fragment.isForum = arguments?.getBoolean("isForum") ?: false
        fragment.currentPage = arguments?.getInt("currentPage") ?: 0
        fragment.position = arguments?.getInt("position") ?: 0
        val time1 = System.currentTimeMillis()
        // This check uses the class literal, while the other methods compare the runtime class,
        // which reports only when the fragment is exactly this class and not a subclass.
        if (CommunityPhotoItemFragment::class.java.canonicalName == "com.torveria.duapp.photoviewer.fragment.CommunityPhotoItemFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragment, time, time1)
        }
        return binding.rootLayout
    }

    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(fragment: CommunityPhotoItemFragment, savedInstanceState: Bundle?) {
        val time = System.currentTimeMillis()
        // The timestamps before and after bracket only onCreateImpl, so the reported span is the
        // time spent in that call.
        fragment.onCreateImpl(savedInstanceState)
        val time1 = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.photoviewer.fragment.CommunityPhotoItemFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, time, time1)
        }
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(fragment: CommunityPhotoItemFragment) {
        val time = System.currentTimeMillis()
        fragment.onResumeImpl()
        val time1 = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.photoviewer.fragment.CommunityPhotoItemFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, time, time1)
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(fragment: CommunityPhotoItemFragment) {
        val time = System.currentTimeMillis()
        fragment.onStartImpl()
        val time1 = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.photoviewer.fragment.CommunityPhotoItemFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fragment, time, time1)
        }
    }

    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(fragment: CommunityPhotoItemFragment, view: View, savedInstanceState: Bundle?) {
        val time = System.currentTimeMillis()
        fragment.onViewCreatedImpl(view, savedInstanceState)
        val time1 = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.photoviewer.fragment.CommunityPhotoItemFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, time, time1)
        }
    }

}
