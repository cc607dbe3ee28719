/*
 * Binds an asset sub-item on a ConstraintLayout root: a rolling-digit amount, an icon, a label, a
 * value text and a divider. inflate creates the layout and passes the root to bind, which finds
 * the five children by id. The constructor stores them and adds five alias fields that point to
 * the same views.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.du_mall_account.wallet.widget.RandomScrollDigitFontText;

public final class ItemWalletNewAssertSubViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RandomScrollDigitFontText amountText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FontText valueText;

  /** The same views under the ids their users read. */
  @NonNull
  public final View dot;
  @NonNull
  public final RandomScrollDigitFontText rollingNumberView;
  @NonNull
  public final ImageView secBadgeImg;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final FontText tvValue;

  /**
   * bind passes views in the same order as these parameters: divider, amount, icon, label, value.
   * The parameter types all differ, so a misordered call fails to compile rather than binding the
   * wrong view.
   */
  public ItemWalletNewAssertSubViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull RandomScrollDigitFontText amountText,
      @NonNull ImageView iconImage, @NonNull TextView labelText, @NonNull FontText valueText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
    // The aliases map as follows: dot is dividerView, rollingNumberView is amountText, secBadgeImg
    // is iconImage, tvTitle is labelText and tvValue is valueText. Each alias must come after the
    // field it copies.
    this.dot = this.dividerView;
    this.rollingNumberView = this.amountText;
    this.secBadgeImg = this.iconImage;
    this.tvTitle = this.labelText;
    this.tvValue = this.valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemWalletNewAssertSubViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. The view is added by hand when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_wallet_new_assert_sub_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_wallet_new_assert_sub_view's views (ids are the field names). */
    @NonNull
    public static ItemWalletNewAssertSubViewBinding bind(@NonNull View rootView) {
        // No lookup result is checked, so an absent id stores null. The cast to
        // RandomScrollDigitFontText or FontText throws ClassCastException if the layout holds
        // another view type under that id.
        return new ItemWalletNewAssertSubViewBinding((ConstraintLayout) rootView, (View) rootView.findViewById(com.melnetec.seller.R.id.dividerView), (RandomScrollDigitFontText) rootView.findViewById(com.melnetec.seller.R.id.amountText), (ImageView) rootView.findViewById(com.melnetec.seller.R.id.iconImage), (TextView) rootView.findViewById(com.melnetec.seller.R.id.labelText), (FontText) rootView.findViewById(com.melnetec.seller.R.id.valueText));
    }
}
