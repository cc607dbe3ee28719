/*
 * Inflates or wraps the choose-express dialog layout and exposes its two lists. inflate creates
 * the tree under an optional parent and passes it to bind. bind finds firstRecyclerView then
 * secondRecyclerView, throwing a NullPointerException naming whichever is missing first, and wraps
 * them with the LinearLayout root.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogChooseExpressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;

    public DialogChooseExpressBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView) {
        this.rootLayout = rootLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogChooseExpressBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. A true
        // attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_choose_express, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseExpressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseExpressBinding bind(@NonNull View rootView) {
        // Both lists share one type, so the ids alone tell them apart, and the constructor call
        // must keep first before second.
        RecyclerView firstRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstRecyclerView);
        if (firstRecyclerView == null) throw new NullPointerException("Missing required view with ID: firstRecyclerView");
        RecyclerView secondRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondRecyclerView);
        if (secondRecyclerView == null) throw new NullPointerException("Missing required view with ID: secondRecyclerView");
        // The root must be a LinearLayout, otherwise this cast throws.
        return new DialogChooseExpressBinding((LinearLayout) rootView, firstRecyclerView, secondRecyclerView);
    }
}
