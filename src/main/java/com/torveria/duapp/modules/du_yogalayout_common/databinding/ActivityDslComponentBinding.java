/*
 * View binding for the DSL component screen that holds its root FrameLayout, a PlaceholderLayout,
 * an overlay View and the RecyclerView. The constructor supplies all four, and all are marked
 * non-null. getRoot returns the FrameLayout, so code that needs only the root view can take the
 * binding as a plain ViewBinding.
 */
package com.torveria.duapp.modules.du_yogalayout_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;

public final class ActivityDslComponentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final View overlayView;
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ActivityDslComponentBinding(@NonNull FrameLayout frameLayout, @NonNull PlaceholderLayout placeholderLayout2, @NonNull View view, @NonNull RecyclerView recyclerView2) {
        this.rootView = frameLayout;
        this.placeholderLayout = placeholderLayout2;
        this.overlayView = view;
        this.recyclerView = recyclerView2;
    }
}
