/*
 * Jockey handler for ShowShareBtn that reads the request's data value, changes the share button on
 * the UI thread, and returns the map as received.
 */
package com.torveria.duapp.modules.web.ui;

import android.content.Context;

import androidx.camera.core.processing.n_2;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class ShowShareHandler implements JockeyRequestHandler {
    public final BrowserActivity activity;

    public ShowShareHandler(BrowserActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        BrowserActivity browserActivity = this.activity;
        // Only the exact strings "false" and "true" act; a missing key becomes "null" and is
        // ignored, like any other value. runOnUiThread runs the work at once when already on the
        // UI thread and posts it otherwise.
        String valueOf = String.valueOf(map.get("data"));
        if ("false".equals(valueOf)) {
            browserActivity.runOnUiThread(() -> {
                // The share button (the title bar's right image) is hidden.
                if (browserActivity.rightImage != null) {
                    browserActivity.rightImage.setVisibility(android.view.View.GONE);
                }
            });
        } else if ("true".equals(valueOf)) {
            // The "true" case runs n_2, built with the activity and 2, on the UI thread.
            browserActivity.runOnUiThread(new n_2(browserActivity, 2));
        }
        return map;
    }
}
