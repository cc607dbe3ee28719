package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Binding for the no-responsibility notice: a ShapeConstraintLayout root with one message text.
 */
public final class LayoutAppointNoResponsibilityViewBinding implements ViewBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * The root comes first here, although the fields declare messageText first. getRoot returns
     * this root.
     */
    public LayoutAppointNoResponsibilityViewBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
