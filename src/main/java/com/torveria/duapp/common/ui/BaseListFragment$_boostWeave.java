/*
 * Timing wrappers for five BaseListFragment lifecycle methods. Each wrapper reads the wall-clock
 * time before and after the step and reports the pair to UIComponentDispatcher, but only when the
 * runtime class's canonical name is exactly BaseListFragment. onCreate, onCreateView and onStart
 * chain to BaseFragment's wrappers. onResume and onViewCreated instead go through
 * BaseListFragment's static helpers, which make the framework super calls. The annotations mark
 * each wrapper for insertion into the same method of every Fragment subclass.
 */
package com.torveria.duapp.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class BaseListFragment$_boostWeave {

   @Insert(value = "onCreate", mayCreateSuper = true)
   @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
   @Keep
   public static void FragmentMethodWeaver_onCreate(BaseListFragment fragment, Bundle savedInstanceState) {
      long start = System.currentTimeMillis();
      // reading the field makes sure the class is initialized
      int state = BaseListFragment.DEFAULT_STATE2;
      // getClass() throws NullPointerException on a null fragment before the parent wrapper runs,
      // so no timing is recorded.
      fragment.getClass();
      BaseFragment$_boostWeave.FragmentMethodWeaver_onCreate(fragment, savedInstanceState);
      long end = System.currentTimeMillis();
      
      String cls = fragment.getClass().getCanonicalName();
      // Exact-name match only. An instance of any subclass runs the parent chain but reports
      // nothing from this wrapper.
      if (cls.equals("com.torveria.duapp.common.ui.BaseListFragment")) {
         UIComponentDispatcher.INSTANCE.onFragmentAttached(fragment, start, end);
      }
   }
   
   @Insert(value = "onCreateView", mayCreateSuper = true)
   @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
   @Keep
   public static View FragmentMethodWeaver_onCreateView(@NonNull BaseListFragment fragment, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
      long start = System.currentTimeMillis();
      int state = BaseListFragment.DEFAULT_STATE2;
      fragment.getClass();
      // The view built by BaseFragment's wrapper is returned unchanged; this wrapper only adds
      // timing around it.
      View view = BaseFragment$_boostWeave.FragmentMethodWeaver_onCreateView(fragment, inflater, container, savedInstanceState);
      long end = System.currentTimeMillis();
      
      String cls = fragment.getClass().getCanonicalName();
      if (cls.equals("com.torveria.duapp.common.ui.BaseListFragment")) {
         // The timing for this step is reported through onFragmentResumed.
         UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, start, end);
      }
      return view;
   }
   
   @Insert(value = "onResume", mayCreateSuper = true)
   @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
   @Keep
   public static void FragmentMethodWeaver_onResume(BaseListFragment fragment) {
      long start = System.currentTimeMillis();
      // A super call can only be made from inside BaseListFragment, so this static class reaches
      // Fragment's onResume through the class's own helper.
      BaseListFragment.callSuperOnResume(fragment);
      long end = System.currentTimeMillis();
      
      String cls = fragment.getClass().getCanonicalName();
      if (cls.equals("com.torveria.duapp.common.ui.BaseListFragment")) {
         // The timing for this step is reported through onFragmentCreated.
         UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, start, end);
      }
   }
   
   @Insert(value = "onStart", mayCreateSuper = true)
   @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
   @Keep
   public static void FragmentMethodWeaver_onStart(BaseListFragment fragment) {
      long start = System.currentTimeMillis();
      int state = BaseListFragment.DEFAULT_STATE2;
      fragment.getClass();
      BaseFragment$_boostWeave.FragmentMethodWeaver_onStart(fragment);
      long end = System.currentTimeMillis();
      
      String cls = fragment.getClass().getCanonicalName();
      if (cls.equals("com.torveria.duapp.common.ui.BaseListFragment")) {
         // The timing for this step is reported through onFragmentPaused.
         UIComponentDispatcher.INSTANCE.onFragmentPaused(fragment, start, end);
      }
   }
   
   @Insert(value = "onViewCreated", mayCreateSuper = true)
   @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
   @Keep
   public static void FragmentMethodWeaver_onViewCreated(@NonNull BaseListFragment fragment, @Nullable View view, Bundle savedInstanceState) {
      long start = System.currentTimeMillis();
      // This goes through the helper for the same reason as onResume: only BaseListFragment can
      // call super.onViewCreated.
      BaseListFragment.callSuperOnViewCreated(fragment, view, savedInstanceState);
      long end = System.currentTimeMillis();
      
      String cls = fragment.getClass().getCanonicalName();
      if (cls.equals("com.torveria.duapp.common.ui.BaseListFragment")) {
         // The timing for this step is reported through onFragmentDetached.
         UIComponentDispatcher.INSTANCE.onFragmentDetached(fragment, start, end);
      }
   }

   public BaseListFragment$_boostWeave() {}
   
}
