/*
 * A scrollable web view that also implements CoreWebView, is built from a MutableContextWrapper
 * and runs initNestedScroll once the superclass constructor finishes.
 */
package com.torveria.duapp.libs.web.core.uc.ui

import android.content.MutableContextWrapper
import app.webview2.ScrollableWebView
import com.torveria.duapp.libs.web.core.CoreWebView

class UCWebView : ScrollableWebView, CoreWebView {

    constructor(context: MutableContextWrapper) : super(context) {
        initNestedScroll()
    }
}
