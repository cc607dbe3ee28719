// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds the native modules of one React instance by class. */
public class CatalystInstanceImpl implements CatalystInstance {
    private final Map<Class<?>, NativeModule> modules = new LinkedHashMap<>();
    private volatile boolean destroyed;

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        List<NativeModule> list;
        synchronized (modules) {
            list = new ArrayList<>(modules.values());
        }
        for (NativeModule module : list) {
            module.invalidate();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        synchronized (modules) {
            NativeModule module = modules.get(nativeModuleInterface);
            if (module == null) {
                for (NativeModule candidate : modules.values()) {
                    if (nativeModuleInterface.isInstance(candidate)) {
                        return (T) candidate;
                    }
                }
            }
            return (T) module;
        }
    }

    @Override
    public <T extends NativeModule> boolean hasNativeModule(Class<T> nativeModuleInterface) {
        return getNativeModule(nativeModuleInterface) != null;
    }

    @Override
    public void addNativeModule(NativeModule module) {
        synchronized (modules) {
            modules.put(module.getClass(), module);
        }
    }

    /** Initializes every module, in the order they were added. */
    public void initializeModules() {
        List<NativeModule> list;
        synchronized (modules) {
            list = new ArrayList<>(modules.values());
        }
        for (NativeModule module : list) {
            module.initialize();
        }
    }
}
