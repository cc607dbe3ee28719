package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * The root is a ShapeConstraintLayout, stored as rootView and returned by getRoot.
 */
public final class LayoutCashierBrowerBottomDialogBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final IconFontTextView closeIcon;
   @NonNull
   public final View titleDivider;
   @NonNull
   public final TextView titleText;

   /**
    * titleDivider is typed only as View, so any view fits there. The other arguments must match
    * their exact widget types.
    */
   public LayoutCashierBrowerBottomDialogBinding(@NonNull ShapeConstraintLayout rootView, @NonNull FrameLayout container, @NonNull IconFontTextView closeIcon, @NonNull View titleDivider, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.container = container;
      this.closeIcon = closeIcon;
      this.titleDivider = titleDivider;
      this.titleText = titleText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
