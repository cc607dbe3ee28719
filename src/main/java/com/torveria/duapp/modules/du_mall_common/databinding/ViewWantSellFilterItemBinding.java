/*
 * Binds a filter option layout whose root is a single ShapeTextView that is also the option text.
 * inflate builds the layout and hands its root to bind, which needs no child lookups.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ViewWantSellFilterItemBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView optionText;

    /** The same views under the ids their users read. */
    @NonNull
    public final ShapeTextView secondOption;

    public ViewWantSellFilterItemBinding(@NonNull ShapeTextView rootView,
                                          @NonNull ShapeTextView optionText) {
        this.rootView = rootView;
        this.optionText = optionText;
        // rootView, optionText and secondOption all end up as the one view that bind passes twice.
        this.secondOption = this.optionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWantSellFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWantSellFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_want_sell_filter_item, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWantSellFilterItemBinding bind(@NonNull View rootView) {
        // No ids are searched, so bind cannot fail on a missing view; it only throws
        // ClassCastException when the root is not a ShapeTextView.
        return new ViewWantSellFilterItemBinding((ShapeTextView) rootView, (ShapeTextView) rootView);
    }
}
