/*
 * Binds layout_cashier_brower_bottom_dialog: a ShapeConstraintLayout root holding a FrameLayout
 * container, a close icon, a title divider view and a title TextView. inflate builds the tree and
 * passes it to bind, which looks up the four children in order and throws on the first missing
 * one. The constructor fills both the layout-named fields and the alias fields, so tvTitle and
 * titleText always hold the same view, as do imgClose and closeIcon; either name may be used.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutCashierBrowerBottomDialogBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final IconFontTextView closeIcon;
   /**
    * Typed as plain View, so any view class under the titleDivider id passes the lookup.
    */
   @NonNull
   public final View titleDivider;
   @NonNull
   public final TextView titleText;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final IconFontTextView imgClose;

   public LayoutCashierBrowerBottomDialogBinding(@NonNull ShapeConstraintLayout rootView, @NonNull FrameLayout container, @NonNull IconFontTextView closeIcon, @NonNull View titleDivider, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.container = container;
      this.closeIcon = closeIcon;
      this.titleDivider = titleDivider;
      this.titleText = titleText;
        this.tvTitle = titleText;
        this.imgClose = closeIcon;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }

    @NonNull
    public static LayoutCashierBrowerBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCashierBrowerBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the dialog root, not parent, comes back; addView attaches it only
        // when asked, and bind always gets the inflated root.
        View root = inflater.inflate(R.layout.layout_cashier_brower_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCashierBrowerBottomDialogBinding bind(@NonNull View rootView) {
        // The lookup order (container, closeIcon, titleDivider, titleText) decides which id the
        // exception names when several are absent.
        FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) throw new NullPointerException("Missing required view with ID: container");
        IconFontTextView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
        if (closeIcon == null) throw new NullPointerException("Missing required view with ID: closeIcon");
        View titleDivider = ViewBindings.findChildViewById(rootView, R.id.titleDivider);
        if (titleDivider == null) throw new NullPointerException("Missing required view with ID: titleDivider");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        // The root is cast to ShapeConstraintLayout, so bind only accepts a root of that type.
        return new LayoutCashierBrowerBottomDialogBinding((ShapeConstraintLayout) rootView, container, closeIcon, titleDivider, titleText);
    }
}
