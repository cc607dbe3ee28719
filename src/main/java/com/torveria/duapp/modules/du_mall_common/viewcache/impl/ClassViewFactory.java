/*
 * Creates views of one class by reflection and keys them by that class's name. The constructor
 * comes from ModuleAdapterDelegate.Companion.getCachedViewConstructor and is invoked with only the
 * context.
 */
package com.torveria.duapp.modules.du_mall_common.viewcache.impl;

import android.content.Context;
import android.view.View;

import app.viewcache.ViewFactory;

import com.torveria.duapp.common.component.module.ModuleAdapterDelegate;
import com.torveria.duapp.modules.du_mall_common.viewcache.ViewCacheKeys;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;

public final class ClassViewFactory<T extends View> implements ViewFactory {
    @NotNull
    public final Class<T> viewClass;

    public ClassViewFactory(@NotNull Class<T> cls) {
        this.viewClass = cls;
    }

    @Override
    @NotNull
    public final View createView(@NotNull Context context) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The view class needs a constructor that takes a single Context. Reflection failures come
        // out as the declared checked exceptions, which AsyncViewCreator passes to onLoadFailed.
        return (View) ModuleAdapterDelegate.Companion.getCachedViewConstructor(this.viewClass).newInstance(context);
    }

    @Override
    @NotNull
    public final String getKey() {
        // Mask 1 nulls the layout id, so the key is viewClass.getName(); for a class FooView it is
        // FooView's fully qualified name.
        return ViewCacheKeys.cacheKey$default(null, this.viewClass, 1);
    }
}
