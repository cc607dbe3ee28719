/*
 * Binds the merchant task detail layout, whose root is a ConstraintLayout. bind resolves five
 * children for the constructor and casts them to their field types, then assigns three more
 * mutable fields on the built binding, throwing a NullPointerException naming the id at the first
 * missing view. inflate creates the tree from activity_merchant_task_detail, attaches it when
 * asked, and passes it to bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateView;

public final class ActivityMerchantTaskDetailBinding implements ViewBinding {

      @NonNull
      public final DuImageLoaderView coverImage;

      @NonNull
      public final View dividerView;

      /**
       * Found under contentScrollView and cast to ScrollStateView in bind.
       */
      @NonNull
      public final ScrollStateView contentScrollView;

      @NonNull
      public final Toolbar toolbar;

      @NonNull
      public final TextView titleText;

      @NonNull
      public final ConstraintLayout rootLayout;
    /**
     * This field and the next two are not final and are set by bind after construction; a binding
     * built only through the constructor has them null.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView bgTopImg;
    /**
     * Found under toolbarTitle; separate from titleText, which comes from the titleText id.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView toolbarTitle;
    /**
     * Typed as plain View, so any widget under headBgView is accepted.
     */
    @androidx.annotation.NonNull
    public android.view.View headBgView;

      /**
       * Stores the five children as final fields; the three extra fields are not touched here.
       */
      public ActivityMerchantTaskDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull DuImageLoaderView coverImage, @NonNull View dividerView, @NonNull ScrollStateView contentScrollView, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
            this.rootLayout = rootLayout;
            this.coverImage = coverImage;
            this.dividerView = dividerView;
            this.contentScrollView = contentScrollView;
            this.toolbar = toolbar;
            this.titleText = titleText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivityMerchantTaskDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Builds a detached tree by delegating with no parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMerchantTaskDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent, if given, only provides layout parameters.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_merchant_task_detail, parent, false);
        // A true attachToParent needs a non-null parent, and the view remains attached if bind
        // later throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMerchantTaskDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow the constructor order; the first missing id stops binding with a
        // NullPointerException naming it.
        android.view.View coverImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.coverImage);
        if (coverImageView == null) throw new NullPointerException("Missing required view with ID: coverImage");
        android.view.View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        android.view.View contentScrollViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentScrollView);
        if (contentScrollViewView == null) throw new NullPointerException("Missing required view with ID: contentScrollView");
        android.view.View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolbar);
        if (toolbarView == null) throw new NullPointerException("Missing required view with ID: toolbar");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        // Each child is cast to its declared type; the divider cast to View always succeeds, while
        // the others throw ClassCastException on a type mismatch.
        ActivityMerchantTaskDetailBinding binding = new ActivityMerchantTaskDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) coverImageView, (android.view.View) dividerViewView, (com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateView) contentScrollViewView, (androidx.appcompat.widget.Toolbar) toolbarView, (android.widget.TextView) titleTextView);
        // bgTopImg, toolbarTitle and headBgView are looked up after construction; a failure among
        // them discards the binding built just above.
        binding.bgTopImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bgTopImg);
        if (binding.bgTopImg == null) throw new NullPointerException("Missing required view with ID: bgTopImg");
        binding.toolbarTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolbarTitle);
        if (binding.toolbarTitle == null) throw new NullPointerException("Missing required view with ID: toolbarTitle");
        binding.headBgView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.headBgView);
        if (binding.headBgView == null) throw new NullPointerException("Missing required view with ID: headBgView");
        // Returned only when all eight lookups succeeded.
        return binding;
    }
}
