/*
 * Adapts the recycler-view exposure helper to caller-supplied functions. One function maps a
 * position to its item and the other decides whether two items are the same, so no subclass is
 * needed for each item type.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionRecyclerExposureHelper<T> extends MallRecyclerViewExposureHelper<T> {

    @NotNull
    public final Function1<Integer, T> itemProvider;

    @NotNull
    public final Function2<T, T, Boolean> sameItemChecker;

    public FunctionRecyclerExposureHelper(@NotNull LifecycleOwner lifecycleOwner, @NotNull RecyclerView recyclerView, @NotNull NormalModuleAdapter normalModuleAdapter,
                                          @NotNull Function1<? super Integer, ? extends T> function1, @NotNull Function2<? super T, ? super T, Boolean> function2) {
        // The fourth argument is null; a key can be set later with setTrackingKey.
        super(lifecycleOwner, recyclerView, normalModuleAdapter, null);
        // The unchecked casts only narrow the wildcard types; the same function objects are
        // stored.
        this.itemProvider = (Function1<Integer, T>) function1;
        this.sameItemChecker = (Function2<T, T, Boolean>) function2;
    }

    @Override
    @Nullable
    public final T getItem(int i2) {
        return this.itemProvider.invoke(Integer.valueOf(i2));
    }

    @Override
    public final boolean isSameItem(T v, T v1) {
        // booleanValue throws NullPointerException if the checker returns null.
        return this.sameItemChecker.invoke(v, v1).booleanValue();
    }
}
