package com.torveria.duapp.common.widget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of du_msgbox_layout_expand_text_view, merged into ExpandTextViewLayout, which builds it.
 */
public final class DuMsgboxLayoutExpandTextViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvExpand;

    public DuMsgboxLayoutExpandTextViewBinding(@NonNull View rootView, @NonNull TextView tvContent,
                                               @NonNull TextView tvExpand) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvExpand = tvExpand;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
