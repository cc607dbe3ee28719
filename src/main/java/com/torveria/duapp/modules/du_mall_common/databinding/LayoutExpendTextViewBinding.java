package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * The root is typed as View. It holds expand and collapse DuIconsTextView icons, an image loader
 * view and the content text.
 */
public final class LayoutExpendTextViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final DuIconsTextView expandIcon;

    @NonNull
    public final DuIconsTextView collapseIcon;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView contentText;

    /**
     * expandIcon and collapseIcon share a type. Swapping them compiles but inverts which icon each
     * field names.
     */
    public LayoutExpendTextViewBinding(@NonNull View rootView,
            @NonNull DuIconsTextView expandIcon, @NonNull DuIconsTextView collapseIcon,
            @NonNull DuImageLoaderView imageView, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;
        this.imageView = imageView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
