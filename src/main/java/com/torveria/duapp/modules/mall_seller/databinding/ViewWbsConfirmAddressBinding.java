/*
 * Inflates view_wbs_confirm_address and exposes its four child views as final fields next to the
 * root ConstraintLayout. Both inflate overloads end in bind. bind finds each child by ID, throws a
 * NullPointerException for the first one missing, and passes the views to the constructor in field
 * order.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
/**
 * View binding for the address confirmation view: address icon, edit button, location and phone.
 */
public final class ViewWbsConfirmAddressBinding implements androidx.viewbinding.ViewBinding {

  /**
   * bind casts the root it receives to ConstraintLayout, so the layout must have a
   * ConstraintLayout at its top.
   */
  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivAddressIcon;

  @androidx.annotation.NonNull public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvEditButton;

  @androidx.annotation.NonNull public final android.widget.TextView tvLocation;

  @androidx.annotation.NonNull public final android.widget.TextView tvPhone;

  /**
   * tvLocation comes before tvPhone, in the order WBSConfirmAddressView.createViewBinding passes
   * them. Both are TextView, so a swapped call compiles and shows the phone where the address belongs.
   */
  public ViewWbsConfirmAddressBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivAddressIcon,
      @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvEditButton,
      @androidx.annotation.NonNull android.widget.TextView tvLocation,
      @androidx.annotation.NonNull android.widget.TextView tvPhone) {
    this.rootLayout = rootLayout;
    this.ivAddressIcon = ivAddressIcon;
    this.tvEditButton = tvEditButton;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }

    @NonNull
    public static ViewWbsConfirmAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root rather than
        // parent, while parent still shapes its layout params.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_wbs_confirm_address, parent, false);
        // A true flag with a null parent throws from parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWbsConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller adds the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWbsConfirmAddressBinding bind(@NonNull View rootView) {
        // The typed assignment casts the generic result, so a view of another class under this ID
        // throws ClassCastException instead of reaching the null check.
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivAddressIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivAddressIcon);
        if (ivAddressIcon == null) throw new NullPointerException("Missing required view with ID: ivAddressIcon");
        com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvEditButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvEditButton);
        if (tvEditButton == null) throw new NullPointerException("Missing required view with ID: tvEditButton");
        android.widget.TextView tvLocation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvLocation);
        if (tvLocation == null) throw new NullPointerException("Missing required view with ID: tvLocation");
        android.widget.TextView tvPhone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPhone);
        if (tvPhone == null) throw new NullPointerException("Missing required view with ID: tvPhone");
        // This line is reached only once all four lookups succeed. The root cast comes last, so a
        // missing child is reported before a wrong root type.
        return new ViewWbsConfirmAddressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivAddressIcon, tvEditButton, tvLocation, tvPhone);
    }
}
