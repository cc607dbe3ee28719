/*
 * Binds a layout whose root is itself a RecyclerView and which also holds a RecyclerView with the
 * id listView. bind resolves that one child, throws NullPointerException if it is absent, and
 * passes root and child to the constructor, which also exposes the child under a second field. The
 * inflate overloads create the tree and then call bind.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogCommonRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listView;

  /** The same views under the ids their users read. */
  @NonNull
  public final RecyclerView gridView;

  public DialogCommonRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
    // Set from the field rather than the parameter, so gridView and listView always hold the same
    // object.
    this.gridView = this.listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogCommonRecyclerViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonRecyclerViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root is added to parent only by the addView below; true
        // with a null parent throws there.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_common_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonRecyclerViewBinding bind(@NonNull View rootView) {
        // Unlike findChildViewById, View.findViewById checks the root first, so if the root
        // RecyclerView carries the id listView, listView is the root itself.
        View listViewView = rootView.findViewById(com.melnetec.seller.R.id.listView);
        if (listViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.listView));
        }
        // The root is cast to RecyclerView, so a layout with any other root type throws
        // ClassCastException here.
        return new DialogCommonRecyclerViewBinding((RecyclerView) rootView, (RecyclerView) listViewView);
    }
}
