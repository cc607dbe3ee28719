/*
 * Holds a LinearLayout root and an IconFontTextView, both received through the constructor, and
 * getRoot returns the root. There is no inflate or bind here, so callers must find both views
 * themselves and pass them non-null.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ActivityNoPickUpReceiptBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final IconFontTextView iconFontTextView;

    public ActivityNoPickUpReceiptBinding(@NonNull LinearLayout rootLayout,
            @NonNull IconFontTextView iconFontTextView) {
        this.rootLayout = rootLayout;
        this.iconFontTextView = iconFontTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
