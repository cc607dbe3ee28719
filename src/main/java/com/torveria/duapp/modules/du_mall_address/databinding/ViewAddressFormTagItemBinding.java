package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_address.view.AddressEditTagView;

/**
 * Binding for the tag row of the address form, holding an AddressEditTagView, its title and a
 * divider.
 */
public final class ViewAddressFormTagItemBinding implements ViewBinding {
   @NonNull
   public final View divider;
   @NonNull
   public final AddressEditTagView tagView;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final View rootView;

   /**
    * rootView and divider are both plain View. getRoot returns the first one.
    */
   public ViewAddressFormTagItemBinding(@NonNull View rootView, @NonNull View divider, @NonNull AddressEditTagView tagView, @NonNull AppCompatTextView titleText) {
      this.rootView = rootView;
      this.divider = divider;
      this.tagView = tagView;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
