/*
 * Inflates and binds a view whose ConstraintLayout root holds a LinearLayout and a RecyclerView,
 * plus recyclerExpress and payWayLayout in non-final fields. bind checks the two constructor ids,
 * constructs the binding, then checks the other two. It throws a NullPointerException at the first
 * missing id. getRoot returns the ConstraintLayout root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogMfsRetrieveExpressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;
    /**
     * Both assigned in bind after the constructor; each comes from its own id, separate from those
     * of recyclerView and linearLayout.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerExpress;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout payWayLayout;

  public DialogMfsRetrieveExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static DialogMfsRetrieveExpressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogMfsRetrieveExpressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // inflate does not attach. attachToParent leads to the addView below, which requires
        // parent to be non-null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_mfs_retrieve_express, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogMfsRetrieveExpressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // linearLayout is checked first, so if both it and recyclerView are missing, the error
        // names linearLayout.
        android.view.View linearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearLayout);
        if (linearLayoutView == null) throw new NullPointerException("Missing required view with ID: linearLayout");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        // The casts here fail with ClassCastException if the root is not a ConstraintLayout or a
        // found view has another class.
        DialogMfsRetrieveExpressBinding binding = new DialogMfsRetrieveExpressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.LinearLayout) linearLayoutView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView);
        binding.recyclerExpress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerExpress);
        if (binding.recyclerExpress == null) throw new NullPointerException("Missing required view with ID: recyclerExpress");
        // The field's type sets the lookup's cast, so a view under this id that is not a
        // LinearLayout fails at this assignment.
        binding.payWayLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.payWayLayout);
        if (binding.payWayLayout == null) throw new NullPointerException("Missing required view with ID: payWayLayout");
        return binding;
    }
}
