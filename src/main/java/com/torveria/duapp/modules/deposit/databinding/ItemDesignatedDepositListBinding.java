/*
 * Binds the item_designated_deposit_list layout, with inflate creating the tree and bind resolving
 * its children through ViewBindings lookups. bind walks a fixed list of ids inside a labeled block
 * and records the current id before each lookup. Any null lookup breaks out of the block, and the
 * code after it turns the recorded id into its resource name for the NullPointerException message.
 * When every lookup succeeds, the block returns the new binding directly, so the throw is reached
 * only on failure. getRoot returns the ConstraintLayout root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.depositv2.module.apply.view.ExpandableArrowTextViewV2;

public final class ItemDesignatedDepositListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuImageLoaderView logoImage;

  @NonNull
  public final ProductImageLoaderView productImage;

  @NonNull
  public final ExpandableArrowTextViewV2 reasonView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final ShapeTextView pushButton;

  @NonNull
  public final TextView statusText;

  public ItemDesignatedDepositListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DuImageLoaderView logoImage, @NonNull ProductImageLoaderView productImage,
      @NonNull ExpandableArrowTextViewV2 reasonView, @NonNull TextView nameText,
      @NonNull TextView numText, @NonNull ShapeTextView pushButton, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.productImage = productImage;
    this.reasonView = reasonView;
    this.nameText = nameText;
    this.numText = numText;
    this.pushButton = pushButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Expects the root of this layout; here the error message carries the resource name from
   * getResourceName rather than a fixed id string.
   */
  @NonNull
  public static ItemDesignatedDepositListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // break missingId jumps past the rest of the block to the throw below with id still holding
    // the id that was not found; if tv_push is missing, every earlier lookup has already succeeded
    // and the message names tv_push.
    missingId: {
      id = R.id.activity_logo;
      DuImageLoaderView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first two ids were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iconStatus;
      DuImageLoaderView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      // The local variable's type drives the generic lookup, so a view of the wrong class under an
      // id throws ClassCastException at the assignment instead of breaking out.
      id = R.id.iv_product_img;
      ProductImageLoaderView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.reasonView;
      ExpandableArrowTextViewV2 reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_push;
      ShapeTextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The return leaves the method, which is why the code after the block runs only on the break
      // path.
      return new ItemDesignatedDepositListBinding(rootLayout, iconStatus,
          ivProductImg, reasonView, tvProductName, tvProductNum, tvPush, tvStatus);
    }
    // getResourceName yields the package-qualified form package:type/entry rather than the bare
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * The parent must be non-null when attachToParent is true; inflation itself never attaches,
     * and addView does it afterwards.
     */
    @NonNull
    public static ItemDesignatedDepositListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_designated_deposit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ItemDesignatedDepositListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
