/*
 * Binds a layout whose root is itself a ShapeTextView. bind does no child lookup: it casts the
 * root and uses that one object as rootView, as shapeTextView and as the tagText field, so all
 * three name the same view.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutSalePlatformWaringCommodityTagFilterItemBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;
    @NonNull
    public final ShapeTextView shapeTextView;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tagText;

    /**
     * When called from bind, both parameters receive the same view; the constructor itself does
     * not require that.
     */
    public LayoutSalePlatformWaringCommodityTagFilterItemBinding(@NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2) {
        this.rootView = shapeTextView;
        this.shapeTextView = shapeTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSalePlatformWaringCommodityTagFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSalePlatformWaringCommodityTagFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_sale_platform_waring_commodity_tag_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSalePlatformWaringCommodityTagFilterItemBinding bind(@NonNull View rootView) {
        // A root of any other type fails this cast with ClassCastException; a null root casts to
        // null and reaches the check below.
        ShapeTextView shapeTextView2 = (ShapeTextView) rootView;
        if (shapeTextView2 == null) throw new NullPointerException("Missing required view with ID: shapeTextView");
        LayoutSalePlatformWaringCommodityTagFilterItemBinding binding = new LayoutSalePlatformWaringCommodityTagFilterItemBinding((ShapeTextView) rootView, shapeTextView2);
        // Assigned after construction because tagText is a mutable field outside the constructor;
        // it gets the same object as shapeTextView.
        binding.tagText = shapeTextView2;
        return binding;
    }
}
