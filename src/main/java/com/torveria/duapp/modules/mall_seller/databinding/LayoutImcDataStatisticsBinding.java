/*
 * Binds a layout whose root is itself a RecyclerView. inflate builds the tree detached, adds it to
 * parent on request, and calls bind. bind performs no id lookups: it casts the root to
 * RecyclerView and stores that same view in rootView, firstRecyclerView and secondRecyclerView.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutImcDataStatisticsBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView firstRecyclerView;
    /**
     * bind assigns this after construction, so it is not final, and it is null on an instance
     * created by the constructor alone.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView secondRecyclerView;

    public LayoutImcDataStatisticsBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView firstRecyclerView) {
        this.rootView = rootView;
        this.firstRecyclerView = firstRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutImcDataStatisticsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcDataStatisticsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // A null parent is fine unless attachToParent is true, in which case addView needs it.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_data_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcDataStatisticsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // A root that is not a RecyclerView throws ClassCastException here. Because there are no
        // lookups, bind never throws the missing-view NullPointerException.
        LayoutImcDataStatisticsBinding binding = new LayoutImcDataStatisticsBinding((androidx.recyclerview.widget.RecyclerView) rootView, (androidx.recyclerview.widget.RecyclerView) rootView);
        binding.secondRecyclerView = (androidx.recyclerview.widget.RecyclerView) rootView;
        return binding;
    }
}
