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

      @NonNull
      public final ScrollStateView contentScrollView;

      @NonNull
      public final Toolbar toolbar;

      @NonNull
      public final TextView titleText;

      @NonNull
      public final ConstraintLayout rootLayout;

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
    }
