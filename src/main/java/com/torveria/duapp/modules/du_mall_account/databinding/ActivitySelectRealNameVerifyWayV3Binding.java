/*
 * Holds a LinearLayout root and one RecyclerView, the same shape as the V2 binding, but has no
 * inflate or bind. A caller must supply both views to the constructor, and getRoot returns the
 * root it was given.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectRealNameVerifyWayV3Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivitySelectRealNameVerifyWayV3Binding(@NonNull LinearLayout rootLayout,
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
