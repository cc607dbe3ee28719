package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.MallTextViewCheckBox;

/**
 * Time cell. checkBox is a MallTextViewCheckBox, and container is a FrameLayout field apart from
 * rootLayout.
 */
public final class LayoutOnDatePickerTimeItemBinding implements ViewBinding {
    @NonNull
    public final MallTextViewCheckBox checkBox;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView timeText;

    /**
     * Root and container are both FrameLayouts. Keep the root first, or getRoot returns the inner
     * one.
     */
    public LayoutOnDatePickerTimeItemBinding(@NonNull FrameLayout rootLayout, @NonNull MallTextViewCheckBox checkBox, @NonNull FrameLayout container, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.container = container;
        this.timeText = timeText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
