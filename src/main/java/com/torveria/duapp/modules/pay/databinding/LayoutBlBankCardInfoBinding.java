package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Binding for the bank card info layout. The references are final and assigned once, so binding a
 * different view tree needs a new instance.
 */
public final class LayoutBlBankCardInfoBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final FontText amountText;
   @NonNull
   public final TextView bankName;
   @NonNull
   public final DuImageLoaderView bankLogo;
   @NonNull
   public final TextView cardNumber;
   @NonNull
   public final TextView cardType;
   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * The parameter order differs from the field order. Both ConstraintLayout arguments share a
    * type, so swapping root and contentLayout would still compile.
    */
   public LayoutBlBankCardInfoBinding(@NonNull ConstraintLayout root, @NonNull DuImageLoaderView bankLogo, @NonNull ConstraintLayout contentLayout, @NonNull FontText amountText, @NonNull TextView bankName, @NonNull TextView cardNumber, @NonNull TextView cardType) {
      this.root = root;
      this.bankLogo = bankLogo;
      this.contentLayout = contentLayout;
      this.amountText = amountText;
      this.bankName = bankName;
      this.cardNumber = cardNumber;
      this.cardType = cardType;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.root;
   }
}
