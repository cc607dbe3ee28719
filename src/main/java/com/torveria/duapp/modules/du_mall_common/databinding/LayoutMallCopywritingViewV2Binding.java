package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;

/**
 * Copywriting row: a LinearLayout root with an icon-font TextView and a MarqueeTextView.
 */
public final class LayoutMallCopywritingViewV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final MarqueeTextView marqueeText;

    /**
     * The fields are final and set once here, so the binding never points at different views
     * later.
     */
    public LayoutMallCopywritingViewV2Binding(@NonNull LinearLayout rootView,
            @NonNull IconFontTextView iconText, @NonNull MarqueeTextView marqueeText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
