package com.torveria.duapp.hybrid;

import android.content.Context;

/**
 * Renders a page ahead of time (in a hidden web view) so that opening it later shows at once.
 * The web module registers one with HtmlCacheEnhancer.register.
 */
public interface PreRenderProvider {
    void preRender(Context context, String url);
}
