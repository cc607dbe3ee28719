/*
 * Holds typed references to the views of the dialog_seller_appoint_merge_cancel layout, so callers
 * reach them without their own lookups. inflate builds the view tree from that layout, optionally
 * attaches it to a parent and hands it to bind. bind finds each required child by id, casts it,
 * and stops with a NullPointerException naming the first id it cannot find. Seven views arrive
 * through the constructor as final fields, and bind fills four more public mutable fields after
 * construction. getRoot returns the ConstraintLayout passed in as the root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBox;

public final class DialogSellerAppointMergeCancelBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it is given to this type, so a root of any
   * other class throws ClassCastException.
   */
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
     * Set only by bind after the constructor runs, like the three fields below it; a binding
     * created directly through the constructor leaves all four null despite the annotation, and
     * since they are not final a caller can reassign them.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvTotalCount;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recycler;
    @androidx.annotation.NonNull
    public android.widget.TextView tvCheckAll;
    @androidx.annotation.NonNull
    public android.widget.TextView btnConfirm;

  /**
   * Stores its arguments unchanged with no lookup or check; bind is the path that ties every
   * argument to the same inflated tree.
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

    /**
     * Convenience overload: inflates with no parent, so the root gets no layout params from a
     * parent and is not attached.
     */
    @androidx.annotation.NonNull
    public static DialogSellerAppointMergeCancelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent requires a non-null parent: with true and null, parent.addView throws
     * NullPointerException after the inflation has already happened.
     */
    @androidx.annotation.NonNull
    public static DialogSellerAppointMergeCancelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build layout params suited to it, but
        // attachment is left false here and done by hand below, so the value handed to bind is the
        // inflated layout root rather than the parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_seller_appoint_merge_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup throws with the view already added to the
        // parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogSellerAppointMergeCancelBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup is followed by an immediate null check, so the order here decides which id
        // the exception names; if both checkBox and divider are missing, the message names
        // checkBox.
        android.view.View shapeLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeLayout);
        if (shapeLayoutView == null) throw new NullPointerException("Missing required view with ID: shapeLayout");
        android.view.View checkBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (checkBoxView == null) throw new NullPointerException("Missing required view with ID: checkBox");
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View confirmTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmText);
        if (confirmTextView == null) throw new NullPointerException("Missing required view with ID: confirmText");
        // Each cast checks the found view's class, so a view with the right id but the wrong type
        // throws ClassCastException here rather than a NullPointerException.
        DialogSellerAppointMergeCancelBinding binding = new DialogSellerAppointMergeCancelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout) shapeLayoutView, (com.torveria.duapp.modules.du_mall_common.views.MallCheckBox) checkBoxView, (android.view.View) dividerView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (android.widget.TextView) titleTextView, (android.widget.TextView) confirmTextView);
        // findChildViewById is generic, so assigning to the typed field inserts a cast; these four
        // lookups run after the object is built, so a missing id here throws after construction
        // and the partly filled binding is discarded.
        binding.tvTotalCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTotalCount);
        if (binding.tvTotalCount == null) throw new NullPointerException("Missing required view with ID: tvTotalCount");
        binding.recycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recycler);
        if (binding.recycler == null) throw new NullPointerException("Missing required view with ID: recycler");
        binding.tvCheckAll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCheckAll);
        if (binding.tvCheckAll == null) throw new NullPointerException("Missing required view with ID: tvCheckAll");
        binding.btnConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnConfirm);
        if (binding.btnConfirm == null) throw new NullPointerException("Missing required view with ID: btnConfirm");
        return binding;
    }
}
