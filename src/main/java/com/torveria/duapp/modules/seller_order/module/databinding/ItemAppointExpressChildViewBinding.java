package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class ItemAppointExpressChildViewBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;
    @NonNull
    public final MallCheckBoxView mallCheckBoxView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final FontText fontText;
    @NonNull
    public final View view;

    /**
     * The font text is passed before the fourth text view, though the fields declare
     * fourthTextView first. Four TextView parameters plus a bare View mean misordered arguments
     * still compile, and each lands in the field matching its position in this list.
     */
    public ItemAppointExpressChildViewBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull MallCheckBoxView mallCheckBoxView, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
            @NonNull FontText fontText, @NonNull TextView fourthTextView, @NonNull View view) {
        this.rootLayout = rootLayout;
        this.mallCheckBoxView = mallCheckBoxView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fontText = fontText;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
