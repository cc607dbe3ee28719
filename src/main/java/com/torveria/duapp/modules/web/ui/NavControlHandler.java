/*
 * Jockey handler for navControl that shows or hides the activity's app bar based on the request's
 * type value, then returns the map as given.
 */
package com.torveria.duapp.modules.web.ui;

import android.content.Context;

import com.google.android.material.appbar.AppBarLayout;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class NavControlHandler implements JockeyRequestHandler {
    public final BrowserActivity activity;

    public NavControlHandler(BrowserActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final Map handleRequest(Context context, Map map) {
        BrowserActivity browserActivity = this.activity;
        // String.valueOf turns a missing type into "null", which, like any non-numeric value,
        // fails parseInt and is only printed. Type 1 hides the bar (GONE), 2 shows it (VISIBLE),
        // and other numbers do nothing.
        String valueOf = String.valueOf(map.get("type"));
        try {
            int parseInt = Integer.parseInt(valueOf);
            AppBarLayout appBarLayout = browserActivity.appBarLayout;
            if (appBarLayout != null) {
                if (parseInt == 1) {
                    appBarLayout.setVisibility(8);
                } else if (parseInt == 2) {
                    appBarLayout.setVisibility(0);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return map;
    }
}
