/*
 * Inflates and binds a view whose LinearLayout root holds a RecyclerView, plus a second one kept
 * in the non-final recyclerProducts field. bind checks recyclerView, builds the binding, then
 * looks up recyclerProducts and throws a NullPointerException if it is absent. Both inflate
 * overloads end in bind.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogMfsRecaptionProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;
    /**
     * Set by bind after construction from its own id; a binding made through the constructor alone
     * leaves it null.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerProducts;

  public DialogMfsRecaptionProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static DialogMfsRecaptionProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogMfsRecaptionProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // inflate does not attach. When attachToParent is true the root is added to parent
        // afterwards, which then requires parent to be non-null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_mfs_recaption_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogMfsRecaptionProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        // The root must be a LinearLayout and the found view a RecyclerView, or the casts here
        // throw ClassCastException.
        DialogMfsRecaptionProductBinding binding = new DialogMfsRecaptionProductBinding((android.widget.LinearLayout) rootView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView);
        binding.recyclerProducts = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerProducts);
        if (binding.recyclerProducts == null) throw new NullPointerException("Missing required view with ID: recyclerProducts");
        return binding;
    }
}
