package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A root LinearLayout plus one TextView. Both are fixed at construction and never replaced.
 */
public final class ItemBeingSellFootViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView footText;

    public ItemBeingSellFootViewBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView footText) {
        this.rootView = rootView;
        this.footText = footText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
