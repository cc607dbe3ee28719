package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binding for the goods flow info layout, rooted at a ShapeConstraintLayout.
 */
public final class LayoutSellerGoodsFlowInfoBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final TextView flowIdText;

   @NonNull
   public final TextView flowTimeText;

   @NonNull
   public final TextView flowTypeText;

   /**
    * Arguments are positional: root, then the flow id, time and type texts, then an icons view.
    * The three TextViews share a type, so a swap still compiles.
    */
   public LayoutSellerGoodsFlowInfoBinding(@NonNull ShapeConstraintLayout rootView,
       @NonNull TextView flowIdText, @NonNull TextView flowTimeText,
       @NonNull TextView flowTypeText, @NonNull DuIconsTextView iconsTextView) {
      this.rootView = rootView;
      this.flowIdText = flowIdText;
      this.flowTimeText = flowTimeText;
      this.flowTypeText = flowTypeText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
