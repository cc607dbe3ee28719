/*
 * Binds the seller image crop layout, a ConstraintLayout root holding a SellerCropImageView, a
 * SellerCropOverlayView, a content frame and three text controls. bind resolves six children for
 * the constructor and casts them to their field types, then assigns three mutable text fields on
 * the built object. The first missing id among the nine lookups ends binding with a
 * NullPointerException naming it. inflate creates the tree from activity_seller_image_crop,
 * optionally attaches it, and passes it to bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerCropImageView;
import com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerCropOverlayView;

public final class ActivitySellerImageCropBinding implements ViewBinding {

      /**
       * Found under cancelText; tvCancel below is a separate TextView from its own id.
       */
      @NonNull
      public final AppCompatTextView cancelText;

      /**
       * Found under confirmText; tvConfirm below is a separate lookup.
       */
      @NonNull
      public final AppCompatTextView confirmText;

      @NonNull
      public final SellerCropImageView cropImageView;

      @NonNull
      public final SellerCropOverlayView cropOverlayView;

      @NonNull
      public final FrameLayout contentLayout;

      /**
       * ShapeTextView found under submitText.
       */
      @NonNull
      public final ShapeTextView submitText;

      @NonNull
      public final ConstraintLayout rootLayout;
    /**
     * This field and the next two are not final and are set only by bind; a binding made through
     * the constructor alone leaves them null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvCropHint;
    @androidx.annotation.NonNull
    public android.widget.TextView tvCancel;
    @androidx.annotation.NonNull
    public android.widget.TextView tvConfirm;

      /**
       * cancelText and confirmText are adjacent AppCompatTextView parameters, so a swap compiles
       * but exchanges them; the order must match bind.
       */
      public ActivitySellerImageCropBinding(@NonNull ConstraintLayout rootLayout, @NonNull SellerCropImageView cropImageView, @NonNull SellerCropOverlayView cropOverlayView, @NonNull FrameLayout contentLayout, @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView confirmText, @NonNull ShapeTextView submitText) {
            this.rootLayout = rootLayout;
            this.cropImageView = cropImageView;
            this.cropOverlayView = cropOverlayView;
            this.contentLayout = contentLayout;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.submitText = submitText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivitySellerImageCropBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent, producing a detached tree.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySellerImageCropBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Detached inflate; parent, if given, only supplies layout parameters.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_seller_image_crop, parent, false);
        // A true attachToParent needs a non-null parent, and the view stays attached if bind later
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds all nine ids, not only one made by inflate.
     */
    @androidx.annotation.NonNull
    public static ActivitySellerImageCropBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow constructor order, which decides the id reported when several are absent.
        android.view.View cropImageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cropImageView);
        if (cropImageViewView == null) throw new NullPointerException("Missing required view with ID: cropImageView");
        android.view.View cropOverlayViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cropOverlayView);
        if (cropOverlayViewView == null) throw new NullPointerException("Missing required view with ID: cropOverlayView");
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View cancelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cancelText);
        if (cancelTextView == null) throw new NullPointerException("Missing required view with ID: cancelText");
        android.view.View confirmTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmText);
        if (confirmTextView == null) throw new NullPointerException("Missing required view with ID: confirmText");
        android.view.View submitTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.submitText);
        if (submitTextView == null) throw new NullPointerException("Missing required view with ID: submitText");
        // Casts are unchecked; a different widget type under any of these ids throws
        // ClassCastException here.
        ActivitySellerImageCropBinding binding = new ActivitySellerImageCropBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerCropImageView) cropImageViewView, (com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerCropOverlayView) cropOverlayViewView, (android.widget.FrameLayout) contentLayoutView, (androidx.appcompat.widget.AppCompatTextView) cancelTextView, (androidx.appcompat.widget.AppCompatTextView) confirmTextView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) submitTextView);
        // These late lookups are typed as TextView, so AppCompatTextView or any other TextView
        // subclass under these ids is accepted.
        binding.tvCropHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCropHint);
        if (binding.tvCropHint == null) throw new NullPointerException("Missing required view with ID: tvCropHint");
        binding.tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCancel);
        if (binding.tvCancel == null) throw new NullPointerException("Missing required view with ID: tvCancel");
        binding.tvConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvConfirm);
        if (binding.tvConfirm == null) throw new NullPointerException("Missing required view with ID: tvConfirm");
        // Reached only when all nine lookups found a view.
        return binding;
    }
}
