package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the header views of one inflated layout. Every field is final, set once in the
 * constructor, and marked non-null.
 */
public final class LayoutBlBankCardHeaderBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final TextView cardSubtitle;
   @NonNull
   public final TextView cardTitle;

   public LayoutBlBankCardHeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView cardSubtitle, @NonNull TextView cardTitle) {
      this.root = root;
      this.cardSubtitle = cardSubtitle;
      this.cardTitle = cardTitle;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.root;
   }
}
