package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * The root here is a ScrollView, not the ConstraintLayout bound as contentLayout.
 */
public final class ActivityMallMultiPhotoCameraBinding implements ViewBinding {

      @NonNull
      public final ImageView shutterImage;

      @NonNull
      public final ConstraintLayout contentLayout;

      @NonNull
      public final ImageView backImage;

      @NonNull
      public final DuImageLoaderView firstThumbnail;

      @NonNull
      public final TextView hintText;

      @NonNull
      public final IconFontTextView closeIcon;

      @NonNull
      public final ScrollView scrollView;

      @NonNull
      public final ImageView galleryImage;

      @NonNull
      public final RecyclerView photoList;

      @NonNull
      public final ImageView flashImage;

      @NonNull
      public final TextView nextText;

      @NonNull
      public final DuImageLoaderView secondThumbnail;

      @NonNull
      public final TextView tipText;

      @NonNull
      public final DuImageLoaderView previewImage;

      @NonNull
      public final TextView titleText;

      @NonNull
      public final ImageView switchCameraImage;

      /**
       * Sixteen positional arguments, with the ScrollView root first. Several share a type: five
       * ImageView, three DuImageLoaderView and four TextView. A misordered call still compiles, so
       * match this parameter list, not the field order.
       */
      public ActivityMallMultiPhotoCameraBinding(@NonNull ScrollView scrollView, @NonNull TextView titleText, @NonNull ImageView backImage, @NonNull ConstraintLayout contentLayout, @NonNull IconFontTextView closeIcon, @NonNull ImageView flashImage, @NonNull ImageView switchCameraImage, @NonNull DuImageLoaderView previewImage, @NonNull ImageView shutterImage, @NonNull ImageView galleryImage, @NonNull DuImageLoaderView firstThumbnail, @NonNull DuImageLoaderView secondThumbnail, @NonNull RecyclerView photoList, @NonNull TextView hintText, @NonNull TextView tipText, @NonNull TextView nextText) {
            this.scrollView = scrollView;
            this.shutterImage = shutterImage;
            this.contentLayout = contentLayout;
            this.backImage = backImage;
            this.firstThumbnail = firstThumbnail;
            this.hintText = hintText;
            this.closeIcon = closeIcon;
            this.galleryImage = galleryImage;
            this.photoList = photoList;
            this.flashImage = flashImage;
            this.nextText = nextText;
            this.secondThumbnail = secondThumbnail;
            this.tipText = tipText;
            this.previewImage = previewImage;
            this.titleText = titleText;
            this.switchCameraImage = switchCameraImage;
      }

      /**
       * getRoot hands out the ScrollView. Code that needs the ConstraintLayout must use
       * contentLayout.
       */
      @Override
      @NonNull
      public View getRoot() {
            return scrollView;
      }
    }
