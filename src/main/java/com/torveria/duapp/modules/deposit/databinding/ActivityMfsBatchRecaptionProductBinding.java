/*
 * Inflates and binds a screen whose ConstraintLayout root holds three text views, a
 * ConstraintLayout Group, a DepositMFSRetrieveTypeView and a FontText. Four more views sit in
 * non-final fields: btnCommit, recaptionFeeGroup, tvFee and tvRecaptionCount. bind resolves the
 * six constructor views, builds the binding and then resolves the other four, so all ten ids must
 * be present or a NullPointerException names the first gap. The inflate overloads only produce a
 * root and hand it to bind.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSRetrieveTypeView;

public final class ActivityMfsBatchRecaptionProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  /**
   * A ConstraintLayout Group sets visibility on the views it references rather than on children it
   * contains; it is found by id like any other view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final DepositMFSRetrieveTypeView retrieveTypeView;

  @NonNull
  public final FontText fontText;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;
    @androidx.annotation.NonNull
    public android.widget.TextView btnCommit;
    /**
     * Typed as plain View, so any view class under this id is accepted, and callers can work with
     * it only through View methods.
     */
    @androidx.annotation.NonNull
    public android.view.View recaptionFeeGroup;
    /**
     * Set in bind after the constructor; a binding built any other way has these four fields null.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.FontText tvFee;
    @androidx.annotation.NonNull
    public android.widget.TextView tvRecaptionCount;

  /**
   * Stores the six views in field order; the four extra fields are not parameters.
   */
  public ActivityMfsBatchRecaptionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull Group group,
      @NonNull DepositMFSRetrieveTypeView retrieveTypeView, @NonNull FontText fontText,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.group = group;
    this.retrieveTypeView = retrieveTypeView;
    this.fontText = fontText;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ActivityMfsBatchRecaptionProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMfsBatchRecaptionProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // inflate never attaches here. When attachToParent is true the root is added to parent
        // afterwards, which requires a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_mfs_batch_recaption_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMfsBatchRecaptionProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Six lookups come before construction. For example, if only group is missing,
        // firstTextView passes, the throw names group, and the remaining ids go unchecked.
        android.view.View firstTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextViewView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        android.view.View groupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.group);
        if (groupView == null) throw new NullPointerException("Missing required view with ID: group");
        android.view.View retrieveTypeViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.retrieveTypeView);
        if (retrieveTypeViewView == null) throw new NullPointerException("Missing required view with ID: retrieveTypeView");
        android.view.View fontTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fontText);
        if (fontTextView == null) throw new NullPointerException("Missing required view with ID: fontText");
        android.view.View secondTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextViewView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        android.view.View thirdTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdTextView);
        if (thirdTextViewView == null) throw new NullPointerException("Missing required view with ID: thirdTextView");
        // Each local is cast to its field type here, so a view of the wrong class fails with
        // ClassCastException only after all six ids were found.
        ActivityMfsBatchRecaptionProductBinding binding = new ActivityMfsBatchRecaptionProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) firstTextViewView, (androidx.constraintlayout.widget.Group) groupView, (com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSRetrieveTypeView) retrieveTypeViewView, (com.torveria.duapp.common.widget.font.FontText) fontTextView, (android.widget.TextView) secondTextViewView, (android.widget.TextView) thirdTextViewView);
        binding.btnCommit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnCommit);
        if (binding.btnCommit == null) throw new NullPointerException("Missing required view with ID: btnCommit");
        // Unlike the typed fields, this assignment cannot fail a cast; only the null check can
        // fail.
        binding.recaptionFeeGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recaptionFeeGroup);
        if (binding.recaptionFeeGroup == null) throw new NullPointerException("Missing required view with ID: recaptionFeeGroup");
        binding.tvFee = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFee);
        if (binding.tvFee == null) throw new NullPointerException("Missing required view with ID: tvFee");
        binding.tvRecaptionCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRecaptionCount);
        if (binding.tvRecaptionCount == null) throw new NullPointerException("Missing required view with ID: tvRecaptionCount");
        return binding;
    }
}
