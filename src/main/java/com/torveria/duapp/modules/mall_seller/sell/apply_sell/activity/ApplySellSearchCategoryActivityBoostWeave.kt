/*
 * Wraps the three lifecycle steps of ApplySellSearchCategoryActivity in wall-clock timing. Each
 * function records System.currentTimeMillis before and after calling the activity's superOn method
 * and passes both values to the UIComponentDispatcher singleton. A report is sent only when the
 * runtime class's canonical name equals ApplySellSearchCategoryActivity exactly, so a subclass
 * instance is timed but not reported. Only the onCreate function switches on
 * UIComponentDispatcher.enabled.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

object ApplySellSearchCategoryActivityBoostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(thisObject: ApplySellSearchCategoryActivity?, savedInstanceState: Bundle?) {
        val componentDispatcher = UIComponentDispatcher.INSTANCE
        // The flag is only ever set to true here, so after the first onCreate through this path it
        // stays on in this code.
        if(!UIComponentDispatcher.enabled) UIComponentDispatcher.enabled = true
        val onCreateStartTimestamp = System.currentTimeMillis()
        // The !! makes a null activity throw NullPointerException before anything is reported.
        // Both stamps are passed raw: a create running from 1000 to 1042 ms is reported as those
        // two values, not as 42.
        thisObject!!.superOnCreate(savedInstanceState)
        val onCreateEndTimestamp = System.currentTimeMillis()

        if (thisObject.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.ApplySellSearchCategoryActivity"){
            componentDispatcher.onActivityCreated(thisObject, onCreateStartTimestamp, onCreateEndTimestamp)
        }
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(thisObject: ApplySellSearchCategoryActivity) {
        val onResumeStartTimestamp = System.currentTimeMillis()
        // Unlike onCreate, this path leaves the enabled flag untouched.
        thisObject.superOnResume()
        val onResumeEndTimestamp = System.currentTimeMillis()

        if (thisObject.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.ApplySellSearchCategoryActivity"){
            UIComponentDispatcher.INSTANCE.onActivityResumed(thisObject, onResumeStartTimestamp, onResumeEndTimestamp)
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(thisObject: ApplySellSearchCategoryActivity) {
        val onStartTimestamp = System.currentTimeMillis()
        thisObject.superOnStart()
        val onStartEndTimestamp = System.currentTimeMillis()

        if (thisObject.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.ApplySellSearchCategoryActivity"){
            UIComponentDispatcher.INSTANCE.onActivityStarted(thisObject, onStartTimestamp, onStartEndTimestamp)
        }
    }

}
