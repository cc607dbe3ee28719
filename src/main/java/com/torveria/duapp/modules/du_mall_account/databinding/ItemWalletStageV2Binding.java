/*
 * Binds an installment stage row on a LinearLayout root. inflate creates the layout, always adds
 * it to parent, then looks up ten children in a fixed order and stops at the first one absent.
 * Only the divider, the four installment texts and the slogan are kept in the binding. The group,
 * tag container, button and money views are looked up only to confirm they exist.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ItemWalletStageV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView installmentDescText;

  @NonNull
  public final TextView installmentRateText;

  @NonNull
  public final TextView installmentStatusText;

  @NonNull
  public final TextView installmentTitleText;

  @NonNull
  public final TextView sloganText;

  public ItemWalletStageV2Binding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView installmentDescText, @NonNull TextView installmentRateText,
      @NonNull TextView installmentStatusText, @NonNull TextView installmentTitleText,
      @NonNull TextView sloganText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.installmentDescText = installmentDescText;
    this.installmentRateText = installmentRateText;
    this.installmentStatusText = installmentStatusText;
    this.installmentTitleText = installmentTitleText;
    this.sloganText = sloganText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletStageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent receives the view unconditionally, so a null parent fails here. Inflating with
    // attachToRoot false uses parent only for layout params.
    View root = inflater.inflate(2131493695, parent, false);
    parent.addView(root);
    int id;
    // Each step sets id before its lookup. On break, id therefore holds the id that was not found,
    // and the code after the block can name it.
    missingId: {
      id = R.id.installment_group;
      ShapeConstraintLayout installmentGroup = ViewBindings.findChildViewById(root, R.id.installment_group);
      if (installmentGroup == null) {
        break missingId;
      }
      id = R.id.line_bottom;
      View dividerView = ViewBindings.findChildViewById(root, R.id.line_bottom);
      if (dividerView == null) {
        break missingId;
      }
      // The root cast sits after two lookups. A missing installment_group or line_bottom is
      // therefore reported before a wrong root type raises ClassCastException.
      LinearLayout rootLayout = (LinearLayout) root;
      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(root, R.id.tagContainer);
      if (tagContainer == null) {
        break missingId;
      }
      id = R.id.tv_installment_btn;
      ShapeTextView installmentBtn = ViewBindings.findChildViewById(root, R.id.tv_installment_btn);
      if (installmentBtn == null) {
        break missingId;
      }
      id = R.id.tv_installment_desc;
      TextView installmentDescText = ViewBindings.findChildViewById(root, R.id.tv_installment_desc);
      if (installmentDescText == null) {
        break missingId;
      }
      id = R.id.tv_installment_money;
      FontText installmentMoneyText = ViewBindings.findChildViewById(root, R.id.tv_installment_money);
      if (installmentMoneyText == null) {
        break missingId;
      }
      id = R.id.tv_installment_rate;
      TextView installmentRateText = ViewBindings.findChildViewById(root, R.id.tv_installment_rate);
      if (installmentRateText == null) {
        break missingId;
      }
      id = R.id.tv_installment_status;
      TextView installmentStatusText = ViewBindings.findChildViewById(root, R.id.tv_installment_status);
      if (installmentStatusText == null) {
        break missingId;
      }
      id = R.id.tv_installment_title;
      TextView installmentTitleText = ViewBindings.findChildViewById(root, R.id.tv_installment_title);
      if (installmentTitleText == null) {
        break missingId;
      }
      id = R.id.tv_slogan;
      TextView sloganText = ViewBindings.findChildViewById(root, R.id.tv_slogan);
      if (sloganText == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed. The four views that are checked
      // but not passed cannot be reached from the binding.
      return new ItemWalletStageV2Binding(rootLayout, dividerView, installmentDescText,
          installmentRateText, installmentStatusText, installmentTitleText, sloganText);
    }
    // Example: with tv_installment_rate absent, the first six lookups pass and id is
    // R.id.tv_installment_rate. The message then ends with that id's full resource name from
    // getResourceName.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
