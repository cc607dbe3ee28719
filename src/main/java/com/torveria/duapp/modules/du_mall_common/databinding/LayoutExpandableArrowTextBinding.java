/*
 * Holds a root View, a ViewSwitcher, two ImageView arrows and a content TextView. No inflate or
 * bind factory exists, so callers locate the views and pass them to the constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutExpandableArrowTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ViewSwitcher textSwitcher;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final ImageView collapseArrow;

    @NonNull
    public final TextView contentText;

    /**
     * expandArrow and collapseArrow share ImageView, so swapping them compiles but binds each to
     * the other's field.
     */
    public LayoutExpandableArrowTextBinding(@NonNull View rootView,
            @NonNull ViewSwitcher textSwitcher, @NonNull ImageView expandArrow,
            @NonNull ImageView collapseArrow, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.textSwitcher = textSwitcher;
        this.expandArrow = expandArrow;
        this.collapseArrow = collapseArrow;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
