/*
 * Binds the views of a seller info layout to typed fields: a ConstraintLayout root holding an
 * avatar image, an icon text, a name, a tag and a description. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each child by id, throws on the first one
 * missing, and passes the cast views to the constructor. The constructor stores them and also
 * points a second set of fields at the same objects, so either name reaches one view.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ViewTransferSellerInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind gets it by casting the view it was given, so the bound root must
     * itself be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView sellerAvatar;

    @NonNull
    public final DuIconsTextView sellerIcon;

    @NonNull
    public final TextView sellerName;

    @NonNull
    public final ShapeTextView tagView;

    @NonNull
    public final TextView descText;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuImageLoaderView ivSellerIcon;
    @NonNull
    public final TextView tvSellerName;
    @NonNull
    public final TextView tvSellerMoreInfo;
    /**
     * Refers to the same DuIconsTextView as sellerIcon, while tvSellerName refers to sellerName;
     * no view is created for any alias.
     */
    @NonNull
    public final DuIconsTextView tvSellerRealName;
    @NonNull
    public final ShapeTextView tvSellerTag;

    public ViewTransferSellerInfoBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull DuImageLoaderView sellerAvatar,
                                          @NonNull DuIconsTextView sellerIcon,
                                          @NonNull TextView sellerName,
                                          @NonNull ShapeTextView tagView,
                                          @NonNull TextView descText) {
        this.rootLayout = rootView;
        this.sellerAvatar = sellerAvatar;
        this.sellerIcon = sellerIcon;
        this.sellerName = sellerName;
        this.tagView = tagView;
        this.descText = descText;
        // Aliases are assigned from the fields just set, so each pair shares one instance and a
        // change made through one name is seen through the other.
        this.ivSellerIcon = this.sellerAvatar;
        this.tvSellerName = this.sellerName;
        this.tvSellerMoreInfo = this.descText;
        this.tvSellerRealName = this.sellerIcon;
        this.tvSellerTag = this.tagView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewTransferSellerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so layout_
        // attributes on the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTransferSellerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself, which
        // bind needs, rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_transfer_seller_info, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTransferSellerInfoBinding bind(@NonNull View rootView) {
        // Ids are checked in constructor order and the first missing one throws, so a layout
        // lacking both sellerIcon and descText reports only sellerIcon.
        View sellerAvatarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sellerAvatar);
        if (sellerAvatarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.sellerAvatar));
        }
        View sellerIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sellerIcon);
        if (sellerIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.sellerIcon));
        }
        View sellerNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sellerName);
        if (sellerNameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.sellerName));
        }
        View tagViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagView);
        if (tagViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tagView));
        }
        View descTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.descText));
        }
        // Each cast throws ClassCastException if the layout holds a view of another type under
        // that id.
        return new ViewTransferSellerInfoBinding((ConstraintLayout) rootView, (DuImageLoaderView) sellerAvatarView, (DuIconsTextView) sellerIconView, (TextView) sellerNameView, (ShapeTextView) tagViewView, (TextView) descTextView);
    }
}
