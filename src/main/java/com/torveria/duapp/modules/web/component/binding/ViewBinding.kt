/*
 * Connects a WebViewModel's observable values to a web view, its controller and the surrounding
 * layout, with every observer tied to the given LifecycleOwner. bindingWebView pushes the
 * background color and the scroll and nesting flags to the controller. bindingViews drives the
 * pull-to-refresh layout and the progress bar. bindingEvent forwards each liveEvent emission to
 * the page through a named handler call.
 */
package com.torveria.duapp.modules.web.component.binding

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import com.melnetec.seller.R
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.pay.ccv2.callback.RefreshListener
import com.torveria.duapp.modules.web.component.WebComponentHolder
import com.torveria.duapp.modules.web.component.WebViewModel
import app.log2.AppLogger as Logger

fun bindingWebView(model: WebViewModel, owner: LifecycleOwner, controller: AbstractWebViewController) {
    val webView = controller.getView()
    // Below Android P, the listener returns true to consume long clicks, so the view's default
    // long-press handling does not run.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        webView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                return true
            }
        })
    }
    model.backgroundColor.observe(owner) {
        // Color.parseColor throws on strings it cannot parse, and runCatching swallows that, so
        // the current background stays as it is.
        it.runCatching { Color.parseColor(it) }.onSuccess { webView.setBackgroundColor(it) }
    }
    controller.getController().apply {
        model.verticalScrollBarEnabled.observe(owner) { setVerticalScrollBarEnabled(it) }
        model.nestedScrollXInViewPager.observe(owner) { setNestedScrollXInViewPager(it) }
        model.bottomSheetEnable.observe(owner) { setBottomSheetEnable(it) }
        model.duNestedEnable.observe(owner) { setDuNestedEnable(it) }
    }
}

fun bindingViews(model: WebViewModel, owner: LifecycleOwner, views: View) {
    views.findViewById<DuSmartLayout>(R.id.smartLayout).apply {
        setDuRefreshListener(RefreshListener(model))
        model.refreshing.observe(owner) { setEnableRefresh(it) }
        // refreshState only emits while refreshing is true, so finishRefresh is not called
        // otherwise.
        model.refreshState.observe(owner) { finishRefresh() }
    }
    views.findViewById<ProgressBar>(R.id.web_progressBar).apply {
        // The bar is hidden with GONE once progress reaches 100 or the page is not visible.
        model.showProgressBarState.observe(owner) { visibility = if (it) View.VISIBLE else View.GONE }
        model.progress.observe(owner) { setProgress(it) }
    }
}

fun bindingEvent(model: WebViewModel, owner: LifecycleOwner, controller: AbstractWebViewController, holder: WebComponentHolder) {
    model.liveEvent.observe(owner) {
        Logger.tag("bindingViews").log("onRefreshEvent()")
        // Each emission calls the page handler pulldownRefreshCb with a null argument.
        controller.callHandler("pulldownRefreshCb", null)
        Unit
    }
}
