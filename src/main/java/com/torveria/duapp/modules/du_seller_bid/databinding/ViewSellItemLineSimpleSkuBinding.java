/*
 * Binds a simple SKU line: a FrameLayout root with a required icon, an image frame and a product
 * text, plus three optional views assigned afterward. Both inflate overloads go through bind. bind
 * throws on the first missing required view and leaves an optional field null when its id is
 * absent.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSellItemLineSimpleSkuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final FrameLayout skuImage;

    @NonNull
    public final TextView tvProductSpu;

    /** Found by bind(); named as the callers use it. */
    public android.widget.FrameLayout imageContainer;

    /** Found by bind(); named as the callers use it. */
    public android.widget.ImageView ivSelectedIcon;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSkuName;

    /**
     * Only the three required views are accepted; the optional fields are set by bind after
     * construction and stay null until then.
     */
    public ViewSellItemLineSimpleSkuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
        @NonNull FrameLayout skuImage, @NonNull TextView tvProductSpu) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.skuImage = skuImage;
        this.tvProductSpu = tvProductSpu;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSellItemLineSimpleSkuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent for layout params and added by addView only when
     * attachToParent is true, in which case parent must be non-null.
     */
    @NonNull
    public static ViewSellItemLineSimpleSkuBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_sell_item_line_simple_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required order is ivIcon, skuImage, tvProductSpu. A layout missing only tvProductSpu still
     * finds the first two before it throws.
     */
    @NonNull
    public static ViewSellItemLineSimpleSkuBinding bind(@NonNull View rootView) {
        ImageView ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivIcon);
        if (ivIcon == null) throw new NullPointerException("Missing required view with ID: ivIcon");
        FrameLayout skuImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuImage);
        if (skuImage == null) throw new NullPointerException("Missing required view with ID: skuImage");
        TextView tvProductSpu = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvProductSpu);
        if (tvProductSpu == null) throw new NullPointerException("Missing required view with ID: tvProductSpu");
        ViewSellItemLineSimpleSkuBinding binding = new ViewSellItemLineSimpleSkuBinding((FrameLayout) rootView, ivIcon, skuImage, tvProductSpu);
        // These lookups are unchecked, so each field may be null. The field types fix the expected
        // view classes; for example, imageContainer must be a FrameLayout or the assignment throws
        // ClassCastException.
        binding.imageContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageContainer);
        binding.ivSelectedIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivSelectedIcon);
        binding.tvSkuName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSkuName);
        return binding;
    }
}
