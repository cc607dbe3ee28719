package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, one text view and one list. The fields are fixed at construction.
 */
public final class ActivityTccLogoutWechatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given. getRoot returns rootLayout.
     */
    public ActivityTccLogoutWechatBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull TextView firstTextView, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
