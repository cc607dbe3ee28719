/*
 * Times HawkActivity's onCreate, onStart and onResume and reports each to
 * UIComponentDispatcher.INSTANCE. HawkActivity's final lifecycle overrides call the matching
 * static method here. That method reads System.currentTimeMillis before and after calling back
 * into HawkActivity.performCreate, performStart or performResume, and passes both stamps to the
 * dispatcher. Only the onCreate hook touches the dispatcher's static enabled flag, switching it on
 * before timing starts.
 */
package com.torveria.duapp.hawk;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class HawkActivity$_boostWeave {

  @Keep
  @Insert(value = "onCreate", mayCreateSuper = true)
  @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
  public static void ActivityMethodWeaver_onCreate(
      @Nullable HawkActivity activityInsert, Bundle savedInstanceState)  {
    UIComponentDispatcher ui = UIComponentDispatcher.INSTANCE;

    if (!UIComponentDispatcher.enabled) {
      UIComponentDispatcher.enabled = true;
    }
    // The window covers all of performCreate: super.onCreate, delegate setup, surface start and
    // setContentView. The dispatcher gets both stamps, for example 1000 and 1042, rather than
    // their difference.
    long start = System.currentTimeMillis();
    HawkActivity.performCreate(activityInsert, savedInstanceState);
    long end = System.currentTimeMillis();

    // A subclass of HawkActivity has a different canonical name, so its calls are timed but not
    // reported.
    if (activityInsert.getClass().getCanonicalName().equals("com.torveria.duapp.hawk.HawkActivity")) {
      ui.onActivityCreated(activityInsert,start, end);
    }
  }

  /**
   * The class holds only static methods; this public constructor keeps no state.
   */
  public HawkActivity$_boostWeave() {}

  @Keep
  @Insert(value = "onResume", mayCreateSuper = true)
  @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
  public static void ActivityMethodWeaver_onResume(HawkActivity activityInsert) {
    long start = System.currentTimeMillis();
    HawkActivity.performResume(activityInsert);
    long end = System.currentTimeMillis();

    if (activityInsert.getClass().getCanonicalName().equals("com.torveria.duapp.hawk.HawkActivity")) {
      UIComponentDispatcher ui = UIComponentDispatcher.INSTANCE;
      ui.onActivityResumed(activityInsert, start, end);
    }
  }

  @Keep
  @Insert(value = "onStart", mayCreateSuper = true)
  @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
  public static void ActivityMethodWeaver_onStart(HawkActivity activityInsert) {
    long start = System.currentTimeMillis();
    HawkActivity.performStart(activityInsert);
    long end = System.currentTimeMillis();

    if (activityInsert.getClass().getCanonicalName().equals("com.torveria.duapp.hawk.HawkActivity")) {
      UIComponentDispatcher ui = UIComponentDispatcher.INSTANCE;
      ui.onActivityStarted(activityInsert,start, end);
    }
  }
}
