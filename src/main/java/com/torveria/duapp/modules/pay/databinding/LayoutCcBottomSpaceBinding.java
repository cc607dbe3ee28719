/*
 * Declares a ViewBinding with no fields, constructor or factory methods, only a getRoot override.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCcBottomSpaceBinding implements ViewBinding {
   @NonNull
   @Override
   public final View getRoot() {
      return null;
   }
}
