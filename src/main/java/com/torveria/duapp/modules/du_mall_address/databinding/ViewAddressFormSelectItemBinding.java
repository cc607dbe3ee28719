package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binding for a select row showing a value text and an arrow icon. It keeps two separator views,
 * divider and bottomLine.
 */
public final class ViewAddressFormSelectItemBinding implements ViewBinding {
   @NonNull
   public final DuIconsTextView arrowIcon;
   @NonNull
   public final View bottomLine;
   @NonNull
   public final View divider;
   @NonNull
   public final AppCompatTextView valueText;
   @NonNull
   public final View rootView;

   /**
    * rootView, divider and bottomLine are all plain View, so only the argument order tells them
    * apart.
    */
   public ViewAddressFormSelectItemBinding(@NonNull View rootView, @NonNull View divider, @NonNull DuIconsTextView arrowIcon, @NonNull LinearLayout layout, @NonNull View bottomLine, @NonNull AppCompatTextView valueText) {
      this.rootView = rootView;
      this.divider = divider;
      this.arrowIcon = arrowIcon;
      this.bottomLine = bottomLine;
      this.valueText = valueText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
