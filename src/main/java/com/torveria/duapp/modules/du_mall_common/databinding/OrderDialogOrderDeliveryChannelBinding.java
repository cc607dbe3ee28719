/*
 * Binds a delivery-channel dialog layout with a shape root, a confirm text, two frame layouts, a
 * divider line, a close icon and a title. inflate creates the layout, may add it to a parent, and
 * passes the root to bind. bind requires six child ids in turn and throws on the first one it
 * cannot find. The constructor stores each view under one field name.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class OrderDialogOrderDeliveryChannelBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final FrameLayout dialogConfirm;

   @NonNull
   public final IconFontTextView imgClose;

   @NonNull
   public final View orderDeliveryChannelLine;

   @NonNull
   public final TextView btnConfirm;

   @NonNull
   public final TextView tvTitle;

   /**
    * Order differs from the fields: btnConfirm, frameLayout, line view, dialogConfirm, icon, subtitle. frameLayout
    * and dialogConfirm are both FrameLayout, so swapping them compiles.
    */
   public OrderDialogOrderDeliveryChannelBinding(@NonNull ShapeConstraintLayout rootView,
       @NonNull TextView btnConfirm, @NonNull FrameLayout frameLayout,
       @NonNull View orderDeliveryChannelLine, @NonNull FrameLayout dialogConfirm,
       @NonNull IconFontTextView imgClose, @NonNull TextView tvTitle) {
      // Every field is set from the parameter of the same name, so the field names, not the
      // parameter positions, decide which view each name holds.
      this.rootView = rootView;
      this.frameLayout = frameLayout;
      this.dialogConfirm = dialogConfirm;
      this.imgClose = imgClose;
      this.orderDeliveryChannelLine = orderDeliveryChannelLine;
      this.btnConfirm = btnConfirm;
      this.tvTitle = tvTitle;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static OrderDialogOrderDeliveryChannelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDialogOrderDeliveryChannelBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; bind always receives the inflated root.
        View root = inflater.inflate(com.melnetec.seller.R.layout.order_dialog_order_delivery_channel, parent, false);
        // With attachToParent true a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDialogOrderDeliveryChannelBinding bind(@NonNull View rootView) {
        // The local variable names here differ from the ids they hold; go by the id in each
        // lookup.
        View tvEditView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnConfirm);
        if (tvEditView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.btnConfirm));
        }
        // The first FrameLayout found, under frameLayout, becomes the third constructor argument;
        // the one under dialogConfirm becomes the fifth.
        View layout1View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (layout1View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.frameLayout));
        }
        View orderDeliveryChannelLineView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.orderDeliveryChannelLine);
        if (orderDeliveryChannelLineView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.orderDeliveryChannelLine));
        }
        View layout2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dialogConfirm);
        if (layout2View == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dialogConfirm));
        }
        View logisticsCompanyIconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgClose);
        if (logisticsCompanyIconTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imgClose));
        }
        View tvSubTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvSubTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvTitle));
        }
        // tvEditView fills btnConfirm, layout1View fills frameLayout, layout2View fills
        // dialogConfirm, logisticsCompanyIconTextView fills imgClose and tvSubTitleView fills
        // tvTitle. A cast throws if the layout declares another class under that id.
        return new OrderDialogOrderDeliveryChannelBinding((ShapeConstraintLayout) rootView, (TextView) tvEditView, (FrameLayout) layout1View, (View) orderDeliveryChannelLineView, (FrameLayout) layout2View, (IconFontTextView) logisticsCompanyIconTextView, (TextView) tvSubTitleView);
    }
}
