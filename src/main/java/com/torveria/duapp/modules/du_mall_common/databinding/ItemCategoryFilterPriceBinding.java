/*
 * Binds item_category_filter_price: a LinearLayout root holding two EditText inputs for minimum
 * and maximum price. inflate creates the root detached and hands it to bind. bind finds both
 * inputs by id, fails on the first one missing, then casts them into the constructor.
 */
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

    /** The same view under the name MultiCategoryChildAdapter reads. */
    @NonNull
    public final EditText etLowPrice;

    /** The same view under the name MultiCategoryChildAdapter reads. */
    @NonNull
    public final EditText etHighPrice;

    /**
     * minPriceInput and maxPriceInput share the EditText type, so they are matched only by
     * position; bind passes min before max.
     */
    public ItemCategoryFilterPriceBinding(@NonNull LinearLayout rootView,
                                     @NonNull EditText minPriceInput,
                                           @NonNull EditText maxPriceInput) {
        this.rootView = rootView;
        this.minPriceInput = minPriceInput;
        this.maxPriceInput = maxPriceInput;
        // etLowPrice and etHighPrice are copies of the references, not separate widgets, so a
        // listener or text set through either name acts on the same input.
        this.etLowPrice = this.minPriceInput;
        this.etHighPrice = this.maxPriceInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryFilterPriceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryFilterPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_category_filter_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryFilterPriceBinding bind(@NonNull View rootView) {
        // The minimum input is checked first, so a layout missing both ids reports minPriceInput.
        View minPriceInputView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.minPriceInput);
        if (minPriceInputView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.minPriceInput));
        }
        View maxPriceInputView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.maxPriceInput);
        if (maxPriceInputView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.maxPriceInput));
        }
        // An input that is not an EditText, or a root that is not a LinearLayout, raises
        // ClassCastException after both lookups passed.
        return new ItemCategoryFilterPriceBinding((LinearLayout) rootView, (EditText) minPriceInputView, (EditText) maxPriceInputView);
    }
}
