package com.torveria.duapp.modules.du_mall_address.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;

/**
 * Binding for the POI search bar: a clearable edit field plus a cancel text, under a
 * ConstraintLayout root.
 */
public final class LayoutAddressPoiSearchViewBinding implements ViewBinding {
   @NonNull
   public final TextView cancelText;
   @NonNull
   public final ClearEditText searchEdit;
   @NonNull
   public final ConstraintLayout rootLayout;

   public LayoutAddressPoiSearchViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ClearEditText searchEdit, @NonNull TextView cancelText) {
      this.rootLayout = rootLayout;
      this.searchEdit = searchEdit;
      this.cancelText = cancelText;
   }

   /**
    * Returns the ConstraintLayout passed first to the constructor.
    */
   @Override
   @NonNull
   public final View getRoot() {
      return this.rootLayout;
   }
}
