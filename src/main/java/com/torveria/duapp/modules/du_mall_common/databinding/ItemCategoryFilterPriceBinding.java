package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCategoryFilterPriceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final EditText minPriceInput;

    @NonNull
    public final EditText maxPriceInput;

    /**
     * minPriceInput and maxPriceInput are both EditText. Keep min as the second argument and max
     * as the third, or the inputs swap without a compile error.
     */
    public ItemCategoryFilterPriceBinding(@NonNull LinearLayout rootView,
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
