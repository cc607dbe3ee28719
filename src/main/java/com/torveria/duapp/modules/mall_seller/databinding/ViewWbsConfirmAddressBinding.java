package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
/**
 * View binding for the address confirmation view: avatar image, icon text, name and address.
 */
public final class ViewWbsConfirmAddressBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView avatarImage;

  @androidx.annotation.NonNull public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView iconText;

  @androidx.annotation.NonNull public final android.widget.TextView nameText;

  @androidx.annotation.NonNull public final android.widget.TextView addressText;

  /**
   * nameText comes before addressText. Both are TextView, so a swapped call compiles and shows the
   * name where the address belongs.
   */
  public ViewWbsConfirmAddressBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView avatarImage,
      @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView iconText,
      @androidx.annotation.NonNull android.widget.TextView nameText,
      @androidx.annotation.NonNull android.widget.TextView addressText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.iconText = iconText;
    this.nameText = nameText;
    this.addressText = addressText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }

    @NonNull
    public static ViewWbsConfirmAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_wbs_confirm_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWbsConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWbsConfirmAddressBinding bind(@NonNull View rootView) {
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView avatarImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.avatarImage);
        if (avatarImage == null) throw new NullPointerException("Missing required view with ID: avatarImage");
        com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.widget.TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameText == null) throw new NullPointerException("Missing required view with ID: nameText");
        android.widget.TextView addressText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressText);
        if (addressText == null) throw new NullPointerException("Missing required view with ID: addressText");
        return new ViewWbsConfirmAddressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatarImage, iconText, nameText, addressText);
    }
}
