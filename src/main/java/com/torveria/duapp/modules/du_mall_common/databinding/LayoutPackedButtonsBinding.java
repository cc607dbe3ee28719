/*
 * Wraps a LinearLayout root and a LinearLayout button container, both handed in through the
 * constructor; getRoot returns the root.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPackedButtonsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * Both parameters are LinearLayout, so swapping them compiles but makes getRoot return the
     * container.
     */
    public LayoutPackedButtonsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buttonContainer) {
        this.rootLayout = rootView;
        this.buttonContainer = buttonContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
