/*
 * Adds timing to the five lifecycle callbacks of TransferDatePicker. Each function notes the
 * wall-clock time, runs the base Fragment method through the picker's invokeSuper method, and
 * notes the time again. It then hands the picker and both times to UIComponentDispatcher. The
 * picker's overrides call these functions directly, and the annotations name the Fragment methods
 * they replace. The base call must not be dropped, since androidx Fragment throws when its own
 * onCreate, onStart or onResume did not run.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// boost耗时分析代码：统计生命周期方法耗时，只上报本类自身（不含子类）
internal object TransferDatePicker_boostWeave {
  /**
   * JvmStatic gives a real static method on the object's class, and Keep protects it from removal
   * or renaming by code shrinking.
   */
  @JvmStatic
  @Insert(value = "onCreate", mayCreateSuper = true)
  @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
  @Keep
  fun FragmentMethodWeaver_onCreate(thiz: TransferDatePicker, bundle: Bundle?) {
    // Start and end are wall-clock milliseconds; 2000 and 2035 give a 35 ms span, and a clock
    // change in between would skew it.
    var _call_get_time = System.currentTimeMillis();
    thiz.invokeSuperOnCreate(bundle)
    var _call_set_time = System.currentTimeMillis();
    // Anonymous subclasses have a null canonical name, so they fail this check as well but still
    // run the base call.
    if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.TransferDatePicker") {
        UIComponentDispatcher.INSTANCE.onFragmentAttached(thiz, _call_get_time, _call_set_time)
    }
  }

  @JvmStatic
  @Insert(value = "onCreateView", mayCreateSuper = true)
  @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
  @Keep
  fun FragmentMethodWeaver_onCreateView(
    thiz: TransferDatePicker,
    layoutInflater: LayoutInflater?,
    viewGroup: ViewGroup?,
    bundle: Bundle?
  ): View? {
    var _call_get_time = System.currentTimeMillis();
    // A null inflater throws NullPointerException before the base method runs; otherwise its view
    // is returned unchanged after timing.
    var retObject= thiz.invokeSuperOnCreateView(layoutInflater!!,viewGroup,bundle)
    var _call_set_time = System.currentTimeMillis();
    if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.TransferDatePicker") {
        UIComponentDispatcher.INSTANCE.onFragmentResumed(thiz, _call_get_time, _call_set_time)
    }
    return  retObject
  }

  @JvmStatic
  @Insert(value = "onResume", mayCreateSuper = true)
  @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
  @Keep
  fun FragmentMethodWeaver_onResume(thiz: TransferDatePicker) {
    var _call_get_time = System.currentTimeMillis();
    thiz.invokeSuperOnResume()
    var _call_set_time = System.currentTimeMillis();
    if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.TransferDatePicker") {
        UIComponentDispatcher.INSTANCE.onFragmentCreated(thiz, _call_get_time, _call_set_time)
    }
  }

  @JvmStatic
  @Insert(value = "onStart", mayCreateSuper = true)
  @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
  @Keep
  fun FragmentMethodWeaver_onStart(thiz: TransferDatePicker) {
    var _call_get_time = System.currentTimeMillis();
    // Only the base onStart is inside the timed span.
    thiz.invokeSuperOnStart()
    var _call_set_time = System.currentTimeMillis();
    if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.TransferDatePicker") {
        UIComponentDispatcher.INSTANCE.onFragmentPaused(thiz, _call_get_time, _call_set_time)
    }
  }

  @JvmStatic
  @Insert(value = "onViewCreated", mayCreateSuper = true)
  @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
  @Keep
  fun FragmentMethodWeaver_onViewCreated(
    thiz: TransferDatePicker,
    view: View?,
    bundle: Bundle?
  ) {
    var _call_get_time = System.currentTimeMillis();
    // A null view throws here, so the base onViewCreated is skipped.
    thiz.invokeSuperOnViewCreated(view!!,bundle)
    var _call_set_time = System.currentTimeMillis();
    if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.TransferDatePicker") {
        UIComponentDispatcher.INSTANCE.onFragmentDetached(thiz, _call_get_time, _call_set_time)
    }
  }
}
