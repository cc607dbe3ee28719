/*
 * Carries out BaseCoreFragment's onCreate, onCreateView, onViewCreated, onStart and onResume as
 * static functions that take the fragment as self. Each reads the clock, does the fragment's work
 * through its invokeSuper, view-building or data methods, and reads the clock again. It reports
 * the pair only when self's canonical class name equals the base class's full name. The
 * onCreateView hook also sets rootView and registers id-auth fragments with the event bus, which
 * onDestroyView undoes.
 */
package com.torveria.duapp.common.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import events.EventDispatcher as EventBus
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

/**
 * Lifecycle hooks woven into fragments; each one times the original call.
 */
internal object BaseCoreFragmentWeaver {

    @JvmStatic
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onCreateView(
        self: BaseCoreFragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val t = System.currentTimeMillis()
        var view: View? = null
        val initId: Int = BaseCoreFragment.NONE
        // The isRegistered check skips registration when self is already on the bus, so repeated
        // calls register it at most once.
        if (self.isIdAuthFragment() && !EventBus.getDefault().isRegistered(self)) {
            EventBus.getDefault().register(self)
        }

        // attachToParent is false because the fragment manager adds the returned view itself.
        val binding = self.onCreateViewBinding2(inflater, container, false)
        view = if (binding != null) {
            binding.getRoot().also {
                self.rootView = it
            }
        } else {
            val layoutId = self.getLayoutId()
            // -1 is getLayoutId's default, meaning a subclass overrode neither method, so no view
            // can be built.
            if (layoutId == -1) {
                throw RuntimeException("Please override onCreateViewBinding(LayoutInflater, ViewGroup, boolean) or getLayout()")
            }
            // Passing container with false gives the root its layout params without attaching it.
            inflater.inflate(layoutId, container, false).also {
                self.rootView = it
            }
        }

        // t and t2 bracket the work in wall-clock milliseconds and are handed to UIComponentDispatcher.
        val t2 = System.currentTimeMillis()
        if (self.javaClass.canonicalName == "com.torveria.duapp.common.base.core.BaseCoreFragment"){
            UIComponentDispatcher.INSTANCE.onFragmentResumed(self, t, t2)
        }
        return view
    }

    @JvmStatic
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onViewCreated(
        self: BaseCoreFragment,
        view: View?,
        savedInstanceState: Bundle?
    ) {
        val t = System.currentTimeMillis()
        val initId: Int = BaseCoreFragment.NONE
        // initData runs before loadData so loading can use what initialisation set up; both run
        // inside the timed span.
        self.initData(savedInstanceState)
        self.loadData()
        val t2 = System.currentTimeMillis()
        if (self.javaClass.canonicalName == "com.torveria.duapp.common.base.core.BaseCoreFragment"){
            UIComponentDispatcher.INSTANCE.onFragmentDetached(self, t, t2)
        }
    }

    @JvmStatic
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onCreate(self: BaseCoreFragment, savedInstanceState: Bundle?) {
        val t = System.currentTimeMillis()
        // Skipping this would leave Fragment's own onCreate unrun, which the framework rejects
        // with an exception.
        self.invokeSuperOnCreate(savedInstanceState)
        val t2 = System.currentTimeMillis()
        if (self.javaClass.canonicalName == "com.torveria.duapp.common.base.core.BaseCoreFragment"){
            UIComponentDispatcher.INSTANCE.onFragmentAttached(self, t, t2)
        }
    }

    @JvmStatic
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onStart(self: BaseCoreFragment) {
        val t = System.currentTimeMillis()
        // As in onCreate, the span covers only the super call, so it measures just Fragment's
        // onStart.
        self.invokeSuperOnStart()
        val t2 = System.currentTimeMillis()
        if (self.javaClass.canonicalName == "com.torveria.duapp.common.base.core.BaseCoreFragment"){
            UIComponentDispatcher.INSTANCE.onFragmentPaused(self, t, t2)
        }
    }
    @JvmStatic
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    fun FragmentMethodWeaver_onResume(self: BaseCoreFragment) {
        val t = System.currentTimeMillis()
        // The caller's trackFragmentResume runs after this returns, so it falls outside the
        // measured span.
        self.invokeSuperOnResume()
        val t2 = System.currentTimeMillis()
        if (self.javaClass.canonicalName == "com.torveria.duapp.common.base.core.BaseCoreFragment"){
            UIComponentDispatcher.INSTANCE.onFragmentCreated(self, t, t2)
        }
    }
}
