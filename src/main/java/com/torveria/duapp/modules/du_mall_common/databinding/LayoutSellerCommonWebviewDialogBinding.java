/*
 * Binds a dialog layout made of a constraint root, an overlay view, a frame container, a close
 * icon, a title and an action button. inflate builds the layout from its resource, may add it to a
 * parent, and hands the new root to bind. bind looks up each child by id and stops at the first
 * one it cannot find. The constructor stores every view once, then exposes the close icon, title
 * and button a second time under other names, so each pair refers to one object.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutSellerCommonWebviewDialogBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final ShapeTextView actionButton;

   @NonNull
   public final IconFontTextView closeIcon;

   @NonNull
   public final FrameLayout frameContainer;

   @NonNull
   public final View overlayView;

   @NonNull
   public final TextView titleText;

   /** The same views under the ids their users read. */
   @NonNull
   public final IconFontTextView icClose;
   @NonNull
   public final TextView tvDialogTitle;
   @NonNull
   public final ShapeTextView tvOk;

   /**
    * Parameters follow bind's lookup order, not the field order. overlayView is typed plain View,
    * so any view passed in that slot still compiles.
    */
   public LayoutSellerCommonWebviewDialogBinding(@NonNull ConstraintLayout rootLayout,
       @NonNull View overlayView, @NonNull FrameLayout frameContainer,
       @NonNull IconFontTextView closeIcon, @NonNull TextView titleText,
       @NonNull ShapeTextView actionButton) {
      this.rootLayout = rootLayout;
      this.actionButton = actionButton;
      this.closeIcon = closeIcon;
      this.frameContainer = frameContainer;
      this.overlayView = overlayView;
      this.titleText = titleText;
      // These aliases read the fields through this, so they must stay after the assignments above;
      // Java rejects reading a blank final field before it is set.
      this.icClose = this.closeIcon;
      this.tvDialogTitle = this.titleText;
      this.tvOk = this.actionButton;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootLayout;
   }

    @NonNull
    public static LayoutSellerCommonWebviewDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerCommonWebviewDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets LayoutInflater build the root's layout params from
        // parent while leaving attachment to the addView below, so bind always receives the
        // inflated root and not the parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_common_webview_dialog, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerCommonWebviewDialogBinding bind(@NonNull View rootView) {
        // findChildViewById searches the views below rootView. Lookups run in a fixed order, and
        // the first id that is absent ends bind with an exception naming that resource, e.g. a
        // message ending in id/overlayView.
        View overlayViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.overlayView);
        if (overlayViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.overlayView));
        }
        View frameContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.frameContainer));
        }
        View closeIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.closeIcon);
        if (closeIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.closeIcon));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View actionButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionButton);
        if (actionButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.actionButton));
        }
        // Each cast throws ClassCastException if the layout declares another view class under that
        // id; the root itself must be a ConstraintLayout.
        return new LayoutSellerCommonWebviewDialogBinding((ConstraintLayout) rootView, (View) overlayViewView, (FrameLayout) frameContainerView, (IconFontTextView) closeIconView, (TextView) titleTextView, (ShapeTextView) actionButtonView);
    }
}
