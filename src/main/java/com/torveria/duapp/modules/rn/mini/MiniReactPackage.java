/*
 * Registers the mini container's native modules and view managers with React Native. Each call
 * builds a fixed set of built-in instances for the given context. If MiniApi.extendPackage
 * supplies a package, that package's modules or managers are appended after the built-ins. As a
 * result, the bridge gets one combined list from a single ReactPackage.
 */
package com.torveria.duapp.modules.rn.mini;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.torveria.duapp.modules.rn.MiniApi;
import com.torveria.duapp.modules.rn.modules.bridge.MiniBridgeModule;
import com.torveria.duapp.modules.rn.modules.event.MiniEventModule;
import com.torveria.duapp.modules.rn.modules.file.MiniFileModule;
import com.torveria.duapp.modules.rn.modules.info.MiniDeviceInfoModule;
import com.torveria.duapp.modules.rn.modules.media.MiniMediaToolModule;
import com.torveria.duapp.modules.rn.modules.navigator.DUNavigationBar;
import com.torveria.duapp.modules.rn.modules.softinput.SoftInputModeModule;
import com.torveria.duapp.modules.rn.modules.storage.MiniStorageModule;
import com.torveria.duapp.modules.rn.modules.system.MiniSystemServiceModule;
import com.torveria.duapp.modules.rn.views.banner.BannerViewManager;
import com.torveria.duapp.modules.rn.views.dropdown.AnimateDropDownViewManager;
import com.torveria.duapp.modules.rn.views.navigator.DUNavigationBarManager;
import com.torveria.duapp.modules.rn.views.navigator.DUNavigationBarTitleViewManger;
import com.torveria.duapp.modules.rn.views.openview.RectOpenViewManager;
import com.torveria.duapp.modules.rn.views.pagebar.DUMiniPageBarItemViewManager;
import com.torveria.duapp.modules.rn.views.pagebar.DUMiniPageBarViewManager;
import com.torveria.duapp.modules.rn.views.picker.ReactPickerViewManager;
import com.torveria.duapp.modules.rn.views.swiper.DUMiniSwiperItemViewManager;
import com.torveria.duapp.modules.rn.views.swiper.DUMiniSwiperViewManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MiniReactPackage implements ReactPackage {

    @NotNull
    @Override
    public final List<NativeModule> createNativeModules(@NotNull ReactApplicationContext reactContext) {
        // Nine built-in modules, each built on the same application context; the list is mutable
        // so that extension modules can be appended.
        List<NativeModule> modules = CollectionsKt.mutableListOf(
                new MiniSystemServiceModule(reactContext),
                new MiniDeviceInfoModule(reactContext),
                new MiniFileModule(reactContext),
                new MiniStorageModule(reactContext),
                new MiniEventModule(reactContext),
                new MiniMediaToolModule(reactContext),
                new DUNavigationBar(reactContext),
                new SoftInputModeModule(reactContext),
                new MiniBridgeModule(reactContext)
        );
        // The extension package is optional: when it is null only the built-ins are returned, and
        // when present its modules follow them in the list.
        ReactPackage pkg = (ReactPackage) MiniApi.extendPackage.getValue();
        if (pkg != null) {
            modules.addAll(pkg.createNativeModules(reactContext));
        }
        return modules;
    }

    @NotNull
    @Override
    public final List<ViewManager<?, ?>> createViewManagers(@NotNull ReactApplicationContext reactContext) {
        // Ten built-in view managers; none of them takes the context, so new instances are made on
        // each call.
        List viewManagers = new ArrayList<ViewManager>();
        viewManagers.add(new ReactPickerViewManager());
        viewManagers.add(new AnimateDropDownViewManager());
        viewManagers.add(new BannerViewManager());
        viewManagers.add(new RectOpenViewManager());
        viewManagers.add(new DUNavigationBarManager());
        viewManagers.add(new DUNavigationBarTitleViewManger());
        viewManagers.add(new DUMiniSwiperItemViewManager());
        viewManagers.add(new DUMiniSwiperViewManager());
        viewManagers.add(new DUMiniPageBarViewManager());
        viewManagers.add(new DUMiniPageBarItemViewManager());
        // Same extension lookup as for modules: its view managers, when present, follow the
        // built-ins in the returned list.
        ReactPackage pkg = (ReactPackage) MiniApi.extendPackage.getValue();
        if (pkg != null) {
            viewManagers.addAll(pkg.createViewManagers(reactContext));
        }
        return viewManagers;
    }
}
