/*
 * Inflates and binds a screen whose ConstraintLayout root holds three text views, a MallCheckBox,
 * a RecyclerView and a DuSmartLayout, plus selectedNum, btnVerify and recyclerProduct in non-final
 * fields. Either inflate overload yields a root that goes to bind. bind checks the six constructor
 * ids, builds the binding, then checks the three others, throwing a NullPointerException at the
 * first missing id. getRoot gives back the root for setContentView or a parent.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBox;

public final class ActivityMfsBatchVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final MallCheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final DuSmartLayout smartLayout;
    /**
     * Filled only by bind once the binding exists; direct construction leaves these fields null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView selectedNum;
    @androidx.annotation.NonNull
    public android.widget.TextView btnVerify;
    /**
     * A second RecyclerView besides recyclerView. Each is found by its own id, so the two fields
     * refer to whichever views carry those ids.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerProduct;

  /**
   * Stores the arguments without checks in the order root, first text, check box, recycler, second
   * text, third text, smart layout.
   */
  public ActivityMfsBatchVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull MallCheckBox checkBox,
      @NonNull RecyclerView recyclerView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull DuSmartLayout smartLayout) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ActivityMfsBatchVerifyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMfsBatchVerifyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached. Attaching happens only through the addView below,
        // which requires parent when attachToParent is true.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_mfs_batch_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMfsBatchVerifyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups run in field order and stop at the first null; a layout lacking both checkBox
        // and smartLayout reports checkBox.
        android.view.View firstTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextViewView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        android.view.View checkBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (checkBoxView == null) throw new NullPointerException("Missing required view with ID: checkBox");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View secondTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextViewView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        android.view.View thirdTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdTextView);
        if (thirdTextViewView == null) throw new NullPointerException("Missing required view with ID: thirdTextView");
        android.view.View smartLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.smartLayout);
        if (smartLayoutView == null) throw new NullPointerException("Missing required view with ID: smartLayout");
        // The root must be a ConstraintLayout and each found view must match its parameter class,
        // or this call throws ClassCastException.
        ActivityMfsBatchVerifyBinding binding = new ActivityMfsBatchVerifyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) firstTextViewView, (com.torveria.duapp.modules.du_mall_common.views.MallCheckBox) checkBoxView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (android.widget.TextView) secondTextViewView, (android.widget.TextView) thirdTextViewView, (com.torveria.duapp.libs.smartlayout.DuSmartLayout) smartLayoutView);
        // The generic lookup casts to the field's type as it assigns, so a wrong class fails here,
        // before the null check.
        binding.selectedNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.selectedNum);
        if (binding.selectedNum == null) throw new NullPointerException("Missing required view with ID: selectedNum");
        binding.btnVerify = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnVerify);
        if (binding.btnVerify == null) throw new NullPointerException("Missing required view with ID: btnVerify");
        binding.recyclerProduct = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerProduct);
        if (binding.recyclerProduct == null) throw new NullPointerException("Missing required view with ID: recyclerProduct");
        return binding;
    }
}
