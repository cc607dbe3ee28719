/*
 * Binding for a layout whose root is itself a RecyclerView, so rootView and hotAddressRecyclerView
 * hold the same object.
 */
package com.torveria.duapp.common.utils.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemProvinceSelectHotAddressBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView hotAddressRecyclerView;

    public ItemProvinceSelectHotAddressBinding(@NonNull final RecyclerView rootView, @NonNull final RecyclerView hotAddressRecyclerView) {
        this.rootView = rootView;
        this.hotAddressRecyclerView = hotAddressRecyclerView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProvinceSelectHotAddressBinding bind(@NonNull View rootView) {
        // The root view is the hot address list itself.
        RecyclerView hotAddressRecyclerView = (RecyclerView) rootView;
        // Passing the one view twice keeps getRoot and hotAddressRecyclerView on the same list.
        // bind does no ID lookup, so it throws only ClassCastException, when the root is not a
        // RecyclerView.
        return new ItemProvinceSelectHotAddressBinding(hotAddressRecyclerView, hotAddressRecyclerView);
    }
}
