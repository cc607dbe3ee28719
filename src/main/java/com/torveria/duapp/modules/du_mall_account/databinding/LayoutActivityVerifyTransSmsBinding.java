/*
 * Holds the views of the transfer SMS verification screen: an input field, a divider, hint, error
 * and countdown texts, and a nested binding for the top hint layout. There is no inflate or bind
 * here, so callers must pass every view to the constructor.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontEditText;

public final class LayoutActivityVerifyTransSmsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FontEditText inputEdit;

  @NonNull
  public final LayoutMallAccountTopHitBinding topHitLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView countdownText;

  /** The same views under the ids their users read. */
  @NonNull
  public final LayoutMallAccountTopHitBinding includeHit;
  @NonNull
  public final TextView tvForgetPwd;
  @NonNull
  public final TextView tvNext;

  /**
   * inputEdit comes before dividerView here, the reverse of the field order. Their types differ,
   * so a swap fails to compile.
   */
  public LayoutActivityVerifyTransSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontEditText inputEdit, @NonNull View dividerView,
      @NonNull LayoutMallAccountTopHitBinding topHitLayout, @NonNull TextView hintText,
      @NonNull TextView errorText, @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.inputEdit = inputEdit;
    this.topHitLayout = topHitLayout;
    this.hintText = hintText;
    this.errorText = errorText;
    this.countdownText = countdownText;
    // includeHit is the nested topHitLayout binding, tvForgetPwd is the hintText view and tvNext
    // is the errorText view. countdownText has no second name.
    this.includeHit = this.topHitLayout;
    this.tvForgetPwd = this.hintText;
    this.tvNext = this.errorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
