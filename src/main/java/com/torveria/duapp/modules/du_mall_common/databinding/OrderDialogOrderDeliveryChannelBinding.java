package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Binding for the order delivery channel dialog, rooted at a ShapeConstraintLayout.
 */
public final class OrderDialogOrderDeliveryChannelBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final FrameLayout layout1;

   @NonNull
   public final FrameLayout layout2;

   @NonNull
   public final IconFontTextView logisticsCompanyIconText;

   @NonNull
   public final View orderDeliveryChannelLine;

   @NonNull
   public final TextView tvEdit;

   @NonNull
   public final TextView tvSubTitle;

   /**
    * Order differs from the fields: tvEdit, layout1, line view, layout2, icon, subtitle. layout1
    * and layout2 are both FrameLayout, so swapping them compiles.
    */
   public OrderDialogOrderDeliveryChannelBinding(@NonNull ShapeConstraintLayout rootView,
       @NonNull TextView tvEdit, @NonNull FrameLayout layout1,
       @NonNull View orderDeliveryChannelLine, @NonNull FrameLayout layout2,
       @NonNull IconFontTextView logisticsCompanyIconText, @NonNull TextView tvSubTitle) {
      this.rootView = rootView;
      this.layout1 = layout1;
      this.layout2 = layout2;
      this.logisticsCompanyIconText = logisticsCompanyIconText;
      this.orderDeliveryChannelLine = orderDeliveryChannelLine;
      this.tvEdit = tvEdit;
      this.tvSubTitle = tvSubTitle;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }
}
