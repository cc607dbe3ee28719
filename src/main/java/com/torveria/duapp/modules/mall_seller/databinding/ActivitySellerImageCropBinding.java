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

      @NonNull
      public final AppCompatTextView cancelText;

      @NonNull
      public final AppCompatTextView confirmText;

      @NonNull
      public final SellerCropImageView cropImageView;

      @NonNull
      public final SellerCropOverlayView cropOverlayView;

      @NonNull
      public final FrameLayout contentLayout;

      @NonNull
      public final ShapeTextView submitText;

      @NonNull
      public final ConstraintLayout rootLayout;

      /**
       * The crop image view precedes its overlay. cancelText and confirmText are both
       * AppCompatTextView, so swapping them compiles. submitText is a ShapeTextView and is passed
       * last.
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

      /**
       * Returns the ConstraintLayout, not the FrameLayout bound as contentLayout.
       */
      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
