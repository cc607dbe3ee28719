/*
 * Binds a flow-info layout with a shape root and three text views, and exposes the third text view
 * again as tvDesc. inflate turns the layout resource into a root, may add it to a parent, then
 * calls bind. bind requires four child ids in turn and throws on the first one it cannot find, so
 * a layout lacking any of them never yields a binding.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutSellerGoodsFlowInfoBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final TextView flowIdText;

   @NonNull
   public final TextView flowTimeText;

   @NonNull
   public final TextView flowTypeText;

   /** The same views under the ids their users read. */
   @NonNull
   public final TextView tvDesc;

   /**
    * flowIdText, flowTimeText and flowTypeText are all TextView and sit side by side, so passing
    * them in another order compiles and silently binds the wrong views.
    */
   public LayoutSellerGoodsFlowInfoBinding(@NonNull ShapeConstraintLayout rootView,
       @NonNull TextView flowIdText, @NonNull TextView flowTimeText,
       @NonNull TextView flowTypeText, @NonNull DuIconsTextView iconsTextView) {
      this.rootView = rootView;
      this.flowIdText = flowIdText;
      this.flowTimeText = flowTimeText;
      this.flowTypeText = flowTypeText;
      // tvDesc reads flowTypeText through this, so this line must follow that assignment; both
      // names then return the same TextView.
      this.tvDesc = this.flowTypeText;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static LayoutSellerGoodsFlowInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerGoodsFlowInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens through the explicit
        // addView, and bind gets the inflated root.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_goods_flow_info, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerGoodsFlowInfoBinding bind(@NonNull View rootView) {
        // The four ids are looked up in this order, and the first one missing is the one named in
        // the exception message.
        View flowIdTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flowIdText);
        if (flowIdTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.flowIdText));
        }
        View flowTimeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flowTimeText);
        if (flowTimeTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.flowTimeText));
        }
        View flowTypeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flowTypeText);
        if (flowTypeTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.flowTypeText));
        }
        // The icons text view is required as well; a layout without iconsTextView throws here.
        View iconsTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconsTextView);
        if (iconsTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconsTextView));
        }
        // The root must be a ShapeConstraintLayout, and each child must match its cast or a
        // ClassCastException follows.
        return new LayoutSellerGoodsFlowInfoBinding((ShapeConstraintLayout) rootView, (TextView) flowIdTextView, (TextView) flowTimeTextView, (TextView) flowTypeTextView, (DuIconsTextView) iconsTextViewView);
    }
}
