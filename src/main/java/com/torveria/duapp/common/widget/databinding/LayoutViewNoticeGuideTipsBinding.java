package com.torveria.duapp.common.widget.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_view_notice_guide_tips; the root is also the content layout.
 */
public final class LayoutViewNoticeGuideTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvRedirect;

    public LayoutViewNoticeGuideTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
                                            @NonNull TextView tvContent, @NonNull TextView tvRedirect) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tvContent = tvContent;
        this.tvRedirect = tvRedirect;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
