package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout and one RecyclerView, both final and assigned once.
 */
public final class FragmentPayAfterSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameter types differ, so swapped arguments fail to compile; nulls are not checked.
     */
    public FragmentPayAfterSettingBinding(@NonNull ConstraintLayout rootLayout,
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
