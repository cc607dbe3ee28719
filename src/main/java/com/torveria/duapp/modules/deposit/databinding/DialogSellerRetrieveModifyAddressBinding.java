/*
 * Binds the views of the dialog_seller_retrieve_modify_address layout into typed fields. inflate
 * creates the tree from that layout and passes it to bind. bind finds nine required children by
 * id, casts each to its declared class and builds the binding through the constructor. It then
 * looks up seven more ids and stores them in public mutable fields. The first id that cannot be
 * found stops the process with a NullPointerException whose message names it, so a binding
 * returned by bind has every field set; getRoot exposes the ConstraintLayout root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveAddressView;

public final class DialogSellerRetrieveModifyAddressBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind requires the top view to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontTextView iconText;

  @NonNull
  public final PlaceholderLayout placeholderLayout;

  /**
   * addressView and retrieveAddress below are found under different ids and hold whatever views
   * those ids resolve to; nothing in this class ties them to each other.
   */
  @NonNull
  public final GFRetrieveAddressView addressView;

  /**
   * confirmButton and cancelButton are typed as ShapeTextView, so the views with these ids must be
   * that class or a subclass for the casts in bind to pass.
   */
  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;
    /**
     * This field and the six after it are written only by bind once the constructor has returned;
     * they stay null on a binding built through the constructor alone, and any caller can reassign
     * them because they are not final.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveAddressView retrieveAddress;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconClose;
    @androidx.annotation.NonNull
    public android.widget.TextView tvCancel;
    @androidx.annotation.NonNull
    public android.widget.TextView tvConfirm;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.PlaceholderLayout placeHolder;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSubTitle;

  /**
   * Argument order matches the cast list in bind; each argument is assigned to the field of the
   * same name without checks.
   */
  public DialogSellerRetrieveModifyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iconText,
      @NonNull PlaceholderLayout placeholderLayout, @NonNull GFRetrieveAddressView addressView,
      @NonNull ShapeTextView confirmButton, @NonNull ShapeTextView cancelButton,
      @NonNull TextView titleText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.iconText = iconText;
    this.placeholderLayout = placeholderLayout;
    this.addressView = addressView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @androidx.annotation.NonNull
    public static DialogSellerRetrieveModifyAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, or addView throws after inflation.
     */
    @androidx.annotation.NonNull
    public static DialogSellerRetrieveModifyAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches here; parent only supplies layout params, and attaching
        // by hand keeps the new layout's root as the value passed to bind.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_seller_retrieve_modify_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout or an equivalent tree, since the lookups target the
     * views under it and the root itself is cast to ConstraintLayout.
     */
    @androidx.annotation.NonNull
    public static DialogSellerRetrieveModifyAddressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The nine lookups for constructor arguments run first, in field order; with several ids
        // missing, the message names the earliest in this sequence, for instance frameLayout
        // before tipText.
        android.view.View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (frameLayoutView == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View placeholderLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayoutView == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        android.view.View addressViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressView);
        if (addressViewView == null) throw new NullPointerException("Missing required view with ID: addressView");
        android.view.View confirmButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmButton);
        if (confirmButtonView == null) throw new NullPointerException("Missing required view with ID: confirmButton");
        android.view.View cancelButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cancelButton);
        if (cancelButtonView == null) throw new NullPointerException("Missing required view with ID: cancelButton");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View tipTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipText);
        if (tipTextView == null) throw new NullPointerException("Missing required view with ID: tipText");
        // All nine casts happen in this one call, so a wrong view type surfaces as a
        // ClassCastException before any of the later lookups run.
        DialogSellerRetrieveModifyAddressBinding binding = new DialogSellerRetrieveModifyAddressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.FrameLayout) frameLayoutView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconTextView, (com.torveria.duapp.common.widget.PlaceholderLayout) placeholderLayoutView, (com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveAddressView) addressViewView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) confirmButtonView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) cancelButtonView, (android.widget.TextView) titleTextView, (android.widget.TextView) tipTextView);
        // From here on, lookups assign directly into the new binding; because each return type is
        // inferred from the field, a view of the wrong class fails on assignment with
        // ClassCastException.
        binding.retrieveAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.retrieveAddress);
        if (binding.retrieveAddress == null) throw new NullPointerException("Missing required view with ID: retrieveAddress");
        binding.iconClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconClose);
        if (binding.iconClose == null) throw new NullPointerException("Missing required view with ID: iconClose");
        binding.tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCancel);
        if (binding.tvCancel == null) throw new NullPointerException("Missing required view with ID: tvCancel");
        binding.tvConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvConfirm);
        if (binding.tvConfirm == null) throw new NullPointerException("Missing required view with ID: tvConfirm");
        binding.placeHolder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeHolder);
        if (binding.placeHolder == null) throw new NullPointerException("Missing required view with ID: placeHolder");
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.tvSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubTitle);
        if (binding.tvSubTitle == null) throw new NullPointerException("Missing required view with ID: tvSubTitle");
        // Reached only when all sixteen lookups succeeded.
        return binding;
    }
}
