/*
 * Inflates and binds a view whose ConstraintLayout root holds nine typed views: charge, address
 * and shipping views, a frame layout, a placeholder, an icon font text view, a shape text view and
 * two text views. Seven more views sit in non-final fields. bind finds and null-checks the nine
 * constructor views, builds the binding, then finds tvConfirm, iconClose, retrieveAddress,
 * retrieveShipping, placeHolder, tvTitle and tvSubTitle. All sixteen ids must exist below the
 * root, or a NullPointerException names the first one missing. The inflate overloads only create
 * the root and pass it to bind, and getRoot returns that root.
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
import com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveChargeView;
import com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveShippingView;

public final class DialogGoodsFlowRetrieveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as GFRetrieveChargeView; bind casts the found view to this class, so the layout must use
   * it or a subclass.
   */
  @NonNull
  public final GFRetrieveChargeView chargeView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontTextView iconFontTextView;

  /**
   * placeholderLayout and placeHolder differ only in case, but they are separate fields resolved
   * from separate ids.
   */
  @NonNull
  public final PlaceholderLayout placeholderLayout;

  /**
   * addressView and retrieveAddress share the class GFRetrieveAddressView but come from separate
   * ids, as do shippingView and retrieveShipping. Which field a caller uses decides which view it
   * touches.
   */
  @NonNull
  public final GFRetrieveAddressView addressView;

  @NonNull
  public final GFRetrieveShippingView shippingView;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;
    /**
     * These seven fields are assigned only in bind, after the constructor; a binding built
     * directly has them null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvConfirm;
    /**
     * Same class as iconFontTextView, but found under its own id.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconClose;
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveAddressView retrieveAddress;
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveShippingView retrieveShipping;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.PlaceholderLayout placeHolder;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSubTitle;

  /**
   * Takes ten arguments, root first, and stores them in the field order of the declarations above
   * with no checks. Reordering them here means changing the call in bind too.
   */
  public DialogGoodsFlowRetrieveBinding(@NonNull ConstraintLayout rootView,
      @NonNull GFRetrieveChargeView chargeView, @NonNull FrameLayout frameLayout,
      @NonNull IconFontTextView iconFontTextView, @NonNull PlaceholderLayout placeholderLayout,
      @NonNull GFRetrieveAddressView addressView, @NonNull GFRetrieveShippingView shippingView,
      @NonNull ShapeTextView shapeTextView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.chargeView = chargeView;
    this.frameLayout = frameLayout;
    this.iconFontTextView = iconFontTextView;
    this.placeholderLayout = placeholderLayout;
    this.addressView = addressView;
    this.shippingView = shippingView;
    this.shapeTextView = shapeTextView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static DialogGoodsFlowRetrieveBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogGoodsFlowRetrieveBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // inflate does not attach here; the parent, if any, supplies only layout params.
        // attachToParent adds the root afterwards and requires parent to be non-null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_goods_flow_retrieve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogGoodsFlowRetrieveBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Nine lookups, each checked before the next. For example, with addressView missing, the
        // first four succeed and the fifth throws naming addressView, so shippingView and later
        // ids are never checked.
        android.view.View chargeViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.chargeView);
        if (chargeViewView == null) throw new NullPointerException("Missing required view with ID: chargeView");
        android.view.View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (frameLayoutView == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        android.view.View iconFontTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontTextView);
        if (iconFontTextViewView == null) throw new NullPointerException("Missing required view with ID: iconFontTextView");
        android.view.View placeholderLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayoutView == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        android.view.View addressViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressView);
        if (addressViewView == null) throw new NullPointerException("Missing required view with ID: addressView");
        android.view.View shippingViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shippingView);
        if (shippingViewView == null) throw new NullPointerException("Missing required view with ID: shippingView");
        android.view.View shapeTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeTextView);
        if (shapeTextViewView == null) throw new NullPointerException("Missing required view with ID: shapeTextView");
        android.view.View firstTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextViewView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        android.view.View secondTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextViewView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        // The root and the nine views are cast here, so a wrong view class throws
        // ClassCastException only after all nine ids were found.
        DialogGoodsFlowRetrieveBinding binding = new DialogGoodsFlowRetrieveBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveChargeView) chargeViewView, (android.widget.FrameLayout) frameLayoutView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconFontTextViewView, (com.torveria.duapp.common.widget.PlaceholderLayout) placeholderLayoutView, (com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveAddressView) addressViewView, (com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveShippingView) shippingViewView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) shapeTextViewView, (android.widget.TextView) firstTextViewView, (android.widget.TextView) secondTextViewView);
        // From here on, the generic lookup casts to each field's type on assignment, so a
        // mismatched class throws before its null check.
        binding.tvConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvConfirm);
        if (binding.tvConfirm == null) throw new NullPointerException("Missing required view with ID: tvConfirm");
        binding.iconClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconClose);
        if (binding.iconClose == null) throw new NullPointerException("Missing required view with ID: iconClose");
        // retrieveAddress and retrieveShipping are looked up from the same root as addressView and
        // shippingView, under different ids.
        binding.retrieveAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.retrieveAddress);
        if (binding.retrieveAddress == null) throw new NullPointerException("Missing required view with ID: retrieveAddress");
        binding.retrieveShipping = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.retrieveShipping);
        if (binding.retrieveShipping == null) throw new NullPointerException("Missing required view with ID: retrieveShipping");
        binding.placeHolder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeHolder);
        if (binding.placeHolder == null) throw new NullPointerException("Missing required view with ID: placeHolder");
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        // tvSubTitle is the last of sixteen checks, so reaching the return means every field of
        // the binding is set.
        binding.tvSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubTitle);
        if (binding.tvSubTitle == null) throw new NullPointerException("Missing required view with ID: tvSubTitle");
        return binding;
    }
}
