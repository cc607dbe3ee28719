package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.scrollview.HorizontalScrollStateView;

/**
 * Exposes only the root and columnsLayout.
 */
public final class LayoutSizeTableViewMallBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   @NonNull
   public final LinearLayout columnsLayout;

   /**
    * Takes a HorizontalScrollStateView as the V2 binding does, but no field of this class holds
    * it.
    */
   public LayoutSizeTableViewMallBinding(@NonNull View rootView,
       @NonNull LinearLayout columnsLayout,
       @NonNull HorizontalScrollStateView horizontalScrollStateView) {
      this.rootView = rootView;
      this.columnsLayout = columnsLayout;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
