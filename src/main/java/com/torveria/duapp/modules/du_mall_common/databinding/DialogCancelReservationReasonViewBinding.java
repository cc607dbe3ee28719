package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogCancelReservationReasonViewBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final RecyclerView reasonList;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final IconFontTextView helpIcon;

    /**
     * The parameter order puts helpIcon third, not last as in the field order. Both icons share
     * the IconFontTextView type, so swapped arguments still compile.
     */
    public DialogCancelReservationReasonViewBinding(@NonNull ShapeLinearLayout rootLayout,
                                                    @NonNull IconFontTextView closeIcon,
                                                    @NonNull IconFontTextView helpIcon,
                                                    @NonNull RecyclerView reasonList,
                                                    @NonNull ShapeTextView cancelButton,
                                                    @NonNull ShapeTextView confirmButton) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.reasonList = reasonList;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
