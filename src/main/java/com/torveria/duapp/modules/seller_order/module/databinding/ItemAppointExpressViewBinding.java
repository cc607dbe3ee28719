/*
 * Wraps an express item layout made of a single ShapeTextView. bind performs no child lookup and
 * only casts the given view. inflate creates that view with an optional parent, attaches it on
 * request, and binds it.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ItemAppointExpressViewBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;
    @NonNull
    public final ShapeTextView secondShapeTextView;

    public ItemAppointExpressViewBinding(@NonNull ShapeTextView rootView,
            @NonNull ShapeTextView secondShapeTextView) {
        this.rootView = rootView;
        this.secondShapeTextView = secondShapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The layout is one view, so it is both the root and secondShapeTextView. */
    @NonNull
    public static ItemAppointExpressViewBinding bind(@NonNull View rootView) {
        // Because no id is searched, this cannot fail on a missing view. It throws
        // ClassCastException only if the view is not a ShapeTextView.
        return new ItemAppointExpressViewBinding((ShapeTextView) rootView, (ShapeTextView) rootView);
    }

    @NonNull
    public static ItemAppointExpressViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout parameters. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_appoint_express_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
