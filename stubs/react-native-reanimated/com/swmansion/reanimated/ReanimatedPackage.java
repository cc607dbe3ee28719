// Stand-in for the React Native library react-native-reanimated (a native plug-in of the React Native engine, which
// this JVM does not run): a plain ReactPackage with no native modules or view managers, so the
// instance builders that register it run.
package com.swmansion.reanimated;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReanimatedPackage implements ReactPackage, IReanimatedPackageBinder {
    /** The package whose modules the animations run beside. */
    private ReactPackage mainPackage;

    public ReanimatedPackage(ReactPackage mainPackage) {
        this.mainPackage = mainPackage;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    /** The instance the animations run in, while bound. */
    private ReactInstanceManager instanceManager;

    @Override
    public void bindReactInstance(ReactInstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    @Override
    public void unbindReactInstance() {
        instanceManager = null;
        mainPackage = null;
    }
}
