/*
 * Binds a search bar whose linear-layout root holds a clearable input and a cancel text. inflate
 * builds the layout and hands the root to bind, which finds both children by id, throws
 * NullPointerException if either is absent, and then casts them into the constructor. The binding
 * keeps no state beyond these three final fields.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;

public final class ViewSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ClearEditText searchInput;

    @NonNull
    public final TextView cancelText;

    public ViewSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText searchInput, @NonNull TextView cancelText) {
        this.rootLayout = rootView;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters during inflation; attaching is done by
        // addView below, so passing attachToParent true with a null parent throws.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchBinding bind(@NonNull View rootView) {
        // searchInput is checked before cancelText, so it is the id named in the exception when
        // both are missing.
        View searchInputView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.searchInput);
        if (searchInputView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.searchInput));
        }
        View cancelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cancelText);
        if (cancelTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.cancelText));
        }
        // The root must be a LinearLayout and searchInput a ClearEditText, or the casts throw
        // ClassCastException.
        return new ViewSearchBinding((LinearLayout) rootView, (ClearEditText) searchInputView, (TextView) cancelTextView);
    }
}
