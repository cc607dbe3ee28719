/*
 * Declares a view binding type with only the root accessor; it holds no child view fields and
 * offers no inflate or bind.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSellerCommonFilterPopupBinding implements ViewBinding {
   @NonNull
   @Override
   public final View getRoot() {
      return null;
   }
}
