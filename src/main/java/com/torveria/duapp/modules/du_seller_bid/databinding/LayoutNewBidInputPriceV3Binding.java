/*
 * Binds a FrameLayout-rooted layout containing an edit field, a clear icon, a divider, a mask
 * view, a BidNumSelectViewV3 and three text views. inflate builds the tree from a numeric layout
 * id and checks nine required ids inside a labeled block. A missing id breaks out of the block, so
 * the code after it can name that id in a NullPointerException. The binding is built and returned
 * from inside the block, only when every lookup succeeds.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.FontEditText;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidNumSelectViewV3;

public final class LayoutNewBidInputPriceV3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FontEditText etInput;

  @NonNull
  public final IconFontTextView iconClear;

  @NonNull
  public final View inputDivider;

  @NonNull
  public final View maskView;

  @NonNull
  public final BidNumSelectViewV3 numChangeView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvTotalCount;

  public LayoutNewBidInputPriceV3Binding(@NonNull FrameLayout rootView,
      @NonNull FontEditText etInput, @NonNull IconFontTextView iconClear,
      @NonNull View inputDivider, @NonNull View maskView,
      @NonNull BidNumSelectViewV3 numChangeView, @NonNull TextView tvHint,
      @NonNull TextView tvInputTips, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.iconClear = iconClear;
    this.inputDivider = inputDivider;
    this.maskView = maskView;
    this.numChangeView = numChangeView;
    this.tvHint = tvHint;
    this.tvInputTips = tvInputTips;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewBidInputPriceV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent, when non-null, supplies layout parameters only; the root is returned unattached
    // and the caller adds it.
    View rootView = inflater.inflate(2131494138, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, a missing maskView breaks with id set to R.id.maskView after four earlier
    // lookups succeeded.
    missingId: {
      id = R.id.etInput;
      FontEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iconClear;
      IconFontTextView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.inputDivider;
      View inputDivider = ViewBindings.findChildViewById(rootView, id);
      if (inputDivider == null) {
        break missingId;
      }

      id = R.id.input_unit;
      FontText inputUnit = ViewBindings.findChildViewById(rootView, id);
      if (inputUnit == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.numChangeView;
      // A view under numChangeView that is not a BidNumSelectViewV3 fails with ClassCastException
      // here rather than at the null check.
      BidNumSelectViewV3 numChangeView = ViewBindings.findChildViewById(rootView, id);
      if (numChangeView == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvInputTips;
      TextView tvInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTips == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast requires a FrameLayout.
      return new LayoutNewBidInputPriceV3Binding((FrameLayout) rootView, etInput, iconClear,
          inputDivider, maskView, numChangeView, tvHint, tvInputTips, tvTotalCount);
    }
    // The message is built from the full resource name of the failed id, as "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
