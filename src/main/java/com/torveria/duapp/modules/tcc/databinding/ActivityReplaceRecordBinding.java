/*
 * Binds a record list screen: a LinearLayout root and the RecyclerView inside it, both passed
 * ready-made to the constructor. getRoot returns the root for attaching or setting as content.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityReplaceRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recordRecyclerView;

    public ActivityReplaceRecordBinding(@NonNull LinearLayout rootLayout,
                                         @NonNull RecyclerView recordRecyclerView) {
        this.rootLayout = rootLayout;
        this.recordRecyclerView = recordRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
