package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Binds this dialog's views, including a nested title binding. All fields are final.
 */
public final class DialogCashierFinanceLoanRepayBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * This is a whole binding, not a view. Reach the title layout's views through it.
     */
    @NonNull
    public final LayoutPayDialogTitleBinding titleBinding;

    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final FontText amountText;

    @NonNull
    public final ShapeTextView repayButton;

    public DialogCashierFinanceLoanRepayBinding(
        @NonNull ShapeLinearLayout rootView,
        @NonNull LayoutPayDialogTitleBinding titleBinding,
        @NonNull RecyclerView listRecyclerView,
        @NonNull FontText amountText,
        @NonNull ShapeTextView repayButton
    ) {
        this.rootView = rootView;
        this.titleBinding = titleBinding;
        this.listRecyclerView = listRecyclerView;
        this.amountText = amountText;
        this.repayButton = repayButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
