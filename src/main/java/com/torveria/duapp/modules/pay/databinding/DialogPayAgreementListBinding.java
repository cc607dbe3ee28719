package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Holds this dialog's views as final fields, assigned once in the constructor.
 */
public final class DialogPayAgreementListBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final RecyclerView agreementRecyclerView;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView titleText;

    public DialogPayAgreementListBinding(
        @NonNull ShapeConstraintLayout rootView,
        @NonNull IconFontTextView closeIcon,
        @NonNull RecyclerView agreementRecyclerView,
        @NonNull ShapeTextView confirmButton,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.agreementRecyclerView = agreementRecyclerView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
