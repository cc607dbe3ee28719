/*
 * Wraps the activity's onCreate, onStart and onResume so that each superclass call is timed with
 * System.currentTimeMillis before and after it. The start and end times go to
 * UIComponentDispatcher, but only when the runtime class's canonical name equals this activity's
 * exact name, so subclasses run their callbacks untimed. Each wrapper reaches the superclass
 * implementation through the activity companion's callSuper bridge. The annotations target
 * AppCompatActivity and all its children.
 */
package com.torveria.duapp.modules.mall_seller.merchant.goods_management

import android.os.Bundle
import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

/**
 * Measures the time spent in the activity's lifecycle callbacks.
 */
internal object MerGoodsPhotoSearchActivityBoostWeave {

    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onCreate(activity: MerGoodsPhotoSearchActivity, bundle: Bundle?) {
        // Switches the dispatcher's enabled flag on before the first timing is taken, in case it
        // was off.
        val dispatcher = UIComponentDispatcher.INSTANCE
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val start = System.currentTimeMillis()
        // The measured span covers only the superclass onCreate, not the work this wrapper does
        // before or after it.
        MerGoodsPhotoSearchActivity.callSuperOnCreate(activity, bundle)
        val end = System.currentTimeMillis()
        // The comparison is an exact string match, so a subclass or an anonymous class does not
        // report.
        if (activity::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.goods_management.MerGoodsPhotoSearchActivity") {
            dispatcher.onActivityCreated(activity, start, end)
        }
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onResume(activity: MerGoodsPhotoSearchActivity) {
        val start = System.currentTimeMillis()
        MerGoodsPhotoSearchActivity.callSuperOnResume(activity)
        val end = System.currentTimeMillis()
        if (activity::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.goods_management.MerGoodsPhotoSearchActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(activity, start, end)
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.appcompat.app.AppCompatActivity")
    @Keep
    @JvmStatic
    fun ActivityMethodWeaver_onStart(activity: MerGoodsPhotoSearchActivity) {
        val start = System.currentTimeMillis()
        MerGoodsPhotoSearchActivity.callSuperOnStart(activity)
        val end = System.currentTimeMillis()
        if (activity::class.java.canonicalName == "com.torveria.duapp.modules.mall_seller.merchant.goods_management.MerGoodsPhotoSearchActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(activity, start, end)
        }
    }
}
