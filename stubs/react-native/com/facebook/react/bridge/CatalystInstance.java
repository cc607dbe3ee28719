// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.bridge;

/** The running bridge of one React context. */
public interface CatalystInstance {
    boolean isDestroyed();

    void destroy();

    <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface);

    <T extends NativeModule> boolean hasNativeModule(Class<T> nativeModuleInterface);

    void addNativeModule(NativeModule module);
}
