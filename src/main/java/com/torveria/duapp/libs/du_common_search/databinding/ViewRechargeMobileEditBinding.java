/*
 * Binds a phone number edit row: a ConstraintLayout root, a clear button, an edit button, a text
 * field and a phone info label. bind looks up the four children by id and passes them straight to
 * the constructor. Each findViewById call takes its type from the matching constructor parameter,
 * so that position sets the cast applied to each found view.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontEditText;
import com.melnetec.seller.R;

public final class ViewRechargeMobileEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView tvPhoneInfo;

  @NonNull
  public final FontEditText mobileEditText;

  /**
   * mobileEditText comes before tvPhoneInfo here, and the two ImageViews are interchangeable by type, so
   * keep this exact argument order.
   */
  public ViewRechargeMobileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnEdit,
      @NonNull FontEditText mobileEditText, @NonNull TextView tvPhoneInfo) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnEdit = btnEdit;
    this.mobileEditText = mobileEditText;
    this.tvPhoneInfo = tvPhoneInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Finds the views of view_recharge_mobile_edit under the given root. */
  @NonNull
  public static ViewRechargeMobileEditBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so passing any other root type fails here with
    // ClassCastException before any child lookup runs.
    return new ViewRechargeMobileEditBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btnClear), rootView.findViewById(R.id.btnEdit),
        rootView.findViewById(R.id.mobileEditText), rootView.findViewById(R.id.tvPhoneInfo));
  }
}
