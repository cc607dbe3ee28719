// Stand-in for the React Native library react-native-pager-view (a native plug-in of the React
// Native engine, which this JVM does not run): the view manager of its "RNCViewPager" component,
// a plain container that holds the pages as children. No paging behaviour is rebuilt.
package com.reactnativepagerview;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public final class PagerViewViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "RNCViewPager";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        return new FrameLayout(reactContext);
    }
}
