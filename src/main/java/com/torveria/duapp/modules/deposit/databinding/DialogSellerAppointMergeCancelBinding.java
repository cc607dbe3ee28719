package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBox;

/**
 * Views of the merge-cancel dialog. Every field is final and set once by the constructor, so a
 * binding keeps the same views for its whole life.
 */
public final class DialogSellerAppointMergeCancelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final MallCheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  /**
   * titleText and confirmText are both TextView, so passing them swapped still compiles and puts
   * each view in the other's field.
   */
  public DialogSellerAppointMergeCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout shapeLayout, @NonNull MallCheckBox checkBox, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.shapeLayout = shapeLayout;
    this.checkBox = checkBox;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
