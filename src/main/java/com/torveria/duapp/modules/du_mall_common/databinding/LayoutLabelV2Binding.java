package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Label binding with a plain View root and two TextViews, label and sub-label.
 */
public final class LayoutLabelV2Binding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView subLabelText;

    /**
     * Both texts are TextView, so the compiler does not check their order; labelText comes first.
     */
    public LayoutLabelV2Binding(@NonNull View rootView, @NonNull TextView labelText, @NonNull TextView subLabelText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.subLabelText = subLabelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
