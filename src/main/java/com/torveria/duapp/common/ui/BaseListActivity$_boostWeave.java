/*
 * Timing wrappers for BaseListActivity's onCreate, onResume and onStart. Each wrapper reads the
 * wall-clock time, runs the matching wrapper of BaseLeftBackActivity, and reads the time again. It
 * then reports both times to UIComponentDispatcher, but only when the runtime class's canonical
 * name is exactly BaseListActivity. The annotations mark each wrapper for insertion into the same
 * method of every AppCompatActivity subclass, and BaseListActivity's own overrides call them
 * directly. Because each wrapper chains to the parent wrapper, the times at this level cover the
 * whole chain below it.
 */
package com.torveria.duapp.common.ui;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class BaseListActivity$_boostWeave {

   @Insert(value = "onCreate", mayCreateSuper = true)
   @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
   @Keep
   public static void ActivityMethodWeaver_onCreate(@Nullable BaseListActivity activity, Bundle savedInstanceState) {
      UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
      // Only the onCreate wrapper switches the dispatcher's enabled flag on. The onResume and
      // onStart wrappers never touch the flag.
      if (!UIComponentDispatcher.enabled) {
         UIComponentDispatcher.enabled = true;
      }
      
      long start = System.currentTimeMillis();
      // reading the field makes sure the class is initialized
      int state = BaseListActivity.DEFAULT_STATE;
      // getClass() here acts as a null check: a null activity throws NullPointerException before
      // the parent wrapper or any timing runs.
      activity.getClass();
      BaseLeftBackActivity$_boostWeave.ActivityMethodWeaver_onCreate(activity, savedInstanceState);
      long end = System.currentTimeMillis();
      
      String cls = activity.getClass().getCanonicalName();
      // Subclasses share this code, so this name check limits reporting to exact BaseListActivity
      // instances. An instance of any subclass still runs the whole chain but reports nothing at
      // this level.
      if (cls.equals("com.torveria.duapp.common.ui.BaseListActivity")) {
         dispatcher.onActivityCreated(activity, start, end);
      }
   }
   
   @Insert(value = "onResume", mayCreateSuper = true)
   @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
   @Keep
   public static void ActivityMethodWeaver_onResume(BaseListActivity activity) {
      long start = System.currentTimeMillis();
      int state = BaseListActivity.DEFAULT_STATE;
      activity.getClass();
      // start and end bracket the whole parent chain, so the reported span includes the parent's
      // own timing and reporting work.
      BaseLeftBackActivity$_boostWeave.ActivityMethodWeaver_onResume(activity);
      long end = System.currentTimeMillis();
      
      String cls = activity.getClass().getCanonicalName();
      if (cls.equals("com.torveria.duapp.common.ui.BaseListActivity")) {
         UIComponentDispatcher.INSTANCE.onActivityResumed(activity, start, end);
      }
   }
   
   @Insert(value = "onStart", mayCreateSuper = true)
   @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
   @Keep
   public static void ActivityMethodWeaver_onStart(BaseListActivity activity) {
      long start = System.currentTimeMillis();
      int state = BaseListActivity.DEFAULT_STATE;
      activity.getClass();
      // The order is the same as in onResume: take the start time, run the parent chain, take the
      // end time, then report only for the exact class.
      BaseLeftBackActivity$_boostWeave.ActivityMethodWeaver_onStart(activity);
      long end = System.currentTimeMillis();
      
      String cls = activity.getClass().getCanonicalName();
      if (cls.equals("com.torveria.duapp.common.ui.BaseListActivity")) {
         UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, end);
      }
   }

   public BaseListActivity$_boostWeave() {}
   
}
