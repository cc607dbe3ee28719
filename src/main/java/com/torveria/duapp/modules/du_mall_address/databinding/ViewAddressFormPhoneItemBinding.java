package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_address.view.AddressPhoneEditView;

/**
 * Binding for the phone row of the address form. An AddressPhoneEditView holds the number, with
 * area text and an icon font text beside it.
 */
public final class ViewAddressFormPhoneItemBinding implements ViewBinding {
   @NonNull
   public final AppCompatTextView areaText;
   @NonNull
   public final View divider;
   @NonNull
   public final AppCompatTextView hintText;
   @NonNull
   public final IconFontTextView iconText;
   @NonNull
   public final AddressPhoneEditView phoneView;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final View rootView;

   /**
    * titleText, areaText and hintText share one type, as do rootView and divider, so the compiler
    * cannot catch swapped arguments.
    */
   public ViewAddressFormPhoneItemBinding(@NonNull View rootView, @NonNull View divider, @NonNull LinearLayout layout, @NonNull AddressPhoneEditView phoneView, @NonNull AppCompatTextView titleText, @NonNull IconFontTextView iconText, @NonNull AppCompatTextView areaText, @NonNull AppCompatTextView hintText) {
      this.rootView = rootView;
      this.divider = divider;
      this.phoneView = phoneView;
      this.titleText = titleText;
      this.iconText = iconText;
      this.areaText = areaText;
      this.hintText = hintText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
