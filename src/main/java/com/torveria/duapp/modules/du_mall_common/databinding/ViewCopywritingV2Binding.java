/*
 * Holds the three views of a copywriting row, a constraint-layout root with an icon-font text and
 * a marquee text, each set once through the constructor. The class has no inflate or bind factory,
 * so callers must look up the views themselves and pass them in.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView;

public final class ViewCopywritingV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final MarqueeTextView marqueeText;

    public ViewCopywritingV2Binding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView iconText, @NonNull MarqueeTextView marqueeText) {
        this.rootLayout = rootView;
        this.iconText = iconText;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
