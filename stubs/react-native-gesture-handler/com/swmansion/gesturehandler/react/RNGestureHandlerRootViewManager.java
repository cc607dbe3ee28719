// Stand-in for react-native-gesture-handler's root view manager (a plug-in of the React Native
// engine, which this JVM does not run): its view is a plain container for the gesture-aware tree.
package com.swmansion.gesturehandler.react;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class RNGestureHandlerRootViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "GestureHandlerRootView";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        return new FrameLayout(reactContext);
    }
}
