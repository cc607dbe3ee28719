/*
 * Times each lifecycle callback of PayAfterSettingTabFragment using wall-clock milliseconds. Each
 * method records a start time, calls the fragment's pass-through to the superclass or original
 * code, and records an end time. When the object's class name matches PayAfterSettingTabFragment
 * exactly, it sends the fragment and both times to UIComponentDispatcher.INSTANCE. The fragment's
 * overrides call in here and these methods call back out, so both sides must keep the matching
 * pass-through methods.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

object PayAfterSettingTabFragmentWeaver {
    @Insert("onCreateView", mayCreateSuper = true)
    @Keep
    @JvmStatic
    @TargetClass("androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun onCreateView(
        thisObj: PayAfterSettingTabFragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //start
        val start = System.currentTimeMillis()
        //origin call
        val cache = thisObj.invokeSuperOnCreateView(inflater, container, savedInstanceState)
        //end
        val end = System.currentTimeMillis()
        // A subclass has a different canonical name, and a class with no canonical name yields
        // null, so neither is reported; only the exact fragment class is.
        val name = thisObj.javaClass.canonicalName
        if (name == "com.torveria.duapp.modules.du_mall_account.view.wx.PayAfterSettingTabFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(thisObj, start, end)
        }
        // The view from the superclass is returned unchanged, including null.
        return cache
    }

    @Insert("onResume", mayCreateSuper = true)
    @Keep
    @JvmStatic
    @TargetClass("androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun onResume(thisObj: PayAfterSettingTabFragment) {
        //start
        val start = System.currentTimeMillis()
        //origin call
        thisObj.invokeOriginalOnResume()
        //end
        val end = System.currentTimeMillis()
        val name = thisObj.javaClass.canonicalName
        if (name == "com.torveria.duapp.modules.du_mall_account.view.wx.PayAfterSettingTabFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(thisObj, start, end)
        }
    }

    @Insert("onStart", mayCreateSuper = true)
    @Keep
    @JvmStatic
    @TargetClass("androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun onStart(thisObj: PayAfterSettingTabFragment) {
        //start
        val start = System.currentTimeMillis()
        //origin call
        thisObj.invokeSuperOnStart()
        //end
        val end = System.currentTimeMillis()
        // The dispatcher call happens after the superclass onStart has returned, so the end time
        // excludes the reporting itself.
        val name = thisObj.javaClass.canonicalName
        if (name == "com.torveria.duapp.modules.du_mall_account.view.wx.PayAfterSettingTabFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(thisObj, start, end)
        }

    }

    @Insert("onViewCreated", mayCreateSuper = true)
    @Keep
    @JvmStatic
    @TargetClass("androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun onViewCreated(thisObj: PayAfterSettingTabFragment, view: View, savedInstanceState: Bundle?) {
        //start
        val start = System.currentTimeMillis()
        //origin call
        thisObj.invokeSuperOnViewCreated(view, savedInstanceState)
        //end
        val end = System.currentTimeMillis()
        // As in the other methods, the view and saved state pass through unchanged.
        val name = thisObj.javaClass.canonicalName
        if (name == "com.torveria.duapp.modules.du_mall_account.view.wx.PayAfterSettingTabFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(thisObj, start, end)
        }
    }

    @Insert("onCreate", mayCreateSuper = true)
    @Keep
    @JvmStatic
    @TargetClass("androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    fun onCreate(
        thisObj: PayAfterSettingTabFragment,
        savedInstanceState: Bundle?
    ) {
        //start
        val start = System.currentTimeMillis()
        //origin call
        thisObj.invokeSuperOnCreate(savedInstanceState)
        //end
        val end = System.currentTimeMillis()
        // The superclass onCreate runs before the name check, so the lifecycle proceeds whether or
        // not the call is reported.
        val name = thisObj.javaClass.canonicalName
        if (name == "com.torveria.duapp.modules.du_mall_account.view.wx.PayAfterSettingTabFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(thisObj, start, end)
        }
    }

}
