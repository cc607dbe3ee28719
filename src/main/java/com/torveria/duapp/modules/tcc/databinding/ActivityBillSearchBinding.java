/*
 * Holds the views of a bill search screen, each under two final fields: a descriptive name and a
 * second name. The constructor fills both names from the same argument and the fields are final,
 * so each pair always refers to one object and reading either name is equivalent.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityBillSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView clearImageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView resultRecyclerView;

    @NonNull
    public final TextView cancelTextView;

    @NonNull
    public final TextView tipTextView;

    /** The same views under their layout ids' names, which BillSearchActivity reads. */
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSelectMode;

    /**
     * The pairs are searchEditText and etSearch, clearImageView and ivClear, contentLayout and
     * llSearch, resultRecyclerView and recyclerView, cancelTextView and tvCancel, and tipTextView
     * and tvSelectMode.
     */
    public ActivityBillSearchBinding(@NonNull LinearLayout rootLayout,
                                      @NonNull EditText searchEditText, @NonNull ImageView clearImageView,
                                      @NonNull LinearLayout contentLayout, @NonNull RecyclerView resultRecyclerView,
                                      @NonNull TextView cancelTextView, @NonNull TextView tipTextView) {
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.clearImageView = clearImageView;
        this.contentLayout = contentLayout;
        this.resultRecyclerView = resultRecyclerView;
        this.cancelTextView = cancelTextView;
        this.tipTextView = tipTextView;
        // The second names are assigned from the same parameters as the first block, so a change
        // to the parameter list must be mirrored in both blocks.
        this.etSearch = searchEditText;
        this.ivClear = clearImageView;
        this.llSearch = contentLayout;
        this.recyclerView = resultRecyclerView;
        this.tvCancel = cancelTextView;
        this.tvSelectMode = tipTextView;
    }

    /**
     * Returns rootLayout, which has no second name.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
