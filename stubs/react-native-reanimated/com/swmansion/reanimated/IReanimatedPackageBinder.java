// Stand-in for the React Native library react-native-reanimated (a native plug-in of the React Native engine, which
// this JVM does not run): a plain ReactPackage with no native modules or view managers, so the
// instance builders that register it run.
package com.swmansion.reanimated;

import com.facebook.react.ReactInstanceManager;

/** A package that holds the React instance it was bound to, and lets go of it on unbind. */
public interface IReanimatedPackageBinder {
    void bindReactInstance(ReactInstanceManager instanceManager);

    void unbindReactInstance();
}
