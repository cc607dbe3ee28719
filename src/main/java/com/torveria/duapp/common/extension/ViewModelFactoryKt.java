/*
 * Picks the ViewModel factory for an owner. If the owner implements
 * HasDefaultViewModelProviderFactory, its own default factory is used; otherwise a plain
 * NewInstanceFactory builds ViewModels through their no-argument constructor.
 */
package com.torveria.duapp.common.extension;

import androidx.annotation.RestrictTo;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryKt {
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    @NotNull
    public static final ViewModelProvider.Factory getViewModelFactory(@NotNull ViewModelStoreOwner viewModelStoreOwner) {
        return viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory() : new ViewModelProvider.NewInstanceFactory();
    }
}
