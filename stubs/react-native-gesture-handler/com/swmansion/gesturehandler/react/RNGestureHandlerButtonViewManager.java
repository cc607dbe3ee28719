// Stand-in for react-native-gesture-handler's button view manager (a plug-in of the React Native
// engine, which this JVM does not run): its view is a clickable container.
package com.swmansion.gesturehandler.react;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class RNGestureHandlerButtonViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "RNGestureHandlerButton";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        FrameLayout button = new FrameLayout(reactContext);
        button.setClickable(true);
        button.setFocusable(true);
        return button;
    }
}
