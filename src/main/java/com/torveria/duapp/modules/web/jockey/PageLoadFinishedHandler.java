/*
 * Answers the page's pageLoadFinished call by telling the page it is active, but only while the
 * hosting fragment is resumed. The resumed state and the firstVisibleTime value from the shared
 * WebViewState are logged in either case. The incoming map is returned unchanged.
 */
package com.torveria.duapp.modules.web.jockey;

import android.content.Context;

import com.torveria.duapp.common.ui.BaseFragment;
import com.torveria.duapp.libs.web.JockeyHandler;
import com.torveria.duapp.libs.web.WebController;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.duapp.modules.web.component.WebViewState;

import java.util.Map;

import app.log2.AppLogger;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PageLoadFinishedHandler implements JockeyHandler {
    public final BaseFragment fragment;
    public final WebViewState webComponent;
    public final WebController webViewController;

    public PageLoadFinishedHandler(BaseFragment fragment, WebViewState webComponent, AbstractWebViewController webViewController) {
        this.fragment = fragment;
        this.webComponent = webComponent;
        this.webViewController = webViewController;
    }

    @Override
    public final Map handle(Context context, Map map) {
        AppLogger.tag("WebActiveNotification").info("pageLoadFinished called, isResumed=" + this.fragment.isResumed() + ", firstVisibleTime=" + this.webComponent.firstVisibleTime);
        // If the page finishes loading while the fragment is not resumed, neither call below is
        // made from here.
        if (this.fragment.isResumed()) {
            AppLogger.tag("WebActiveNotification").info("send didBecomeActiveNotification from pageLoadFinished");
            // firstVisibleTime is sent as it stands at this moment; for example, a stored value of
            // 1500 gives the argument map {firstVisibleTime=1500}.
            this.webViewController.callHandler("didBecomeActiveNotification", MapsKt.mapOf(TuplesKt.to("firstVisibleTime", this.webComponent.firstVisibleTime)));
            // Sent right after didBecomeActiveNotification, with no arguments.
            this.webViewController.callHandler("enterPageTrack", null);
        }
        return map;
    }
}
