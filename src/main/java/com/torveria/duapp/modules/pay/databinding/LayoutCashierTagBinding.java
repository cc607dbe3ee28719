package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Tag binding rooted in a LinearLayout.
 */
public final class LayoutCashierTagBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final TextView labelText;
   @NonNull
   public final DuIconsTextView leftIcon;
   @NonNull
   public final DuIconsTextView rightIcon;
   @NonNull
   public final TextView valueText;

   /**
    * leftIcon and rightIcon share the type DuIconsTextView, and labelText and valueText share
    * TextView. Swapped arguments would compile without error.
    */
   public LayoutCashierTagBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull DuIconsTextView leftIcon, @NonNull DuIconsTextView rightIcon, @NonNull TextView valueText) {
      this.rootView = rootView;
      this.labelText = labelText;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.valueText = valueText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
