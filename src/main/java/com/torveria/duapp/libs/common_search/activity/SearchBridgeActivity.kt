/*
 * Registers an activity under four extra search route paths. Its create, start and resume steps
 * only add timing. Each step times its own super call in milliseconds and passes the start and end
 * times to UIComponentDispatcher. Reports are sent only when the running class is exactly this
 * one, so subclasses are not reported under this name.
 */
package com.torveria.duapp.libs.common_search.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import boost.UIComponentDispatcher
import com.alibaba.android.arouter.facade.annotation.Route

@Route(
    extPath = [
        "/search/ProductSearchResultPage",
        "/search/RecognizeImagePage",
        "/search/PhotoSearchResultPage",
        "/search/ProductSearchPage",
    ],
)
class SearchBridgeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher is switched on before super.onCreate, so it is active before the first
        // timing report.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // The two timestamps bracket only super.onCreate; wall-clock time is used, so clock
        // changes can skew the gap.
        val startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val endTime = System.currentTimeMillis()
        // A subclass has a different canonical name and fails this check, so only direct instances
        // are reported.
        if (this.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.activity.SearchBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(this, startTime, endTime)
        }
    }

    override fun onResume() {
        // Same bracketing as onCreate, timing only super.onResume before reporting.
        val startTime = System.currentTimeMillis()
        super.onResume()
        val endTime = System.currentTimeMillis()
        if (this.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.activity.SearchBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(this, startTime, endTime)
        }
    }

    override fun onStart() {
        // Same bracketing as onCreate, timing only super.onStart before reporting.
        val startTime = System.currentTimeMillis()
        super.onStart()
        val endTime = System.currentTimeMillis()
        if (this.javaClass.canonicalName == "com.torveria.duapp.libs.common_search.activity.SearchBridgeActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(this, startTime, endTime)
        }
    }
}
