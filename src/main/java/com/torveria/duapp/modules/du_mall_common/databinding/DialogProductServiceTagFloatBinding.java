/*
 * Binds the dialog_product_service_tag_float layout: a ShapeLinearLayout root holding one
 * RecyclerView found under the tagRecyclerView id. inflate builds the tree detached and calls
 * bind. bind throws NullPointerException if that id is absent, and ClassCastException if the root
 * is not a ShapeLinearLayout. recyclerView and tagRecyclerView are the same object.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class DialogProductServiceTagFloatBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final RecyclerView tagRecyclerView;

    /** The same views under the ids their users read. */
    @NonNull
    public final RecyclerView recyclerView;

    public DialogProductServiceTagFloatBinding(@NonNull ShapeLinearLayout shapeLinearLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = shapeLinearLayout;
        this.tagRecyclerView = recyclerView;
        // Copies the field assigned on the previous line, so it must come after it.
        this.recyclerView = this.tagRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogProductServiceTagFloatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductServiceTagFloatBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false. A true attachToParent then adds the root to parent,
        // which must be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_product_service_tag_float, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductServiceTagFloatBinding bind(@NonNull View rootView) {
        View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagRecyclerView);
        if (recyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tagRecyclerView));
        }
        return new DialogProductServiceTagFloatBinding((ShapeLinearLayout) rootView, (RecyclerView) recyclerViewView);
    }
}
