/*
 * Holds typed references to the normal common dialog's views. These are the RelativeLayout root
 * returned by getRoot, a close icon, confirm and cancel buttons, and title and content texts. The
 * constructor only stores the given views; no inflation or id lookup happens here.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogCommonNormalViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final IconFontTextView closeIcon;
    @NonNull
    public final ShapeTextView confirmButton;
    @NonNull
    public final ShapeTextView cancelButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView contentText;

    /**
     * The buttons share a type and so do the two texts, so argument order alone keeps confirm
     * apart from cancel and title apart from content.
     */
    public DialogCommonNormalViewBinding(@NonNull RelativeLayout rootView,
                                         @NonNull IconFontTextView iconView,
                                         @NonNull ShapeTextView confirmButton,
                                         @NonNull ShapeTextView cancelButton,
                                         @NonNull AppCompatTextView titleTextView,
                                         @NonNull AppCompatTextView contentTextView) {
        this.rootView = rootView;
        this.closeIcon = iconView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleTextView;
        this.contentText = contentTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
