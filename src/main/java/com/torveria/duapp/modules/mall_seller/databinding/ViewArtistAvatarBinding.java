/*
 * Inflates the view_artist_avatar layout and collects its child views into typed final fields, so
 * callers do not repeat ID lookups. Both inflate overloads end in bind. bind finds each required
 * child by ID and throws a NullPointerException naming the first one it cannot find. It then
 * passes the views to the constructor, and getRoot returns the ConstraintLayout that bind
 * received.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
public final class ViewArtistAvatarBinding implements androidx.viewbinding.ViewBinding {

  /**
   * bind casts rootView to ConstraintLayout, so a layout whose top view is another class fails in
   * bind with ClassCastException.
   */
  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgClear;

  @androidx.annotation.NonNull public final android.widget.RelativeLayout layPlaceholder;

  @androidx.annotation.NonNull public final android.widget.RelativeLayout layImage;

  @androidx.annotation.NonNull public final android.widget.TextView tvTitle;

  @androidx.annotation.NonNull public final android.widget.TextView descText;

  @androidx.annotation.NonNull public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgImage;

  // avatarBg is accepted but not kept as a field.
  public ViewArtistAvatarBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull android.widget.ImageView avatarBg,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgClear,
      @androidx.annotation.NonNull android.widget.RelativeLayout layPlaceholder,
      @androidx.annotation.NonNull android.widget.RelativeLayout layImage,
      @androidx.annotation.NonNull android.widget.TextView tvTitle,
      @androidx.annotation.NonNull android.widget.TextView descText,
      @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgImage) {
    this.rootLayout = rootLayout;
    this.imgClear = imgClear;
    this.layPlaceholder = layPlaceholder;
    this.layImage = layImage;
    this.tvTitle = tvTitle;
    this.descText = descText;
    this.imgImage = imgImage;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }

    @NonNull
    public static ViewArtistAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but nothing
        // is attached here. Inflating with attach set to true would return the parent instead of
        // the new view, and bind needs the layout's own root.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_artist_avatar, parent, false);
        // A true flag needs a non-null parent, because parent.addView is called directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewArtistAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater builds no parent layout params for the root, and the caller
        // has to add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewArtistAvatarBinding bind(@NonNull View rootView) {
        // findChildViewById is generic, so this assignment casts to ImageView, and a view of
        // another class under this ID throws ClassCastException rather than reaching the null
        // check. avatarBg must exist for bind to succeed.
        android.widget.ImageView avatarBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.avatarBg);
        if (avatarBg == null) throw new NullPointerException("Missing required view with ID: avatarBg");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgClear = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgClear);
        if (imgClear == null) throw new NullPointerException("Missing required view with ID: imgClear");
        android.widget.RelativeLayout layPlaceholder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layPlaceholder);
        if (layPlaceholder == null) throw new NullPointerException("Missing required view with ID: layPlaceholder");
        android.widget.RelativeLayout layImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layImage);
        if (layImage == null) throw new NullPointerException("Missing required view with ID: layImage");
        android.widget.TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        android.widget.TextView descText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descText == null) throw new NullPointerException("Missing required view with ID: descText");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imgImage);
        if (imgImage == null) throw new NullPointerException("Missing required view with ID: imgImage");
        // The lookups run in declaration order and stop at the first missing ID, so the exception
        // always names the earliest absent view. The root cast runs last, only after every child
        // has been found.
        return new ViewArtistAvatarBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatarBg, imgClear, layPlaceholder, layImage, tvTitle, descText, imgImage);
    }
}
