// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.views.scroll;

import android.content.Context;
import android.widget.ScrollView;

/** The native view of a vertical JavaScript ScrollView. */
public class ReactScrollView extends ScrollView {
    protected final FpsListener fpsListener;

    public ReactScrollView(Context context) {
        this(context, null);
    }

    public ReactScrollView(Context context, FpsListener fpsListener) {
        super(context);
        this.fpsListener = fpsListener;
    }
}
