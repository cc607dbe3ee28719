/*
 * Wraps a layout whose root is also its only view, a DuIconsTextView. rootView, iconText and
 * getRoot all hand back that one object, and the binding is built only through the constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutMhNpsDetailMoreBinding implements ViewBinding {
    @NonNull
    public final DuIconsTextView rootView;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuIconsTextView iconText;

    public LayoutMhNpsDetailMoreBinding(@NonNull DuIconsTextView rootView) {
        this.rootView = rootView;
        this.iconText = this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
