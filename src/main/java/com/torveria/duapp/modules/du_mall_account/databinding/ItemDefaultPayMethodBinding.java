/*
 * Holds an item's ConstraintLayout root along with a MallCheckBoxView, a DuImageLoaderView and a
 * TextView. It has no inflate or bind, so a caller passes all four views to the constructor, which
 * keeps them in final fields. getRoot returns the root.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class ItemDefaultPayMethodBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MallCheckBoxView checkBoxView;
    @NonNull
    public final DuImageLoaderView imageLoaderView;
    @NonNull
    public final TextView textView;

    public ItemDefaultPayMethodBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull MallCheckBoxView checkBoxView,
                                       @NonNull DuImageLoaderView imageLoaderView,
                                       @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.checkBoxView = checkBoxView;
        this.imageLoaderView = imageLoaderView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
