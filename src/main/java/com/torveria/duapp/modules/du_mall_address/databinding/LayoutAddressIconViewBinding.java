/*
 * Holds the icon layout's ConstraintLayout root, its image loader view and its label, built by
 * bind from an already inflated root.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutAddressIconViewBinding implements ViewBinding {
   @NonNull
   public final DuImageLoaderView iconImage;
   @NonNull
   public final TextView iconLabel;
   @NonNull
   public final ConstraintLayout rootLayout;

   public LayoutAddressIconViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull DuImageLoaderView iconImage, @NonNull TextView iconLabel) {
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.iconLabel = iconLabel;
   }

   /**
    * Returns the ConstraintLayout that bind was given as rootView.
    */
   @Override
   @NonNull
   public final View getRoot() {
      return this.rootLayout;
   }

   /** Binds layout_address_icon_view's views; the root must be that layout's ConstraintLayout. */
   @NonNull
   public static LayoutAddressIconViewBinding bind(@NonNull View rootView) {
      // The root cast throws ClassCastException unless rootView is a ConstraintLayout, and each
      // child cast throws if its id names a view of another type; findViewById checks rootView
      // itself and then its whole subtree.
      return new LayoutAddressIconViewBinding((ConstraintLayout) rootView,
            (DuImageLoaderView) rootView.findViewById(com.melnetec.seller.R.id.iconImage),
            (TextView) rootView.findViewById(com.melnetec.seller.R.id.iconLabel));
   }
}
