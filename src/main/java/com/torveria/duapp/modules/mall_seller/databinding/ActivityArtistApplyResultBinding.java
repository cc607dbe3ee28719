/*
 * Holds typed references to the views of the artist application result screen: a ConstraintLayout
 * root plus a divider, an icon, a progress view, and status, title and description texts. Every
 * reference is set once in the constructor and never changed, and getRoot exposes the root so the
 * holder can be used wherever a ViewBinding is expected.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistProgressView;

public final class ActivityArtistApplyResultBinding implements ViewBinding {

      @NonNull
      public final View dividerView;

      @NonNull
      public final TextView descriptionText;

      @NonNull
      public final ImageView iconImage;

      @NonNull
      public final ArtistProgressView progressView;

      @NonNull
      public final ConstraintLayout rootLayout;

      @NonNull
      public final TextView statusText;

      @NonNull
      public final FontText titleText;

      /**
       * Arguments arrive in a different order than the fields are declared; each is stored by
       * name, so callers must match this parameter order.
       */
      public ActivityArtistApplyResultBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView, @NonNull ImageView iconImage, @NonNull ArtistProgressView progressView, @NonNull TextView statusText, @NonNull FontText titleText, @NonNull TextView descriptionText) {
            this.rootLayout = rootLayout;
            this.dividerView = dividerView;
            this.descriptionText = descriptionText;
            this.iconImage = iconImage;
            this.progressView = progressView;
            this.statusText = statusText;
            this.titleText = titleText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    }
