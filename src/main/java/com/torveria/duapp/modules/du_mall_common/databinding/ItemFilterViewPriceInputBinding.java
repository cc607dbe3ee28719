/*
 * Keeps a LinearLayout root and two EditText inputs supplied by the caller; no factory exists, so
 * nothing here inflates or checks the layout. The two EditText parameters are matched by position
 * only, minimum first.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterViewPriceInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final EditText minPriceInput;

    @NonNull
    public final EditText maxPriceInput;

    public ItemFilterViewPriceInputBinding(@NonNull LinearLayout rootView,
                                     @NonNull EditText minPriceInput,
                                            @NonNull EditText maxPriceInput) {
        this.rootView = rootView;
        this.minPriceInput = minPriceInput;
        this.maxPriceInput = maxPriceInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
