/*
 * Holds a LinearLayout root and its address TextView, both passed in by the caller through the
 * constructor; getRoot returns the root, and nothing here looks up views by ID.
 */
package com.torveria.duapp.common.utils.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProvinceSelectHotAddressItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView addressText;

    public ItemProvinceSelectHotAddressItemBinding(@NonNull final LinearLayout rootView, @NonNull final TextView addressText) {
        this.rootView = rootView;
        this.addressText = addressText;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }
}
