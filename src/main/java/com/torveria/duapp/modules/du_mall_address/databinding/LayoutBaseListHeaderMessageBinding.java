/*
 * Declares a ViewBinding with no views; its only member, getRoot, returns null.
 */
package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBaseListHeaderMessageBinding implements ViewBinding {
   @Override
   @NonNull
   public final View getRoot() {
      return null;
   }
}
