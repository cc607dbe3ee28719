package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Binds the select-all SKU panel: a FrameLayout root, a ShapeConstraintLayout content view, two
 * dividers and a select-all text.
 */
public final class LayoutSellerSelectAllSkuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView selectAllText;

    /**
     * The parameter order is root, content, top divider, close icon, bottom divider, list, then
     * select-all text. Both dividers are plain Views, so swapping them compiles.
     */
    public LayoutSellerSelectAllSkuBinding(@NonNull FrameLayout rootLayout,
                                           @NonNull ShapeConstraintLayout contentLayout,
                                           @NonNull View topDivider, @NonNull IconFontTextView closeIcon,
                                           @NonNull View bottomDivider, @NonNull RecyclerView recyclerView,
                                           @NonNull TextView selectAllText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.selectAllText = selectAllText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
