package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Holds the notice views under a LinearLayout root. The divider is typed as a plain View.
 */
public final class LayoutImcNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final ShapeTextView shapeText;

    /**
     * dividerView is last here, after frameOne and frameTwo. A FrameLayout is also a View, so a
     * misplaced frame compiles into the divider slot without error.
     */
    public LayoutImcNoticeBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
                                  @NonNull ShapeTextView shapeText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.shapeText = shapeText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
