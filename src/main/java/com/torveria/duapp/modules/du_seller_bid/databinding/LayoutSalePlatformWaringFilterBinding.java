/*
 * Binds a layout with a LinearLayout root that contains another LinearLayout, a plain view and two
 * ShapeTextViews. bind requires those four ids in order and throws on the first missing one. Only
 * then does it build the binding and fill four more public fields by id, and these stay null when
 * their ids are absent. The two ShapeTextViews are checked for presence but not kept by the
 * constructor, so callers reach text views only through the later fields.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutSalePlatformWaringFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final View view;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llViews;

    /** Found by bind(); named as the callers use it. */
    public android.view.View maskView;

    /** Found by bind(); named as the callers use it. */
    public androidx.appcompat.widget.AppCompatTextView tvConfirm;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvReset;

    /**
     * shapeTextView and shapeTextView2 are accepted but not stored, so a caller passing them here
     * cannot read them back from this object.
     */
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

    @NonNull
    public static LayoutSalePlatformWaringFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSalePlatformWaringFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_sale_platform_waring_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSalePlatformWaringFilterBinding bind(@NonNull View rootView) {
        LinearLayout linearLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearLayout);
        if (linearLayout2 == null) throw new NullPointerException("Missing required view with ID: linearLayout");
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.view);
        if (view == null) throw new NullPointerException("Missing required view with ID: view");
        // These two lookups only guard presence: a layout lacking either id makes bind throw, even
        // though the views are not kept.
        ShapeTextView shapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeTextView);
        if (shapeTextView == null) throw new NullPointerException("Missing required view with ID: shapeTextView");
        ShapeTextView shapeTextView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeTextView2);
        if (shapeTextView2 == null) throw new NullPointerException("Missing required view with ID: shapeTextView2");
        LayoutSalePlatformWaringFilterBinding binding = new LayoutSalePlatformWaringFilterBinding((LinearLayout) rootView, linearLayout2, view, shapeTextView, shapeTextView2);
        // Runs after construction, so a failure among the required ids above means none of these
        // four lookups happens.
        binding.llViews = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llViews);
        binding.maskView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.maskView);
        // findChildViewById is generic, so the view found for tvConfirm is cast to
        // AppCompatTextView on assignment, and a view of another type throws ClassCastException
        // here.
        binding.tvConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvConfirm);
        binding.tvReset = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvReset);
        return binding;
    }
}
