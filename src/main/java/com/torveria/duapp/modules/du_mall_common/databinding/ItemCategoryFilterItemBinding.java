package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCategoryFilterItemBinding implements ViewBinding {
    @NonNull

    public final TextView nameText;

    @NonNull
    public final TextView countText;

    public ItemCategoryFilterItemBinding(@NonNull TextView nameText,
                                     @NonNull TextView countText) {
        this.nameText = nameText;
        this.countText = countText;
    }

    /**
     * The root is nameText itself, not a container, so countText cannot be reached through
     * getRoot.
     */
    @Override
    @NonNull
    public View getRoot() {
        return nameText;
    }
}
