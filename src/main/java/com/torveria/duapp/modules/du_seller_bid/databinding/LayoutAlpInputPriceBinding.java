/*
 * Binds the layout_alp_input_price layout, whose root is a LinearLayout, to eight required views:
 * a divider, an editable price field, an inner LinearLayout and five text views. inflate creates
 * the tree and bind looks each view up by id in a fixed order, throwing on the first one it cannot
 * find. After construction bind also sets etInput, which may stay null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontEditText;
import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutAlpInputPriceBinding implements ViewBinding {
    /**
     * The bound root LinearLayout, separate from inputContainer.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed as a plain View, so any view class under that id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FontEditText priceInput;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final FontText currencyText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final FontText suffixPriceText;

    @NonNull
    public final TextView errorText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.FontEditText etInput;

    /**
     * Arguments map to fields by name, in the same order bind passes them. etInput is not set here
     * and is null on a binding built directly.
     */
    public LayoutAlpInputPriceBinding(@NonNull LinearLayout rootLayout,
            @NonNull View divider,
            @NonNull FontEditText priceInput,
            @NonNull LinearLayout inputContainer,
            @NonNull FontText currencyText,
            @NonNull TextView unitText,
            @NonNull TextView hintText,
            @NonNull FontText suffixPriceText,
            @NonNull TextView errorText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.priceInput = priceInput;
        this.inputContainer = inputContainer;
        this.currencyText = currencyText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.suffixPriceText = suffixPriceText;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAlpInputPriceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlpInputPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root LinearLayout, not the parent, comes back and is passed
        // to bind. Attaching is done separately only when attachToParent is true, and then parent
        // must not be null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_alp_input_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlpInputPriceBinding bind(@NonNull View rootView) {
        // Order matters for the error: divider is checked first and errorText last. For example,
        // if only hintText and errorText are missing, the exception names hintText.
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        FontEditText priceInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceInput);
        if (priceInput == null) throw new NullPointerException("Missing required view with ID: priceInput");
        LinearLayout inputContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.inputContainer);
        if (inputContainer == null) throw new NullPointerException("Missing required view with ID: inputContainer");
        FontText currencyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.currencyText);
        if (currencyText == null) throw new NullPointerException("Missing required view with ID: currencyText");
        TextView unitText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.unitText);
        if (unitText == null) throw new NullPointerException("Missing required view with ID: unitText");
        TextView hintText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.hintText);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: hintText");
        FontText suffixPriceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.suffixPriceText);
        if (suffixPriceText == null) throw new NullPointerException("Missing required view with ID: suffixPriceText");
        TextView errorText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.errorText);
        if (errorText == null) throw new NullPointerException("Missing required view with ID: errorText");
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException even
        // though every required view was found.
        LayoutAlpInputPriceBinding binding = new LayoutAlpInputPriceBinding((LinearLayout) rootView, divider, priceInput, inputContainer, currencyText, unitText, hintText, suffixPriceText, errorText);
        // etInput is a separate lookup by its own id with no null check. Nothing here ties it to
        // priceInput, so the field is null when that id is absent.
        binding.etInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.etInput);
        return binding;
    }
}
