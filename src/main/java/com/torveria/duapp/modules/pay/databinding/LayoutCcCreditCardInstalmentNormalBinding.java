package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.pay.ccv2.view.CashierInstallmentView;
import com.torveria.duapp.modules.pay.view.CashierTagView;
import com.torveria.duapp.modules.pay.view.PayItemView;

/**
 * Binding for one instalment row. lineFqTop and lineFqBottom are themselves horizontal-divider
 * bindings, so their views are reached through their own getRoot.
 */
public final class LayoutCcCreditCardInstalmentNormalBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final View bottomDivider;
   @NonNull
   public final ConstraintLayout clItem;
   @NonNull
   public final LayoutDividerHorizontalBinding lineFqBottom;
   @NonNull
   public final LayoutDividerHorizontalBinding lineFqTop;
   @NonNull
   public final CashierInstallmentView llInstalment;
   @NonNull
   public final PayItemView payItemView;
   @NonNull
   public final CashierTagView tagView;
   @NonNull
   public final TextView tvTitle;
   @NonNull
   public final TextView tvVisible;

   /**
    * The argument order does not match the field order. ivArrowIcon is accepted but not stored, so
    * this binding gives no access to it. lineFqTop and lineFqBottom share a type, so a swap
    * compiles.
    */
   public LayoutCcCreditCardInstalmentNormalBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider, @NonNull CashierTagView tagView, @NonNull ConstraintLayout clItem, @NonNull LayoutDividerHorizontalBinding lineFqTop, @NonNull LayoutDividerHorizontalBinding lineFqBottom, @NonNull DuIconsTextView ivArrowIcon, @NonNull CashierInstallmentView llInstalment, @NonNull PayItemView payItemView, @NonNull TextView tvTitle, @NonNull TextView tvVisible) {
      this.rootView = rootView;
      this.bottomDivider = bottomDivider;
      this.tagView = tagView;
      this.clItem = clItem;
      this.lineFqTop = lineFqTop;
      this.lineFqBottom = lineFqBottom;
      this.llInstalment = llInstalment;
      this.payItemView = payItemView;
      this.tvTitle = tvTitle;
      this.tvVisible = tvVisible;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
