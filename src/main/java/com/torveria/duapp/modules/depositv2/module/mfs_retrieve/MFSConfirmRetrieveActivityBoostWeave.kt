/*
 * Wraps the activity's onCreate, onStart and onResume so that each one measures the wall-clock
 * time of the matching dispatch method and reports it to UIComponentDispatcher. The activity's
 * overrides forward here, and these functions call back into dispatchCreate, dispatchStart or
 * dispatchResume, so the super calls happen inside the timed span. Reports go out only when the
 * runtime class's canonical name is exactly MFSConfirmRetrieveActivity, so a subclass is timed but
 * not reported.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object MFSConfirmRetrieveActivityBoostWeave {
  @Insert(
    mayCreateSuper = true,
    value = "onCreate"
  )
  @TargetClass(
    scope = Scope.ALL_CHILDREN,
    value = "androidx.appcompat.app.AppCompatActivity"
  )
  @Keep
  @JvmStatic
  public fun ActivityMethodWeaver_onCreate(activity: MFSConfirmRetrieveActivity?, savedInstanceState: Bundle?) {
    // The dispatcher is switched on before the first create is timed, and nothing here switches it
    // off.
    if (!UIComponentDispatcher.enabled) {
      UIComponentDispatcher.enabled = true
    }
    val startTime = System.currentTimeMillis()
    // The activity must be non-null; a null one throws NullPointerException before any timing is
    // taken or reported.
    activity!!.dispatchCreate(savedInstanceState)
    val endTime = System.currentTimeMillis()

    val clazz = activity::class.java
    if (clazz.canonicalName == "com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSConfirmRetrieveActivity") {
        UIComponentDispatcher.INSTANCE.onActivityCreated(activity, startTime, endTime)
    }
  }

  @Insert(
    mayCreateSuper = true,
    value = "onResume"
  )
  @TargetClass(
    scope = Scope.ALL_CHILDREN,
    value = "androidx.appcompat.app.AppCompatActivity"
  )
  @Keep
  @JvmStatic
  public fun ActivityMethodWeaver_onResume(activity: MFSConfirmRetrieveActivity) {
    // Resume and start follow the same pattern as create but leave the enabled flag alone.
    val startTime = System.currentTimeMillis()
    activity.dispatchResume()
    val endTime = System.currentTimeMillis()

    val clazz = activity::class.java
    if (clazz.canonicalName == "com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSConfirmRetrieveActivity") {
        UIComponentDispatcher.INSTANCE.onActivityResumed(activity, startTime, endTime)
    }
  }

  @Insert(
    mayCreateSuper = true,
    value = "onStart"
  )
  @TargetClass(
    scope = Scope.ALL_CHILDREN,
    value = "androidx.appcompat.app.AppCompatActivity"
  )
  @Keep
  @JvmStatic
  public fun ActivityMethodWeaver_onStart(activity: MFSConfirmRetrieveActivity) {
    val startTime = System.currentTimeMillis()
    activity.dispatchStart()
    val endTime = System.currentTimeMillis()

    val clazz = activity::class.java
    if (clazz.canonicalName == "com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSConfirmRetrieveActivity") {
        UIComponentDispatcher.INSTANCE.onActivityStarted(activity, startTime, endTime)
    }
  }
}
