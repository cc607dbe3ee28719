/*
 * Binds a notice item with a title text and a description text on a ShapeConstraintLayout root.
 * inflate builds the layout, bind looks up the two texts, and the constructor also exposes them as
 * tvTitle and subTitle.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class ItemWalletImportanceNoticeViewBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /** The same views under the ids their users read. */
  @NonNull
  public final TextView subTitle;
  @NonNull
  public final TextView tvTitle;

  public ItemWalletImportanceNoticeViewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descText = descText;
    // subTitle is the descText view and tvTitle is the titleText view. Both aliases read fields
    // set above, so they must follow those assignments.
    this.subTitle = this.descText;
    this.tvTitle = this.titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemWalletImportanceNoticeViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_wallet_importance_notice_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_wallet_importance_notice_view's views (ids are the field names). */
    @NonNull
    public static ItemWalletImportanceNoticeViewBinding bind(@NonNull View rootView) {
        // The lookups are unchecked, so a missing titleText or descText id leaves that field null.
        // A root of another type fails the cast.
        return new ItemWalletImportanceNoticeViewBinding((ShapeConstraintLayout) rootView, (TextView) rootView.findViewById(com.melnetec.seller.R.id.titleText), (TextView) rootView.findViewById(com.melnetec.seller.R.id.descText));
    }
}
