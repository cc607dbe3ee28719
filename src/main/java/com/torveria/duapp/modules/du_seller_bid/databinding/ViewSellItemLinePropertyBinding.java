/*
 * Binds a line-style property item in a FrameLayout root. It has eight required views (product
 * image, small image, two icons, a tag container, title, value and price) and six optional views
 * found after them. The inflate overloads create the root and pass it to bind. bind fails on the
 * first missing required id, constructs the binding, then assigns the six optional fields without
 * checking them. The final fields are therefore non-null, while every other field may be null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewSellItemLinePropertyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ProductImageLoaderView productIvPicture;

    @NonNull
    public final DuImageLoaderView smallImg;

    @NonNull
    public final FrameLayout tagContainer;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPropertyTitle;

    @NonNull
    public final FontText tvPropertyValue;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgCover;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgTagView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.ImageView ivSelectedIcon;

    /** Found by bind(); named as the callers use it. */
    public android.widget.ImageView ivViewBigPic;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvBottomText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvName;

    /**
     * Takes the required views in bind's lookup order, which differs from field declaration order.
     * ivFirst and ivSecond share a type, as do tvPropertyTitle and tvPrice, so swapping either
     * pair compiles and binds the wrong view.
     */
    public ViewSellItemLinePropertyBinding(@NonNull FrameLayout rootView,
        @NonNull ProductImageLoaderView productIvPicture, @NonNull DuImageLoaderView smallImg,
        @NonNull ImageView ivFirst, @NonNull ImageView ivSecond,
        @NonNull FrameLayout tagContainer, @NonNull TextView tvPropertyTitle,
        @NonNull FontText tvPropertyValue, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.productIvPicture = productIvPicture;
        this.smallImg = smallImg;
        this.tagContainer = tagContainer;
        this.tvPrice = tvPrice;
        this.tvPropertyTitle = tvPropertyTitle;
        this.tvPropertyValue = tvPropertyValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Parentless: the root comes back detached, and root layout attributes that need a parent are
     * not applied.
     */
    @NonNull
    public static ViewSellItemLinePropertyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is passed to the inflater only so the root gets layout params from it. Attaching is a
     * separate addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ViewSellItemLinePropertyBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_sell_item_line_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required lookup is checked before construction, in constructor order. For example, a
     * missing tagContainer throws after four successful lookups, and no binding is created.
     */
    @NonNull
    public static ViewSellItemLinePropertyBinding bind(@NonNull View rootView) {
        ProductImageLoaderView productIvPicture = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productIvPicture);
        if (productIvPicture == null) throw new NullPointerException("Missing required view with ID: productIvPicture");
        DuImageLoaderView smallImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.smallImg);
        if (smallImg == null) throw new NullPointerException("Missing required view with ID: smallImg");
        ImageView ivFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivFirst);
        if (ivFirst == null) throw new NullPointerException("Missing required view with ID: ivFirst");
        ImageView ivSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivSecond);
        if (ivSecond == null) throw new NullPointerException("Missing required view with ID: ivSecond");
        FrameLayout tagContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagContainer);
        if (tagContainer == null) throw new NullPointerException("Missing required view with ID: tagContainer");
        TextView tvPropertyTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPropertyTitle);
        if (tvPropertyTitle == null) throw new NullPointerException("Missing required view with ID: tvPropertyTitle");
        FontText tvPropertyValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPropertyValue);
        if (tvPropertyValue == null) throw new NullPointerException("Missing required view with ID: tvPropertyValue");
        TextView tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPrice);
        if (tvPrice == null) throw new NullPointerException("Missing required view with ID: tvPrice");
        // This cast needs the layout's root to be a FrameLayout.
        ViewSellItemLinePropertyBinding binding = new ViewSellItemLinePropertyBinding((FrameLayout) rootView, productIvPicture, smallImg, ivFirst, ivSecond, tagContainer, tvPropertyTitle, tvPropertyValue, tvPrice);
        // From here on, lookups are unchecked: any id absent from the layout leaves its field
        // null. The fields are not final, so callers may also overwrite them.
        binding.imgCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgCover);
        binding.imgTagView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgTagView);
        binding.ivSelectedIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivSelectedIcon);
        // ivSelectedIcon and ivViewBigPic are typed as ImageView, so the views under those ids
        // must be ImageViews or the assignment throws ClassCastException.
        binding.ivViewBigPic = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivViewBigPic);
        binding.tvBottomText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvBottomText);
        binding.tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        return binding;
    }
}
