// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.views.scroll;

import android.content.Context;
import android.widget.HorizontalScrollView;

/** The native view of a horizontal JavaScript ScrollView. */
public class ReactHorizontalScrollView extends HorizontalScrollView {
    protected final FpsListener fpsListener;

    public ReactHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ReactHorizontalScrollView(Context context, FpsListener fpsListener) {
        super(context);
        this.fpsListener = fpsListener;
    }
}
