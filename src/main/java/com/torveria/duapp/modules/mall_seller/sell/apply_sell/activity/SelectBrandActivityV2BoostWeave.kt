/*
 * Times the onCreate, onStart and onResume of SelectBrandActivityV2. Each function takes
 * System.currentTimeMillis before and after the activity's superOn call. If the runtime class's
 * canonical name is exactly SelectBrandActivityV2, it hands the activity and both stamps to
 * UIComponentDispatcher.INSTANCE. Subclass instances run the same calls but are not reported. Only
 * onCreate turns on UIComponentDispatcher.enabled, and it does so before timing starts.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import android.os.Bundle
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

object SelectBrandActivityV2BoostWeave {
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(thisObject: SelectBrandActivityV2?, savedInstanceState: Bundle?) {
        val componentDispatcher = UIComponentDispatcher.INSTANCE
        // Set before the first stamp, so the flag change is not counted in the create time;
        // nothing here sets it back to false.
        if(!UIComponentDispatcher.enabled) UIComponentDispatcher.enabled = true
        val onCreateStartTimestamp = System.currentTimeMillis()
        // A null activity fails at !! with NullPointerException before anything is reported. The
        // two stamps are sent as they are: a create running from 5000 to 5030 ms is reported as
        // 5000 and 5030.
        thisObject!!.superOnCreate(savedInstanceState)
        val onCreateEndTimestamp = System.currentTimeMillis()

        if (thisObject.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectBrandActivityV2"){
            componentDispatcher.onActivityCreated(thisObject, onCreateStartTimestamp, onCreateEndTimestamp)
        }
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(thisObject: SelectBrandActivityV2) {
        val onResumeStartTimestamp = System.currentTimeMillis()
        // These are wall-clock stamps, so a system clock change during the call can make the end
        // value earlier than the start.
        thisObject.superOnResume()
        val onResumeEndTimestamp = System.currentTimeMillis()

        if (thisObject.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectBrandActivityV2"){
            UIComponentDispatcher.INSTANCE.onActivityResumed(thisObject, onResumeStartTimestamp, onResumeEndTimestamp)
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(thisObject: SelectBrandActivityV2) {
        val onStartTimestamp = System.currentTimeMillis()
        thisObject.superOnStart()
        val onStartEndTimestamp = System.currentTimeMillis()

        if (thisObject.javaClass.canonicalName == "com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectBrandActivityV2"){
            UIComponentDispatcher.INSTANCE.onActivityStarted(thisObject, onStartTimestamp, onStartEndTimestamp)
        }
    }

}
