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

    @NonNull
    public static OrderDialogOrderDeliveryChannelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDialogOrderDeliveryChannelBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.order_dialog_order_delivery_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDialogOrderDeliveryChannelBinding bind(@NonNull View rootView) {
        View tvEditView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvEdit);
        if (tvEditView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvEdit));
        }
        View layout1View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layout1);
        if (layout1View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.layout1));
        }
        View orderDeliveryChannelLineView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.orderDeliveryChannelLine);
        if (orderDeliveryChannelLineView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.orderDeliveryChannelLine));
        }
        View layout2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layout2);
        if (layout2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.layout2));
        }
        View logisticsCompanyIconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.logisticsCompanyIconText);
        if (logisticsCompanyIconTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.logisticsCompanyIconText));
        }
        View tvSubTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubTitle);
        if (tvSubTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvSubTitle));
        }
        return new OrderDialogOrderDeliveryChannelBinding((ShapeConstraintLayout) rootView, (TextView) tvEditView, (FrameLayout) layout1View, (View) orderDeliveryChannelLineView, (FrameLayout) layout2View, (IconFontTextView) logisticsCompanyIconTextView, (TextView) tvSubTitleView);
    }
}
