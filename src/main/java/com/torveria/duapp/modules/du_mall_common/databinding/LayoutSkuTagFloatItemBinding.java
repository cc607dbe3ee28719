package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binding for the sku tag float item layout, rooted at a ConstraintLayout.
 */
public final class LayoutSkuTagFloatItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView bottomText;

   @NonNull
   public final TextView centerText;

   @NonNull
   public final DuIconsTextView endText;

   @NonNull
   public final DuImageLoaderView imageView;

   @NonNull
   public final DuImageLoaderView secondImageView;

   /**
    * Arguments are positional and ordered differently from the fields: root, imageView,
    * secondImageView, bottomText, endText, centerText. Swapping the two image views or the two
    * TextViews still compiles.
    */
   public LayoutSkuTagFloatItemBinding(@NonNull ConstraintLayout rootView,
       @NonNull DuImageLoaderView imageView, @NonNull DuImageLoaderView secondImageView,
       @NonNull TextView bottomText, @NonNull DuIconsTextView endText,
       @NonNull TextView centerText) {
      this.rootView = rootView;
      this.bottomText = bottomText;
      this.centerText = centerText;
      this.endText = endText;
      this.imageView = imageView;
      this.secondImageView = secondImageView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
