package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root LinearLayout and one RecyclerView, both final and assigned once.
 */
public final class ActivitySelectRealNameVerifyWayV2Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two parameters have different types, so the compiler catches swapped arguments.
     */
    public ActivitySelectRealNameVerifyWayV2Binding(@NonNull LinearLayout rootLayout,
                                                    @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
