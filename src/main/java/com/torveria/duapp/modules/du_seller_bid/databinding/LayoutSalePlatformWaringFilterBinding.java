package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Binds a filter bar with a LinearLayout root. The first LinearLayout argument is the root and the
 * second is stored as linearLayout.
 */
public final class LayoutSalePlatformWaringFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final View view;

    public LayoutSalePlatformWaringFilterBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull View view, @NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2) {
        this.rootView = linearLayout;
        this.linearLayout = linearLayout2;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
