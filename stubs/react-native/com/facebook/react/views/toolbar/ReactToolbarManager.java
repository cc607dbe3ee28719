// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.views.toolbar;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class ReactToolbarManager extends ViewGroupManager<ReactToolbar> {
    @Override
    public String getName() {
        return "ToolbarAndroid";
    }

    /** The "navIcon" prop: an image map whose uri becomes the navigation icon. */
    public void setNavIcon(ReactToolbar view, ReadableMap navIcon) {
        view.setNavIconSource(navIcon);
    }

    @Override
    protected ReactToolbar createViewInstance(ThemedReactContext reactContext) {
        return new ReactToolbar(reactContext);
    }
}
