/*
 * Binds a search bar with a back button, a linear-layout root holding an image button, a clearable
 * input and a cancel text. inflate builds the layout and passes the root to bind, which finds the
 * three children by id in order, throws NullPointerException naming the first missing id, and
 * casts them into the constructor. The view found under the id backButton is exposed as the field
 * back.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;

public final class ViewSearchWithBackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ClearEditText searchInput;

    @NonNull
    public final TextView cancelText;

    /** The back button, under the name its users read. */
    @NonNull
    public final AppCompatImageButton back;

    /**
     * The constructor takes the back button second but assigns it last: the argument order follows
     * the order in which bind finds the views, not the order of the fields.
     */
    public ViewSearchWithBackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton backButton, @NonNull ClearEditText searchInput, @NonNull TextView cancelText) {
        this.rootLayout = rootView;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
        this.back = backButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewSearchWithBackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchWithBackBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached but with the parent's layout parameters; addView then
        // attaches it only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_search_with_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchWithBackBinding bind(@NonNull View rootView) {
        // Lookups go backButton, searchInput, cancelText, so a missing back button is reported
        // before either of the other two.
        View backButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.backButton);
        if (backButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.backButton));
        }
        View searchInputView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.searchInput);
        if (searchInputView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.searchInput));
        }
        View cancelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cancelText);
        if (cancelTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.cancelText));
        }
        // Each view is cast to its declared type, so, for example, a plain ImageView under
        // backButton would throw ClassCastException here.
        return new ViewSearchWithBackBinding((LinearLayout) rootView, (AppCompatImageButton) backButtonView, (ClearEditText) searchInputView, (TextView) cancelTextView);
    }
}
