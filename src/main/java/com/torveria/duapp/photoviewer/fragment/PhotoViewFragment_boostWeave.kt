/*
 * Times PhotoViewFragment's lifecycle steps. Each function records the wall-clock time, runs the
 * fragment's matching perform method (or inflates the binding), records the time again and passes
 * both times to UIComponentDispatcher. The annotations mark the functions as insert targets for
 * Fragment's onCreate, onCreateView, onResume, onViewCreated and onStart, and @Keep stops
 * shrinking from removing them. PhotoViewFragment's overrides call these functions directly, so
 * its perform methods run only through here.
 */
package com.torveria.duapp.photoviewer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerDialogFragmentPhotoCommunityTrendBinding
import boost.UIComponentDispatcher

internal object PhotoViewFragment_boostWeave {

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreate(thisFragment: PhotoViewFragment, savedInstanceState: Bundle?) {
        val start = System.currentTimeMillis()
        thisFragment.performOnCreate(savedInstanceState)
        val end = System.currentTimeMillis()
        // Reports only when the runtime class is exactly PhotoViewFragment; a subclass still runs
        // the body but is not reported.
        if (thisFragment.javaClass.canonicalName == "com.torveria.duapp.photoviewer.fragment.PhotoViewFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(thisFragment, start, end)
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        thisFragment: PhotoViewFragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val start = System.currentTimeMillis()

        // attachToParent is false because the fragment manager adds the returned root itself.
        // binding must be assigned here because performOnViewCreated reads it next.
        val result = PhotoviewerDialogFragmentPhotoCommunityTrendBinding.inflate(inflater,container,false)
        thisFragment.binding = result

        val end = System.currentTimeMillis()
        // This check compares the declared class's name rather than the instance's runtime class.
        if (PhotoViewFragment::class.java.canonicalName == "com.torveria.duapp.photoviewer.fragment.PhotoViewFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(thisFragment, start, end)
        }
        return result.root
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onResume(thisFragment: PhotoViewFragment) {
        val start = System.currentTimeMillis()
        thisFragment.performOnResume()
        val end = System.currentTimeMillis()
        if (thisFragment.javaClass.canonicalName == "com.torveria.duapp.photoviewer.fragment.PhotoViewFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(thisFragment, start, end)
        }
    }
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onViewCreated(thisFragment: PhotoViewFragment, view:View,savedInstanceState: Bundle?) {
        val start = System.currentTimeMillis()
        // The view and saved state are passed through unchanged, and timing covers the whole of
        // performOnViewCreated.
        thisFragment.performOnViewCreated(view,savedInstanceState)
        val end = System.currentTimeMillis()
        if (thisFragment.javaClass.canonicalName == "com.torveria.duapp.photoviewer.fragment.PhotoViewFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(thisFragment,start,end)
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun FragmentMethodWeaver_onStart(thisFragment: PhotoViewFragment) {
        val start = System.currentTimeMillis()
        // The timing covers only the base onStart call inside performOnStart.
        thisFragment.performOnStart()
        val end = System.currentTimeMillis()
        if (thisFragment.javaClass.canonicalName == "com.torveria.duapp.photoviewer.fragment.PhotoViewFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(thisFragment,start,end)
        }
    }
}
