package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;

/**
 * Row binding that holds one product image under a ConstraintLayout root. Both references are
 * final and fixed at construction.
 */
public final class ItemTransferMultiPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProductImageLoaderView productImage;

  public ItemTransferMultiPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductImageLoaderView productImage) {
    this.rootView = rootView;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ItemTransferMultiPicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemTransferMultiPicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.item_transfer_multi_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemTransferMultiPicBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) throw new NullPointerException("Missing required view with ID: productImage");
        return new ItemTransferMultiPicBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.common.ui.view.ProductImageLoaderView) productImageView);
    }
}
