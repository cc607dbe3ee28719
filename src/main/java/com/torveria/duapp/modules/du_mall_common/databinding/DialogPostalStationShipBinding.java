package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public final class DialogPostalStationShipBinding implements ViewBinding {

    @NonNull
    public final PlaceholderLayout firstPlaceholder;

    @NonNull
    public final PlaceholderLayout secondPlaceholder;

    @NonNull
    public final RecyclerView stationRecyclerView;

    /**
     * Both placeholders share a type. The first argument is also the root returned by getRoot; the
     * second only fills secondPlaceholder.
     */
    public DialogPostalStationShipBinding(@NonNull PlaceholderLayout placeholderLayout,
            @NonNull PlaceholderLayout placeholderLayout2, @NonNull RecyclerView recyclerView) {
        this.firstPlaceholder = placeholderLayout;
        this.secondPlaceholder = placeholderLayout2;
        this.stationRecyclerView = recyclerView;
    }

    /**
     * The root is firstPlaceholder itself; there is no separate root field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.firstPlaceholder;
    }
}
