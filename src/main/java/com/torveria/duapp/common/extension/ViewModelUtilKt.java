/*
 * Looks up or creates ViewModels in a given store through a ViewModelProvider.
 * getActivityViewModel uses the activity's own store and factory, so every caller asking the same
 * activity for the same class gets one shared instance.
 */
package com.torveria.duapp.common.extension;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewModelUtilKt {
    public static ViewModel getActivityViewModel(FragmentActivity fragmentActivity, Class cls) {
        return getViewModel(fragmentActivity.getViewModelStore(), cls, ViewModelFactoryKt.getViewModelFactory(fragmentActivity), null);
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final <T extends ViewModel> T getViewModel(@NotNull ViewModelStore viewModelStore, @NotNull Class<T> cls, @Nullable ViewModelProvider.Factory factory, @Nullable String str) {
        if (factory == null) {
            factory = new ViewModelProvider.NewInstanceFactory();
        }
        // A null str uses the provider's default key for the class. A non-null str becomes the
        // key, so one store can hold several ViewModels of the same class.
        return str == null ? (T) new ViewModelProvider(viewModelStore, factory).get(cls) : (T) new ViewModelProvider(viewModelStore, factory).get(str, cls);
    }
}
