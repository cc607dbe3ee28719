/*
 * Binds the layout_common_image_item layout, whose root bind casts to CardView. inflate creates
 * the tree, and bind finds the image view for the constructor and then ivPic; a missing id throws
 * a NullPointerException with that id in the message.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutCommonImageItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final DuImageLoaderView image;
    /**
     * Assigned only in bind after construction, so it is null for a binding built through the
     * constructor; image and ivPic come from separate ids.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivPic;

  public LayoutCommonImageItemBinding(@NonNull CardView rootView,
      @NonNull DuImageLoaderView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutCommonImageItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true; inflating with attach false and
     * adding the root by hand lets bind receive the layout root itself.
     */
    @androidx.annotation.NonNull
    public static LayoutCommonImageItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_common_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutCommonImageItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.image);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: image");
        LayoutCommonImageItemBinding binding = new LayoutCommonImageItemBinding((androidx.cardview.widget.CardView) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) imageView);
        // The generic lookup is inferred as DuImageLoaderView, so a view of another class under
        // ivPic throws ClassCastException here.
        binding.ivPic = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivPic);
        if (binding.ivPic == null) throw new NullPointerException("Missing required view with ID: ivPic");
        return binding;
    }
}
