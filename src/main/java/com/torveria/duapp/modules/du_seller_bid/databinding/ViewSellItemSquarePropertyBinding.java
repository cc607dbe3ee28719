/*
 * Binds a square property card with a RelativeLayout root. It has ten required views, including
 * the image, icon, tag and text views of the line variant plus two text containers. It also has
 * nine optional views, among them a NestedChildRecyclerView. The inflate overloads create the root
 * and pass it to bind. bind checks each required id in turn, builds the binding, then assigns the
 * optional fields without checks, so final fields are non-null while any optional field can be
 * null when its id is missing.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewSellItemSquarePropertyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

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
    public final RelativeLayout tvContainer;

    @NonNull
    public final LinearLayout tvContainerGop;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPropertyTitle;

    @NonNull
    public final FontText tvPropertyValue;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgLogo;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgTagView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.ImageView ivSelectedIcon;

    /** Found by bind(); named as the callers use it. */
    public android.widget.ImageView ivViewBigPic;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView layBottomPrice;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.nestedceiling.widget.NestedChildRecyclerView layContent;

    /** Found by bind(); named as the callers use it. */
    public android.view.View layProperty;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvBottomText;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvName;

    /**
     * Parameter order follows the lookup order in bind rather than field order. ivFirst/ivSecond
     * and tvPropertyTitle/tvPrice are same-typed pairs, so swapping either pair compiles and binds
     * the wrong view.
     */
    public ViewSellItemSquarePropertyBinding(@NonNull RelativeLayout rootView,
        @NonNull ProductImageLoaderView productIvPicture, @NonNull DuImageLoaderView smallImg,
        @NonNull ImageView ivFirst, @NonNull ImageView ivSecond,
        @NonNull FrameLayout tagContainer, @NonNull RelativeLayout tvContainer,
        @NonNull LinearLayout tvContainerGop, @NonNull TextView tvPropertyTitle,
        @NonNull FontText tvPropertyValue, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.productIvPicture = productIvPicture;
        this.smallImg = smallImg;
        this.tagContainer = tagContainer;
        this.tvContainer = tvContainer;
        this.tvContainerGop = tvContainerGop;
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
     * Parentless: the root is returned detached, and root layout attributes that depend on a
     * parent are dropped.
     */
    @NonNull
    public static ViewSellItemSquarePropertyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent serves only for the root's layout params during inflation. The attach is a separate
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ViewSellItemSquarePropertyBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_sell_item_square_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ten required ids are checked in constructor order, and the first absent one ends the
     * call. For example, a layout lacking tvContainerGop throws after six successful lookups, and
     * no optional field is ever searched.
     */
    @NonNull
    public static ViewSellItemSquarePropertyBinding bind(@NonNull View rootView) {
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
        // tvContainer has the same type as the root, but it is searched only among the root's
        // descendants, so the root can never be returned for it.
        RelativeLayout tvContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContainer);
        if (tvContainer == null) throw new NullPointerException("Missing required view with ID: tvContainer");
        LinearLayout tvContainerGop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContainerGop);
        if (tvContainerGop == null) throw new NullPointerException("Missing required view with ID: tvContainerGop");
        TextView tvPropertyTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPropertyTitle);
        if (tvPropertyTitle == null) throw new NullPointerException("Missing required view with ID: tvPropertyTitle");
        FontText tvPropertyValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPropertyValue);
        if (tvPropertyValue == null) throw new NullPointerException("Missing required view with ID: tvPropertyValue");
        TextView tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPrice);
        if (tvPrice == null) throw new NullPointerException("Missing required view with ID: tvPrice");
        // This cast requires the layout's root to be a RelativeLayout.
        ViewSellItemSquarePropertyBinding binding = new ViewSellItemSquarePropertyBinding((RelativeLayout) rootView, productIvPicture, smallImg, ivFirst, ivSecond, tagContainer, tvContainer, tvContainerGop, tvPropertyTitle, tvPropertyValue, tvPrice);
        // Optional lookups start only after construction, and none is checked, so each field is
        // null when its id is missing. The declared types set the required classes; for example,
        // layBottomPrice must be a TextView.
        binding.imgLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgLogo);
        binding.imgTagView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgTagView);
        binding.ivSelectedIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivSelectedIcon);
        binding.ivViewBigPic = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivViewBigPic);
        binding.layBottomPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layBottomPrice);
        // layContent is typed as NestedChildRecyclerView, so a view of another class under that id
        // throws ClassCastException here instead of leaving the field null.
        binding.layContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layContent);
        // layProperty is typed only as View, so any view class under that id is accepted.
        binding.layProperty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layProperty);
        binding.tvBottomText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvBottomText);
        binding.tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        return binding;
    }
}
