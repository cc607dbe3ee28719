/*
 * Binds a promotion banner: a ShapeConstraintLayout root holding a content layout and a banner
 * image loader. inflate creates the layout and hands the root to bind, which looks up the two
 * children. The constructor then exposes bannerImage under the second name img.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemWalletPromotionBannerBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final DuImageLoaderView bannerImage;

  /** The same views under the ids their users read. */
  @NonNull
  public final DuImageLoaderView img;

  public ItemWalletPromotionBannerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull DuImageLoaderView bannerImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bannerImage = bannerImage;
    // img reads bannerImage, set on the line above, so it must stay after it. Both names reach the
    // same view.
    this.img = this.bannerImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemWalletPromotionBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_wallet_promotion_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_wallet_promotion_banner's views (ids are the field names). */
    @NonNull
    public static ItemWalletPromotionBannerBinding bind(@NonNull View rootView) {
        // The findViewById results are not checked, so an absent contentLayout or bannerImage id
        // is stored as null.
        return new ItemWalletPromotionBannerBinding((ShapeConstraintLayout) rootView, (ShapeConstraintLayout) rootView.findViewById(com.melnetec.seller.R.id.contentLayout), (DuImageLoaderView) rootView.findViewById(com.melnetec.seller.R.id.bannerImage));
    }
}
