package com.torveria.duapp.modules.mall_seller.databinding;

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
}
