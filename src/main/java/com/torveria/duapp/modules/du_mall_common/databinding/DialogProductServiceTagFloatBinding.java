package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class DialogProductServiceTagFloatBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final RecyclerView tagRecyclerView;

    /**
     * Only tagRecyclerView is kept as a child field, so any other child of the root can be reached
     * only through getRoot.
     */
    public DialogProductServiceTagFloatBinding(@NonNull ShapeLinearLayout shapeLinearLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = shapeLinearLayout;
        this.tagRecyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
