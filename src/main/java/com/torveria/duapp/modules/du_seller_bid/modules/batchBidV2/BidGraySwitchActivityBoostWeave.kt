/*
 * Holds static hooks that BidGraySwitchActivity's onCreate, onStart and onResume overrides call.
 * Each hook reads the wall clock before and after the activity's matching run* method, so the pair
 * brackets the super call and any work done there. It then reports both times to
 * boost.UIComponentDispatcher.INSTANCE, but only when the runtime class is exactly this activity.
 * @Keep stops shrinking from removing the methods, and @JvmStatic exposes them as static.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2

internal class BidGraySwitchActivityBoostWeave {
    companion object {
        @androidx.annotation.Keep()
        @com.renralin.weaver.api.annotations.Insert(value = "onCreate", mayCreateSuper = true)
        @com.renralin.weaver.api.annotations.TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = com.renralin.weaver.api.Scope.ALL_CHILDREN)
        @kotlin.jvm.JvmStatic()
        @Suppress("ALL", "UNUSED_PARAMETER")
        fun ActivityMethodWeaver_onCreate(thiz: com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BidGraySwitchActivity, savedInstanceState: android.os.Bundle?) {
            // Turns the dispatcher on before the first report; later calls leave it unchanged.
            if (!boost.UIComponentDispatcher.enabled) {
                boost.UIComponentDispatcher.enabled = true
            }
            val t = System.currentTimeMillis()
            // If runOnCreate throws, t2 is never taken and nothing is reported.
            thiz.runOnCreate(savedInstanceState)
            val t2 = System.currentTimeMillis()
            // Exact name match means a subclass instance runs its lifecycle but is not reported.
            if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BidGraySwitchActivity") {
                boost.UIComponentDispatcher.INSTANCE.onActivityCreated(
                    thiz, t, t2
                )
            }
            
        }

        @androidx.annotation.Keep()
        @com.renralin.weaver.api.annotations.Insert(value = "onResume", mayCreateSuper = true)
        @com.renralin.weaver.api.annotations.TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = com.renralin.weaver.api.Scope.ALL_CHILDREN)
        @kotlin.jvm.JvmStatic()
        @Suppress("ALL", "UNUSED_PARAMETER")
        fun ActivityMethodWeaver_onResume(thiz: com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BidGraySwitchActivity) {
            val t = System.currentTimeMillis()
            // Times runOnResume, which only calls super.onResume.
            thiz.runOnResume()
            val t2 = System.currentTimeMillis()
            if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BidGraySwitchActivity") {
                boost.UIComponentDispatcher.INSTANCE.onActivityResumed(
                    thiz, t, t2
                )
            }
            
        }

        @androidx.annotation.Keep()
        @com.renralin.weaver.api.annotations.Insert(value = "onStart", mayCreateSuper = true)
        @com.renralin.weaver.api.annotations.TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = com.renralin.weaver.api.Scope.ALL_CHILDREN)
        @kotlin.jvm.JvmStatic()
        @Suppress("ALL", "UNUSED_PARAMETER")
        fun ActivityMethodWeaver_onStart(thiz: com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BidGraySwitchActivity) {
            val t = System.currentTimeMillis()
            // Same bracketing for onStart, reported through onActivityStarted.
            thiz.runOnStart()
            val t2 = System.currentTimeMillis()
            if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BidGraySwitchActivity") {
                boost.UIComponentDispatcher.INSTANCE.onActivityStarted(
                    thiz, t, t2
                )
            }
            
        }
        
    }
}
