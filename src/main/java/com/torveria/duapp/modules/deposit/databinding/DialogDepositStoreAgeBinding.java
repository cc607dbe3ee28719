/*
 * Inflates and binds a view whose LinearLayout root holds a second LinearLayout, a
 * PlaceholderLayout, a RecyclerView and a TextView. tvNotice, noticeLayout and recyclerStoreAge
 * are kept in non-final fields. bind resolves and checks the four constructor views, creates the
 * binding and then resolves the three others, throwing a NullPointerException at the first missing
 * id. getRoot returns the outer LinearLayout, not secondLinearLayout.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public final class DialogDepositStoreAgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, found by its own id; the lookup searches the root's
   * descendants, so it never returns the root itself.
   */
  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final PlaceholderLayout placeholderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;
    /**
     * Set in bind after the constructor; a binding made without bind leaves these three null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvNotice;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout noticeLayout;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerStoreAge;

  public DialogDepositStoreAgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secondLinearLayout, @NonNull PlaceholderLayout placeholderLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.secondLinearLayout = secondLinearLayout;
    this.placeholderLayout = placeholderLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static DialogDepositStoreAgeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogDepositStoreAgeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // inflate never attaches here. attachToParent only drives the addView below, which
        // requires a non-null parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_deposit_store_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogDepositStoreAgeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Checks run in field order. If secondLinearLayout is missing, the throw names it and no
        // other id is looked up.
        android.view.View secondLinearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondLinearLayout);
        if (secondLinearLayoutView == null) throw new NullPointerException("Missing required view with ID: secondLinearLayout");
        android.view.View placeholderLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.placeholderLayout);
        if (placeholderLayoutView == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View textViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textViewView == null) throw new NullPointerException("Missing required view with ID: textView");
        // Both the root and secondLinearLayout are cast to LinearLayout here; any mismatched class
        // throws ClassCastException.
        DialogDepositStoreAgeBinding binding = new DialogDepositStoreAgeBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) secondLinearLayoutView, (com.torveria.duapp.common.widget.PlaceholderLayout) placeholderLayoutView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (android.widget.TextView) textViewView);
        binding.tvNotice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvNotice);
        if (binding.tvNotice == null) throw new NullPointerException("Missing required view with ID: tvNotice");
        binding.noticeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.noticeLayout);
        if (binding.noticeLayout == null) throw new NullPointerException("Missing required view with ID: noticeLayout");
        // A second RecyclerView beside recyclerView, resolved under its own id. Its type comes
        // from the field, so a view here that is not a RecyclerView fails at assignment.
        binding.recyclerStoreAge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerStoreAge);
        if (binding.recyclerStoreAge == null) throw new NullPointerException("Missing required view with ID: recyclerStoreAge");
        return binding;
    }
}
