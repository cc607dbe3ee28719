package com.torveria.duapp.modules.mall_seller.databinding;

/**
 * View binding for the artist avatar layout. Every field is final and set once in the constructor,
 * so a binding never points at a different view later.
 */
public final class ViewArtistAvatarBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView avatarView;

  @androidx.annotation.NonNull public final android.widget.RelativeLayout nameLayout;

  @androidx.annotation.NonNull public final android.widget.RelativeLayout tagLayout;

  @androidx.annotation.NonNull public final android.widget.TextView nameText;

  @androidx.annotation.NonNull public final android.widget.TextView descText;

  // avatarBg is accepted but not kept as a field.
  public ViewArtistAvatarBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull android.widget.ImageView avatarBg,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView avatarView,
      @androidx.annotation.NonNull android.widget.RelativeLayout nameLayout,
      @androidx.annotation.NonNull android.widget.RelativeLayout tagLayout,
      @androidx.annotation.NonNull android.widget.TextView nameText,
      @androidx.annotation.NonNull android.widget.TextView descText) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.nameLayout = nameLayout;
    this.tagLayout = tagLayout;
    this.nameText = nameText;
    this.descText = descText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    // Returns the same object passed in as rootLayout, so it is non-null whenever the
    // constructor's @NonNull contract is kept.
    return rootLayout;
  }
}
