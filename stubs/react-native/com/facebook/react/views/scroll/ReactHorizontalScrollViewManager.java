// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.views.scroll;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class ReactHorizontalScrollViewManager extends ViewGroupManager<ReactHorizontalScrollView> {
    private final FpsListener fpsListener;

    public ReactHorizontalScrollViewManager() {
        this(null);
    }

    public ReactHorizontalScrollViewManager(FpsListener fpsListener) {
        this.fpsListener = fpsListener;
    }

    @Override
    public String getName() {
        return "AndroidHorizontalScrollView";
    }

    @Override
    protected ReactHorizontalScrollView createViewInstance(ThemedReactContext context) {
        return new ReactHorizontalScrollView(context, fpsListener);
    }
}
