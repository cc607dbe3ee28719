/*
 * Holds a FrameLayout root, a divider, an icon-font text view and an inner FrameLayout container,
 * all passed in by the caller. With no inflate or bind method, the caller must look these views up
 * itself.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutMhNpsViewV2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final IconFontTextView iconText;
    @NonNull
    public final FrameLayout rootLayout;

    /** The same views under the ids their users read. */
    @NonNull
    public final IconFontTextView iconBack;

    /**
     * iconBack is set after iconText and holds that same object, so either name reaches one view.
     */
    public LayoutMhNpsViewV2Binding(@NonNull FrameLayout rootLayout, @NonNull View divider, @NonNull IconFontTextView iconText, @NonNull FrameLayout container) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.iconText = iconText;
        this.container = container;
        this.iconBack = this.iconText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
