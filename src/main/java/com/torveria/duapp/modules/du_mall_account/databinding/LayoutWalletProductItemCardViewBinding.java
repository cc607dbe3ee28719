/*
 * Binds a product card on a RelativeLayout root: product image, badge frame, installment count,
 * prices, tag, title and an empty view. inflate creates the layout and passes the root to bind,
 * which looks up nine children from one id array and stops at the first absent one. The
 * constructor then stores them.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutWalletProductItemCardViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView tvInstalmentNum;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final TextView installmentTotalPrice;

  @NonNull
  public final ProductImageLoaderView itemIcon;

  @NonNull
  public final FontText itemInstallmentPrice;

  @NonNull
  public final TextView installmentDayPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView itemTitle;

  /**
   * Argument order is count, origin price, product image, price, subtitle, badge, tag, title,
   * divider. tvInstalmentNum, installmentTotalPrice, installmentDayPrice, tvTag and itemTitle are all TextViews, so
   * a swap among them compiles and only shows as misplaced text.
   */
  public LayoutWalletProductItemCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvInstalmentNum, @NonNull TextView installmentTotalPrice,
      @NonNull ProductImageLoaderView itemIcon, @NonNull FontText itemInstallmentPrice,
      @NonNull TextView installmentDayPrice, @NonNull FrameLayout badgeFrame, @NonNull TextView tvTag,
      @NonNull TextView itemTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.badgeFrame = badgeFrame;
    this.tvInstalmentNum = tvInstalmentNum;
    this.viewEmpty = viewEmpty;
    this.installmentTotalPrice = installmentTotalPrice;
    this.itemIcon = itemIcon;
    this.itemInstallmentPrice = itemInstallmentPrice;
    this.installmentDayPrice = installmentDayPrice;
    this.tvTag = tvTag;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletProductItemCardViewBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(com.melnetec.seller.R.layout.layout_wallet_product_item_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletProductItemCardViewBinding bind(@NonNull View rootView) {
    // The array order is the constructor's parameter order, since each views[i] is passed by index
    // below. Adding or moving a view means changing this array and the index list together.
    int[] ids = {com.melnetec.seller.R.id.tvInstalmentNum, com.melnetec.seller.R.id.installmentTotalPrice,
        com.melnetec.seller.R.id.itemIcon, com.melnetec.seller.R.id.itemInstallmentPrice,
        com.melnetec.seller.R.id.installmentDayPrice, com.melnetec.seller.R.id.badgeFrame,
        com.melnetec.seller.R.id.tvTag, com.melnetec.seller.R.id.itemTitle, com.melnetec.seller.R.id.viewEmpty};
    View[] views = new View[ids.length];
    // Example: if itemIcon is absent, indexes 0 and 1 are found, i reaches 2 and the exception
    // names that id. Later ids are not looked up.
    for (int i = 0; i < ids.length; i++) {
      views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Casts run only after all nine views are found, so a type mismatch surfaces as
    // ClassCastException rather than the missing-view message. views[8] is passed uncast because
    // the empty-view parameter is a plain View.
    return new LayoutWalletProductItemCardViewBinding((RelativeLayout) rootView, (TextView) views[0],
        (TextView) views[1], (ProductImageLoaderView) views[2], (FontText) views[3], (TextView) views[4],
        (FrameLayout) views[5], (TextView) views[6], (TextView) views[7], views[8]);
  }
}
