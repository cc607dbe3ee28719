package com.torveria.duapp.modules.deposit.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root LinearLayout and one RecyclerView, both final and set once. getRoot returns the
 * LinearLayout.
 */
public final class DialogAppointMergeCancelViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views are stored as passed, with no null checks.
   */
  public DialogAppointMergeCancelViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogAppointMergeCancelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_appoint_merge_cancel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppointMergeCancelViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppointMergeCancelViewBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        return new DialogAppointMergeCancelViewBinding((LinearLayout) rootView, recyclerView);
    }
}
