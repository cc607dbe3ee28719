package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the recommended-bank row views. All five references are final and marked non-null.
 */
public final class LayoutBlRecommendBankBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final DuImageLoaderView bankLogo;
   @NonNull
   public final TextView descText;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView tagText;

   /**
    * Three TextView parameters share a type, so swapping descText, nameText or tagText would
    * compile without error.
    */
   public LayoutBlRecommendBankBinding(@NonNull ConstraintLayout root, @NonNull DuImageLoaderView bankLogo, @NonNull TextView descText, @NonNull TextView nameText, @NonNull TextView tagText) {
      this.root = root;
      this.bankLogo = bankLogo;
      this.descText = descText;
      this.nameText = nameText;
      this.tagText = tagText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.root;
   }
}
