/*
 * Holds two TextView references passed to its constructor and reports nameText as the root. It has
 * no inflate or bind, so callers must locate both views themselves.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterViewItemBinding implements ViewBinding {
    @NonNull

    public final TextView nameText;

    @NonNull
    public final TextView countText;

    public ItemFilterViewItemBinding(@NonNull TextView nameText,
                                     @NonNull TextView countText) {
        this.nameText = nameText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return nameText;
    }
}
