/*
 * Inflates and binds a screen with a ConstraintLayout root, a DepositKFView, a RecyclerView and a
 * DuSmartLayout, plus a second list held in recyclerTransferDetail. The inflate overloads lead to
 * bind. bind checks the three constructor views, builds the binding, then looks up
 * recyclerTransferDetail and throws if it is absent.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail.DepositKFView;

public final class ActivityDepositTransferDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DepositKFView kfView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DuSmartLayout smartLayout;
    /**
     * Filled by bind after the constructor runs; a binding built directly leaves it null.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerTransferDetail;

  public ActivityDepositTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DepositKFView kfView, @NonNull RecyclerView recyclerView,
      @NonNull DuSmartLayout smartLayout) {
    this.rootView = rootView;
    this.kfView = kfView;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ActivityDepositTransferDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityDepositTransferDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. attachToParent only triggers the addView below, which
        // requires parent to be non-null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_deposit_transfer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityDepositTransferDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // A missing id stops binding at the first failed check with a NullPointerException naming
        // that id; later ids are not looked up.
        android.view.View kfViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.kfView);
        if (kfViewView == null) throw new NullPointerException("Missing required view with ID: kfView");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View smartLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.smartLayout);
        if (smartLayoutView == null) throw new NullPointerException("Missing required view with ID: smartLayout");
        // The casts happen here, after all three lookups, so a view of the wrong class throws
        // ClassCastException at this call.
        ActivityDepositTransferDetailBinding binding = new ActivityDepositTransferDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail.DepositKFView) kfViewView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (com.torveria.duapp.libs.smartlayout.DuSmartLayout) smartLayoutView);
        // A failure here throws after the binding is built but before it is returned, so no partly
        // filled binding reaches the caller.
        binding.recyclerTransferDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerTransferDetail);
        if (binding.recyclerTransferDetail == null) throw new NullPointerException("Missing required view with ID: recyclerTransferDetail");
        return binding;
    }
}
