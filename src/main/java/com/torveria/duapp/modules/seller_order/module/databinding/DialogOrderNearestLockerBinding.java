package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public final class DialogOrderNearestLockerBinding implements ViewBinding {
    @NonNull
    public final PlaceholderLayout rootLayout;
    @NonNull
    public final PlaceholderLayout secondPlaceholderLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The root and the second placeholder share the PlaceholderLayout type. The first argument is
     * the root that getRoot returns, and the other is kept only as a field.
     */
    public DialogOrderNearestLockerBinding(@NonNull PlaceholderLayout rootLayout,
            @NonNull PlaceholderLayout secondPlaceholderLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.secondPlaceholderLayout = secondPlaceholderLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
