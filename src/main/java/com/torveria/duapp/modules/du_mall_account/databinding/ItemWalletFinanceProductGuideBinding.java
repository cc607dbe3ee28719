/*
 * Holds direct references to the views of one product guide item so callers can set text and
 * visibility without repeated lookups. inflate builds the layout, attaches it if asked, and hands
 * the root to bind. bind finds each child by id and passes them to the constructor. The
 * constructor stores the views and then points eight second-name fields at the same objects.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ItemWalletFinanceProductGuideBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Group installmentGroup;

  @NonNull
  public final ShapeTextView installmentBtn;

  @NonNull
  public final TextView installmentDescText;

  @NonNull
  public final FontText installmentMoneyText;

  @NonNull
  public final ShapeTextView installmentRateText;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView sloganText;

  @NonNull
  public final View lineView;

  /** The same views under the ids their users read. */
  @NonNull
  public final Group rightTextGroup;
  @NonNull
  public final ShapeTextView tvButton;
  @NonNull
  public final TextView tvMainTitle;
  @NonNull
  public final FontText tvPrice;
  @NonNull
  public final ShapeTextView tvPromotionTag;
  @NonNull
  public final TextView tvPromotionText;
  @NonNull
  public final TextView tvRightText;
  @NonNull
  public final TextView tvSubTitle;

  /**
   * Parameters run root, bottomLine, installmentGroup and tagContainer first, then the
   * installment, title, subtitle, slogan and line views, which differs from the field order. bind
   * must pass arguments in exactly this order, because several of them share a type (two
   * ShapeTextViews, four TextViews) and a swap would still compile.
   */
  public ItemWalletFinanceProductGuideBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull Group installmentGroup,
      @NonNull LinearLayout tagContainer, @NonNull ShapeTextView installmentBtn,
      @NonNull TextView installmentDescText, @NonNull FontText installmentMoneyText,
      @NonNull ShapeTextView installmentRateText, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView sloganText, @NonNull View lineView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.installmentGroup = installmentGroup;
    this.installmentBtn = installmentBtn;
    this.installmentDescText = installmentDescText;
    this.installmentMoneyText = installmentMoneyText;
    this.installmentRateText = installmentRateText;
    this.tagContainer = tagContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sloganText = sloganText;
    this.lineView = lineView;
    // Each alias reads a field assigned above, so these lines must stay after the primary
    // assignments. Both names then refer to one view object; for example, setting tvPrice's text
    // changes installmentMoneyText.
    this.rightTextGroup = this.installmentGroup;
    this.tvButton = this.installmentBtn;
    this.tvMainTitle = this.titleText;
    this.tvPrice = this.installmentMoneyText;
    this.tvPromotionTag = this.installmentRateText;
    this.tvPromotionText = this.installmentDescText;
    this.tvRightText = this.sloganText;
    this.tvSubTitle = this.subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemWalletFinanceProductGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from
        // parent without adding the view, and attaching is done by hand below. When attachToParent
        // is true, parent must be non-null or addView fails.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_wallet_finance_product_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_wallet_finance_product_guide's views (ids are the field names). */
    @NonNull
    public static ItemWalletFinanceProductGuideBinding bind(@NonNull View rootView) {
        // No findViewById result is checked here, so an absent id gives null and that null goes
        // into the field as is. The root cast throws ClassCastException if the layout root is not
        // a ShapeConstraintLayout.
        return new ItemWalletFinanceProductGuideBinding((ShapeConstraintLayout) rootView, (View) rootView.findViewById(com.melnetec.seller.R.id.bottomLine), (Group) rootView.findViewById(com.melnetec.seller.R.id.installmentGroup), (LinearLayout) rootView.findViewById(com.melnetec.seller.R.id.tagContainer), (ShapeTextView) rootView.findViewById(com.melnetec.seller.R.id.installmentBtn), (TextView) rootView.findViewById(com.melnetec.seller.R.id.installmentDescText), (FontText) rootView.findViewById(com.melnetec.seller.R.id.installmentMoneyText), (ShapeTextView) rootView.findViewById(com.melnetec.seller.R.id.installmentRateText), (TextView) rootView.findViewById(com.melnetec.seller.R.id.titleText), (TextView) rootView.findViewById(com.melnetec.seller.R.id.subtitleText), (TextView) rootView.findViewById(com.melnetec.seller.R.id.sloganText), (View) rootView.findViewById(com.melnetec.seller.R.id.lineView));
    }
}
