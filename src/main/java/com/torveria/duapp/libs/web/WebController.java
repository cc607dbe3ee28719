package com.torveria.duapp.libs.web;

import org.jetbrains.annotations.Nullable;

/**
 * A web view controller as page handlers hold it (AbstractWebViewController): the wrapper's calls
 * plus the per-page extras it keeps.
 */
public interface WebController extends WebViewWrapper {
    /** Removes and returns the page's WebEventBuffer, or null when none is kept. */
    @Nullable
    Object removeWebEventBuffer();
}
