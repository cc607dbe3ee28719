package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The whole layout is a single View, so the root is the divider itself.
 */
public final class LayoutDividerHorizontalBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   public LayoutDividerHorizontalBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
