package com.example.social_share_library.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The share-code dialog's views (du_share_dialog_dw_code); ShareDwCodeDialog looks them up and
 * builds this binding itself.
 */
public final class DuShareDialogDwCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llShareQQ;

  @NonNull
  public final LinearLayout llShareWeiBo;

  @NonNull
  public final LinearLayout llShareWeiXin;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvTitle;

  public DuShareDialogDwCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView btnCancel, @NonNull View divider, @NonNull LinearLayout llShareQQ,
      @NonNull LinearLayout llShareWeiBo, @NonNull LinearLayout llShareWeiXin,
      @NonNull TextView tvShareContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnCancel = btnCancel;
    this.divider = divider;
    this.llShareQQ = llShareQQ;
    this.llShareWeiBo = llShareWeiBo;
    this.llShareWeiXin = llShareWeiXin;
    this.tvShareContent = tvShareContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
