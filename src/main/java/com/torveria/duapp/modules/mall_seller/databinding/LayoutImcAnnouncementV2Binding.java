/*
 * Binds a ConstraintLayout root and eleven children. Six are passed to the constructor: a
 * DarkThemeDuImageLoaderView, two FrameLayouts, two plain View children and a ShapeTextView. bind
 * sets the other five afterwards: a LinearLayout, two DuImageLoaderView images, a View and a
 * TextView. inflate builds the tree detached, adds it to parent on request, and returns
 * bind(root). bind looks up every child in a fixed order and throws NullPointerException naming
 * the first id it cannot find, so a binding returned by bind has all eleven fields non-null.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DarkThemeDuImageLoaderView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutImcAnnouncementV2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DarkThemeDuImageLoaderView bannerImage;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final View topDivider;

    @NonNull
    public final FrameLayout actionContainer;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final View bottomDivider;
    /**
     * These five fields are not final because bind assigns them after the constructor. A binding
     * made with the constructor alone has them null until something sets them.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout layBulletinDetail;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivIcon;
    @androidx.annotation.NonNull
    public android.view.View sellerNoticeRedPoint;
    @androidx.annotation.NonNull
    public android.widget.TextView sellerNoticeRedNumber;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView mcNoticeBg;

    /**
     * Stores the six views as given, with no null or type checks; bind performs those checks
     * before calling it.
     */
    public LayoutImcAnnouncementV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull DarkThemeDuImageLoaderView bannerImage,
            @NonNull FrameLayout imageContainer,
            @NonNull View topDivider,
            @NonNull FrameLayout actionContainer,
            @NonNull ShapeTextView actionText,
            @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.imageContainer = imageContainer;
        this.topDivider = topDivider;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutImcAnnouncementV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and no attaching. The root then carries no LayoutParams from
        // a container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcAnnouncementV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns this layout's root rather than parent,
        // which is what bind needs. When attachToParent is true the root is added below, and a
        // null parent there throws NullPointerException.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_announcement_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcAnnouncementV2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The six constructor views are found first, in declaration order. For example, a layout
        // missing both imageContainer and ivIcon reports imageContainer.
        android.view.View bannerImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bannerImage);
        if (bannerImageView == null) throw new NullPointerException("Missing required view with ID: bannerImage");
        android.view.View imageContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageContainer);
        if (imageContainerView == null) throw new NullPointerException("Missing required view with ID: imageContainer");
        android.view.View topDividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topDivider);
        if (topDividerView == null) throw new NullPointerException("Missing required view with ID: topDivider");
        android.view.View actionContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionContainer);
        if (actionContainerView == null) throw new NullPointerException("Missing required view with ID: actionContainer");
        android.view.View actionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionText);
        if (actionTextView == null) throw new NullPointerException("Missing required view with ID: actionText");
        android.view.View bottomDividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomDivider);
        if (bottomDividerView == null) throw new NullPointerException("Missing required view with ID: bottomDivider");
        // Each cast checks the found view's class and throws ClassCastException on a mismatch. The
        // two casts to View can never fail, so the views under topDivider and bottomDivider may be
        // of any view class.
        LayoutImcAnnouncementV2Binding binding = new LayoutImcAnnouncementV2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.common.view.DarkThemeDuImageLoaderView) bannerImageView, (android.widget.FrameLayout) imageContainerView, (android.view.View) topDividerView, (android.widget.FrameLayout) actionContainerView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) actionTextView, (android.view.View) bottomDividerView);
        // From here the five mutable fields are filled one by one. A missing id throws after
        // earlier fields are already set on an instance that is never returned.
        binding.layBulletinDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layBulletinDetail);
        if (binding.layBulletinDetail == null) throw new NullPointerException("Missing required view with ID: layBulletinDetail");
        binding.ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivIcon);
        if (binding.ivIcon == null) throw new NullPointerException("Missing required view with ID: ivIcon");
        // The field assignment casts the result of the generic lookup. A sellerNoticeRedPoint id
        // on any view class is accepted, while sellerNoticeRedNumber must resolve to a TextView.
        binding.sellerNoticeRedPoint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sellerNoticeRedPoint);
        if (binding.sellerNoticeRedPoint == null) throw new NullPointerException("Missing required view with ID: sellerNoticeRedPoint");
        binding.sellerNoticeRedNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sellerNoticeRedNumber);
        if (binding.sellerNoticeRedNumber == null) throw new NullPointerException("Missing required view with ID: sellerNoticeRedNumber");
        binding.mcNoticeBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcNoticeBg);
        if (binding.mcNoticeBg == null) throw new NullPointerException("Missing required view with ID: mcNoticeBg");
        return binding;
    }
}
