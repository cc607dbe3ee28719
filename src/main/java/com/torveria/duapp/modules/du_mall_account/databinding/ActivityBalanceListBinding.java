/*
 * Carries six views of a list screen: a LinearLayout root, an inner LinearLayout, a
 * PlaceholderLayout, a RecyclerView and two TextViews. It has no inflate or bind, so whoever
 * builds it must already hold each view. The constructor only stores them, and getRoot returns the
 * root.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public final class ActivityBalanceListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Argument order matters here. The two LinearLayout parameters share a type, as do the two
     * TextViews, so swapping either pair still compiles but binds the wrong views.
     */
    public ActivityBalanceListBinding(@NonNull LinearLayout rootLayout,
                                      @NonNull LinearLayout firstLinearLayout,
                                      @NonNull PlaceholderLayout placeholderLayout,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull TextView firstTextView,
                                      @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.firstLinearLayout = firstLinearLayout;
        this.placeholderLayout = placeholderLayout;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
