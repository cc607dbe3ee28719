/*
 * React Native package that adds no native modules. Each createViewManagers call returns a list
 * holding one new PagerViewViewManager.
 */
package app.pagerview;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativepagerview.PagerViewViewManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PagerViewPackage implements ReactPackage {
    @Override
    @NotNull
    public List<NativeModule> createNativeModules(@NotNull ReactApplicationContext reactContext) {
        return CollectionsKt.emptyList();
    }

    @Override
    @NotNull
    public List<ViewManager<?,?>> createViewManagers(@NotNull ReactApplicationContext reactContext) {
        return CollectionsKt.listOf(new PagerViewViewManager());
    }
}
