/*
 * Inflates one product layout and binds its ConstraintLayout root, thirteen required children and
 * eight optional ones. Inflation goes through the three-argument inflate, which hands the root to
 * bind(). bind() checks the required ids in order and throws NullPointerException naming the first
 * absent one. It then constructs the binding and assigns the optional fields, which hold null for
 * ids the layout lacks. Callers therefore must null-check the optional fields but not the final
 * ones.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.FlowLayout;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutSellerProductViewBinding implements ViewBinding {
    /**
     * The thirteen final fields below are set only by the constructor, and bind supplies each one
     * only after finding it, so none is null in a binding that bind returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed IconFontTextView here, while LayoutSellerProductCollapseViewBinding's iconText is a
     * DuIconsTextView; the same id name maps to different view classes in the two layouts.
     */
    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * divider and bottomDivider are plain View, so any view class under those ids passes the
     * lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView titleText;

    /**
     * A FontText rather than a plain TextView; bind's assignment casts to FontText, so a different
     * class under this id fails with ClassCastException.
     */
    @NonNull
    public final FontText priceText;

    @NonNull
    public final ProductImageLoaderView productImage;

    @NonNull
    public final TextView subtitleText;

    /**
     * tagFlowLayout and tagLayout use separate ids and are both required; bind throws if either is
     * missing.
     */
    @NonNull
    public final FlowLayout tagFlowLayout;

    @NonNull
    public final DuIconsTextView actionIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView countText;

    /** Found by bind(); named as the callers use it. */
    public android.view.View arrowFavour;

    /** Found by bind(); named as the callers use it. */
    public android.view.View recentSell;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.FontText sevenDaysAvgPrice;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView spuImg;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvArticleNum;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout tvFavour;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvOtherArticleNumLabel;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvSpuTitle;

    /**
     * Parameter order matches the order bind passes views in. Several neighbouring parameters
     * share a type, so swapping two TextView or two View arguments would compile and bind the
     * wrong views.
     */
    public LayoutSellerProductViewBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull IconFontTextView iconText, @NonNull ConstraintLayout contentLayout,
                                          @NonNull View divider, @NonNull View bottomDivider,
                                          @NonNull LinearLayout tagLayout, @NonNull TextView titleText,
                                          @NonNull FontText priceText, @NonNull ProductImageLoaderView productImage,
                                          @NonNull TextView subtitleText, @NonNull FlowLayout tagFlowLayout,
                                          @NonNull DuIconsTextView actionIcon, @NonNull TextView labelText,
                                          @NonNull TextView countText) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.productImage = productImage;
        this.subtitleText = subtitleText;
        this.tagFlowLayout = tagFlowLayout;
        this.actionIcon = actionIcon;
        this.labelText = labelText;
        this.countText = countText;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout, typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attach, returning a detached view.
     */
    @NonNull
    public static LayoutSellerProductViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerProductViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout parameters; attach stays false
        // so that the branch below does the single attach.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind accepts a root that is already inflated, so a view obtained elsewhere can be bound
     * without inflating again.
     */
    @NonNull
    public static LayoutSellerProductViewBinding bind(@NonNull View rootView) {
        // Each lookup is followed at once by its null check, so bind stops at the first missing
        // id; later ids are neither checked nor reported.
        IconFontTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomDivider);
        if (bottomDivider == null) throw new NullPointerException("Missing required view with ID: bottomDivider");
        LinearLayout tagLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagLayout);
        if (tagLayout == null) throw new NullPointerException("Missing required view with ID: tagLayout");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        FontText priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceText == null) throw new NullPointerException("Missing required view with ID: priceText");
        ProductImageLoaderView productImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImage == null) throw new NullPointerException("Missing required view with ID: productImage");
        TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        FlowLayout tagFlowLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagFlowLayout);
        if (tagFlowLayout == null) throw new NullPointerException("Missing required view with ID: tagFlowLayout");
        DuIconsTextView actionIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionIcon);
        if (actionIcon == null) throw new NullPointerException("Missing required view with ID: actionIcon");
        TextView labelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.labelText);
        if (labelText == null) throw new NullPointerException("Missing required view with ID: labelText");
        TextView countText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.countText);
        if (countText == null) throw new NullPointerException("Missing required view with ID: countText");
        // The root is cast to ConstraintLayout only after every required child has been found.
        LayoutSellerProductViewBinding binding = new LayoutSellerProductViewBinding((ConstraintLayout) rootView, iconText, contentLayout, divider, bottomDivider, tagLayout, titleText, priceText, productImage, subtitleText, tagFlowLayout, actionIcon, labelText, countText);
        // Optional lookups come after construction because the constructor accepts only required
        // views; an id absent from this layout leaves its field null without an exception.
        binding.arrowFavour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowFavour);
        binding.recentSell = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recentSell);
        binding.sevenDaysAvgPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sevenDaysAvgPrice);
        // spuImg is a DuImageLoaderView found under its own id, separate from the required
        // productImage, which is a ProductImageLoaderView.
        binding.spuImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.spuImg);
        binding.tvArticleNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvArticleNum);
        binding.tvFavour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFavour);
        binding.tvOtherArticleNumLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOtherArticleNumLabel);
        binding.tvSpuTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSpuTitle);
        return binding;
    }
}
