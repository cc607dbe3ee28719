/*
 * Binds dialog_cashier_finance_loan_repay, rooted in a ShapeLinearLayout. bind first finds the
 * included view under id titleBinding and passes it to LayoutPayDialogTitleBinding.bind, so the
 * nested binding exists before the outer one is built. It then resolves seven more children by id,
 * throwing NullPointerException on any miss. Both inflate overloads end in bind.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogCashierFinanceLoanRepayBinding implements ViewBinding {

    /**
     * A FontText bound under id tvAmount, separate from amountText; writing to one does not change
     * the other.
     */
    @NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvAmount;
    /**
     * A plain View under its own id, distinct from the include held by titleBinding; no nested
     * binding is created for it.
     */
    @NonNull
    public final android.view.View layoutPayDialogTitleInclude;
    /**
     * Typed as plain View even though repayButton is a ShapeTextView; the two are different views.
     */
    @NonNull
    public final android.view.View tvConfirm;
    /**
     * A second list, separate from listRecyclerView, looked up under id recycleView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Nested binding for the included title layout; its root is the child with id titleBinding,
     * and its own fields point inside that subtree.
     */
    @NonNull
    public final LayoutPayDialogTitleBinding titleBinding;

    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final FontText amountText;

    @NonNull
    public final ShapeTextView repayButton;

    /**
     * Takes the root, the nested title binding and three views, followed by the four
     * short-prefixed views, in the same order bind passes them.
     */
    public DialogCashierFinanceLoanRepayBinding(
        @NonNull ShapeLinearLayout rootView,
        @NonNull LayoutPayDialogTitleBinding titleBinding,
        @NonNull RecyclerView listRecyclerView,
        @NonNull FontText amountText,
        @NonNull ShapeTextView repayButton, @NonNull com.torveria.duapp.common.widget.font.FontText tvAmount, @NonNull android.view.View layoutPayDialogTitleInclude, @NonNull android.view.View tvConfirm, @NonNull androidx.recyclerview.widget.RecyclerView recycleView) {
        this.tvAmount = tvAmount;
        this.layoutPayDialogTitleInclude = layoutPayDialogTitleInclude;
        this.tvConfirm = tvConfirm;
        this.recycleView = recycleView;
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

    @NonNull
    public static DialogCashierFinanceLoanRepayBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCashierFinanceLoanRepayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added below only if asked, and
        // bind receives the layout root in both cases.
        View root = inflater.inflate(R.layout.dialog_cashier_finance_loan_repay, parent, false);
        // A true value with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCashierFinanceLoanRepayBinding bind(@NonNull View rootView) {
        // The include is found as a plain View first, so a missing include is reported under id
        // titleBinding before the nested bind runs.
        View titleBindingView = ViewBindings.findChildViewById(rootView, R.id.titleBinding);
        if (titleBindingView == null) throw new NullPointerException("Missing required view with ID: titleBinding");
        // The nested bind receives only the include root, so its lookups search inside the title
        // layout, not the whole dialog.
        LayoutPayDialogTitleBinding titleBinding = LayoutPayDialogTitleBinding.bind(titleBindingView);
        RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, R.id.listRecyclerView);
        if (listRecyclerView == null) throw new NullPointerException("Missing required view with ID: listRecyclerView");
        FontText amountText = ViewBindings.findChildViewById(rootView, R.id.amountText);
        if (amountText == null) throw new NullPointerException("Missing required view with ID: amountText");
        ShapeTextView repayButton = ViewBindings.findChildViewById(rootView, R.id.repayButton);
        if (repayButton == null) throw new NullPointerException("Missing required view with ID: repayButton");
        com.torveria.duapp.common.widget.font.FontText tvAmount = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
        if (tvAmount == null) throw new NullPointerException("Missing required view with ID: tvAmount");
        android.view.View layoutPayDialogTitleInclude = ViewBindings.findChildViewById(rootView, R.id.layoutPayDialogTitleInclude);
        if (layoutPayDialogTitleInclude == null) throw new NullPointerException("Missing required view with ID: layoutPayDialogTitleInclude");
        android.view.View tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
        if (tvConfirm == null) throw new NullPointerException("Missing required view with ID: tvConfirm");
        androidx.recyclerview.widget.RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
        if (recycleView == null) throw new NullPointerException("Missing required view with ID: recycleView");
        // Throws ClassCastException if the layout root is not a ShapeLinearLayout.
        return new DialogCashierFinanceLoanRepayBinding((ShapeLinearLayout) rootView, titleBinding, listRecyclerView, amountText, repayButton, tvAmount, layoutPayDialogTitleInclude, tvConfirm, recycleView);
    }
}
