package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Header binding whose two TextView references are final and non-null.
 */
public final class LayoutBlRecommendBankHeaderBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;

   /**
    * Title comes before subtitle here, the reverse of the field order. Both are TextView, so a
    * swap still compiles.
    */
   public LayoutBlRecommendBankHeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText) {
      this.root = root;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.root;
   }
}
