/*
 * Bridges web fragment callbacks into BrowserActivity state. When the fragment's web view is
 * created, it is stored on the activity, four Jockey handlers and a JavaScript location bridge are
 * registered on it, and the activity's listeners are attached to its web component. Visibility
 * changes toggle the title bar's share image. Every callback writes fields of the same activity,
 * which the handlers registered here also act on.
 */
package com.torveria.duapp.modules.web.ui;

import android.view.View;
import android.widget.ImageView;

import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent;

import org.jetbrains.annotations.NotNull;

import app.log2.AppLogger;
import webview.LegacyWebView;
import app.web3.WebFragmentCallback;

public final class BrowserWebListener implements WebFragmentCallback {
    public final BrowserActivity activity;

    public BrowserWebListener(BrowserActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void setVisibleToUser(boolean z) {
        BrowserActivity browserActivity = this.activity;
        // The share flag is the inverse of z: a visible-to-user value of true hides the image (8,
        // GONE) and false shows it (0, VISIBLE). The flag is stored even when rightImage is null.
        boolean z2 = true;
        if (z) {
            z2 = false;
        }
        browserActivity.isShowShareBtn = z2;
        ImageView imageView = browserActivity.rightImage;
        if (imageView != null) {
            if (z2) {
                imageView.setVisibility(0);
            } else {
                imageView.setVisibility(8);
            }
        }
    }

    @Override
    public final void onFragmentCreated(@NotNull LegacyWebView legacyWebView) {
        BrowserActivity browserActivity = this.activity;
        // The view is stored before the null check, so a null view clears the activity's reference
        // and skips all registration.
        browserActivity.webView = legacyWebView;
        if (legacyWebView != null) {
            legacyWebView.registerHandler("finishedPage", new FinishHandler(browserActivity));
            // Later registrations go through the activity field, which now holds legacyWebView.
            browserActivity.webView.registerHandler("navControl", new NavControlHandler(browserActivity));
            browserActivity.webView.registerHandler("InnerWebViewNativeBack", new InnerBackHandler(browserActivity));
            browserActivity.webView.registerHandler("ShowShareBtn", new ShowShareHandler(browserActivity));
            // Any Throwable from reflection is caught and logged, so the listener setup below
            // still runs.
            try {
                // Exposes the location bridge to JavaScript on the core view via reflection.
                View coreView = browserActivity.webView.getCoreView();
                Class<?> cls = coreView.getClass();
                Class cls2 = Object.class;
                Class cls3 = String.class;
                cls.getMethod("addJavascriptInterface", new Class[]{cls2, cls3}).invoke(coreView, new Object[]{browserActivity.locationBridge, "DuLocationReplaceBridge"});
            } catch (Throwable th) {
                AppLogger.tag("du-web-frg").d("BrowserActivity registerLocationReplaceBridge error", th);
            }
            IDuWebViewComponent iDuWebViewComponent = browserActivity.webComponent;
            if (iDuWebViewComponent != null) {
                iDuWebViewComponent.setNavigationListener(browserActivity.pageStateListener);
                browserActivity.webComponent.setPageLoadListener(browserActivity.titleListener);
            }
        }
    }
}
