package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds the views of one board entrance layout. Every field is final and set once in the
 * constructor.
 */
public final class LayoutBeingSellBoardEntranceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout entranceContainer;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final DuIconsTextView arrowIcon;

    /**
     * dividerTop and dividerBottom are both plain View. Passing them in the wrong order compiles
     * and swaps them.
     */
    public LayoutBeingSellBoardEntranceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout entranceContainer, @NonNull View dividerTop,
            @NonNull View dividerBottom, @NonNull DuIconsTextView arrowIcon) {
        this.rootView = rootView;
        this.entranceContainer = entranceContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
