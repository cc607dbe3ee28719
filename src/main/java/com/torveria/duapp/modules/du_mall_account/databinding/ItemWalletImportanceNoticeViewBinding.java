package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Binding for a notice item. titleText and descText are both TextViews, so swapping them in the
 * constructor call compiles but puts text in the wrong place.
 */
public final class ItemWalletImportanceNoticeViewBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  public ItemWalletImportanceNoticeViewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
