/*
 * Holds typed references to the views of a dialog layout rooted in a LinearLayout. These are two
 * ShapeTextView buttons, a divider view, a MultiTextView body and a TextView title, so callers can
 * reach them without looking views up.
 */
package com.torveria.duapp.common.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.MultiTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class CommonDialogProtocolBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeTextView btRefuse;

    @NonNull
    public final ShapeTextView btSure;

    @NonNull
    public final View line;

    @NonNull
    public final MultiTextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are stored strictly by position in field order, whatever their names. The second
     * argument, named confirmButton, becomes btRefuse, and the third, named cancelButton, becomes
     * btSure, so callers must pass the views in that order.
     */
    public CommonDialogProtocolBinding(@NonNull LinearLayout rootView,
                                       @NonNull ShapeTextView confirmButton,
                                       @NonNull ShapeTextView cancelButton,
                                       @NonNull View divider,
                                       @NonNull MultiTextView contentText,
                                       @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btRefuse = confirmButton;
        this.btSure = cancelButton;
        this.line = divider;
        this.tvContent = contentText;
        this.tvTitle = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
