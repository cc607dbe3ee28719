package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Binding for the phone input: an edit field, a clear icon and a flag image, under a LinearLayout
 * root.
 */
public final class LayoutAddressPhoneEditViewBinding implements ViewBinding {
   @NonNull
   public final ImageView clearIcon;
   @NonNull
   public final DuImageLoaderView flagImage;
   @NonNull
   public final EditText phoneEdit;
   @NonNull
   public final LinearLayout rootLayout;

   public LayoutAddressPhoneEditViewBinding(@NonNull LinearLayout rootLayout, @NonNull EditText phoneEdit, @NonNull ImageView clearIcon, @NonNull DuImageLoaderView flagImage, @NonNull LinearLayout layout) {
      this.rootLayout = rootLayout;
      this.phoneEdit = phoneEdit;
      this.clearIcon = clearIcon;
      this.flagImage = flagImage;
   }

   /**
    * Returns the first constructor argument, the LinearLayout holding the edit field.
    */
   @Override
   @NonNull
   public final View getRoot() {
      return this.rootLayout;
   }
}
