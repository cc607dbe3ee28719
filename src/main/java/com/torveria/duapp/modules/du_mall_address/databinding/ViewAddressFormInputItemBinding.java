package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a text input row of the address form, with title, hint, edit field and divider.
 */
public final class ViewAddressFormInputItemBinding implements ViewBinding {
   @NonNull
   public final View divider;
   @NonNull
   public final EditText inputEdit;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView hintText;
   @NonNull
   public final View rootView;

   /**
    * rootView and divider are both plain View. Only the argument order decides which one getRoot
    * returns.
    */
   public ViewAddressFormInputItemBinding(@NonNull View rootView, @NonNull View divider, @NonNull EditText inputEdit, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView hintText) {
      this.rootView = rootView;
      this.divider = divider;
      this.inputEdit = inputEdit;
      this.titleText = titleText;
      this.hintText = hintText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
