package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogPoundageDetailBinding implements ViewBinding {

    @NonNull
    public final TextView descText;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Argument order differs from field order. After the root come iconText, descText and
     * imageView, in that order.
     */
    public DialogPoundageDetailBinding(@NonNull LinearLayout linearLayout,
            @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView,
            @NonNull DuImageLoaderView duImageLoaderView) {
        this.rootLayout = linearLayout;
        this.iconText = iconFontTextView;
        this.descText = textView;
        this.imageView = duImageLoaderView;
    }

    /**
     * Returns the LinearLayout passed first to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
