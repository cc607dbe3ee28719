package com.torveria.duapp.common.utils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.log2.AppLogger;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BundleClassLoaderFixer {
    public static final BundleClassLoaderFixer INSTANCE = new BundleClassLoaderFixer();
    /** Set by the crash-protection start task; while false, saved state keeps its class loader. */
    public boolean enabled;
    public final AtomicBoolean hasFixed = new AtomicBoolean(false);
    public boolean logEnabled = false;
    public boolean fixEnabled = true;
    public Set<String> ignoredClassNames = null;
    public Set<String> fixClassNames = null;

    @SuppressLint({"DefaultLocale"})
    public final void fixBundle(String str, ClassLoader classLoader, Bundle bundle) {
        ClassLoader bundleClassLoader = bundle.getClassLoader();
        Set<String> set = this.fixClassNames;
        if (set != null && set.contains(bundleClassLoader.getClass().getName())) {
            AppLogger.tag("FixClassNotFoundHelper").error(String.format("FixClassNotFound change bundle bundleClassLoader, activityClassName: %s, from: %s@%d , to: %s@%d", str, bundleClassLoader.getClass().getName(), Integer.valueOf(bundleClassLoader.hashCode()), classLoader.getClass().getName(), Integer.valueOf(classLoader.hashCode())));
            bundle.setClassLoader(classLoader);
        } else {
            AppLogger.tag("FixClassNotFoundHelper").error(String.format("FixClassNotFound activityClassName: %s, savedInstanceStateClassLoader: %s@%d , activityClassLoader: %s@%d", str, bundleClassLoader.getClass().getName(), Integer.valueOf(bundleClassLoader.hashCode()), classLoader.getClass().getName(), Integer.valueOf(classLoader.hashCode())));
        }
    }

    @SuppressLint({"DefaultLocale"})
    public final void fixChildBundles(String str, ClassLoader classLoader, Bundle bundle) {
        ClassLoader classLoader2;
        for (String str2 : bundle.keySet()) {
            Object obj = bundle.get(str2);
            if (obj instanceof Bundle) {
                Bundle bundle2 = (Bundle) obj;
                ClassLoader childClassLoader = bundle2.getClassLoader();
                if (childClassLoader != null) {
                    Set<String> set = this.fixClassNames;
                    if (set != null && set.contains(childClassLoader.getClass().getName())) {
                        AppLogger.tag("FixClassNotFoundHelper").error(String.format("FixClassNotFound change child bundle bundleClassLoader, activityClassName: %s, from: %s@%d , to: %s@%d, key: %s", str, childClassLoader.getClass().getName(), Integer.valueOf(childClassLoader.hashCode()), classLoader.getClass().getName(), Integer.valueOf(classLoader.hashCode()), str2));
                        classLoader2 = classLoader;
                        bundle2.setClassLoader(classLoader2);
                    } else {
                        AppLogger.tag("FixClassNotFoundHelper").error(String.format("FixClassNotFound child bundle activityClassName: %s, childBundleClassLoader: %s@%d , activityClassLoader: %s@%d, key: %s", str, childClassLoader.getClass().getName(), Integer.valueOf(childClassLoader.hashCode()), classLoader.getClass().getName(), Integer.valueOf(classLoader.hashCode()), str2));
                    }
                }
            }
        }
    }
}
