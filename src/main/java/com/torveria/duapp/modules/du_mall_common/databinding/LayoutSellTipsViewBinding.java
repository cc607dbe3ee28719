/*
 * Holds a tips view made of a root typed as plain View, an image loader icon and a text, all
 * passed in through the constructor; getRoot returns the root as given.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutSellTipsViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final DuImageLoaderView iconImage;

    @NonNull
    public final TextView tipsText;

    /**
     * The root is stored as View, so any view type can serve as root.
     */
    public LayoutSellTipsViewBinding(@NonNull View rootView, @NonNull DuImageLoaderView iconImage,
            @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
