package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for a form row with a title and a SwitchButton toggle.
 */
public final class ViewAddressFormSwitchItemBinding implements ViewBinding {
   @NonNull
   public final View divider;
   @NonNull
   public final SwitchButton switchButton;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final View rootView;

   /**
    * Here the switch comes before divider, unlike the input and tag rows, where divider directly
    * follows the root.
    */
   public ViewAddressFormSwitchItemBinding(@NonNull View rootView, @NonNull SwitchButton switchButton, @NonNull View divider, @NonNull AppCompatTextView titleText) {
      this.rootView = rootView;
      this.switchButton = switchButton;
      this.divider = divider;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
