/*
 * Binds dialog_pay_selector, rooted in a ShapeLinearLayout, and composes three nested bindings:
 * DialogPollingPayResultBinding, LayoutPayCashAmountBinding and LayoutPayDialogTitleBinding. Each
 * is built from the included view found under its id. bind resolves the checkbox first, then the
 * includes, layouts and text views in a fixed order, throwing NullPointerException on the first
 * missing id. The polling include must meet DialogPollingPayResultBinding.bind's rules: a
 * ConstraintLayout root containing its six named children.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateView;

public final class DialogPaySelectorBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the root passed to bind, cast to ShapeLinearLayout.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final MallCheckBoxView checkBox;

    /**
     * Nested result binding whose root is the include with id pollingBinding, so its getRoot
     * returns that subtree rather than this dialog's root.
     */
    @NonNull
    public final DialogPollingPayResultBinding pollingBinding;

    @NonNull
    public final LinearLayout methodListLayout;

    /**
     * Nested binding built by LayoutPayCashAmountBinding.bind from the include with id
     * cashAmountBinding.
     */
    @NonNull
    public final LayoutPayCashAmountBinding cashAmountBinding;

    /**
     * Nested binding built by LayoutPayDialogTitleBinding.bind from the include with id
     * titleBinding.
     */
    @NonNull
    public final LayoutPayDialogTitleBinding titleBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final ScrollStateView scrollView;

    /**
     * Found by searching the whole dialog tree, which also holds the polling include, and that
     * include has its own titleText. findChildViewById returns the first match in child order, so
     * which view this refers to depends on where the includes sit in the layout.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;
    /**
     * Typed as plain View, so only View members are reachable without a cast.
     */
    @NonNull
    public final View expandLayout;

    /**
     * The three nested bindings are passed as bindings, not views; bind builds them before calling
     * this constructor.
     */
    public DialogPaySelectorBinding(
        @NonNull ShapeLinearLayout rootView,
        @NonNull MallCheckBoxView checkBox,
        @NonNull DialogPollingPayResultBinding pollingBinding,
        @NonNull LinearLayout methodListLayout,
        @NonNull LayoutPayCashAmountBinding cashAmountBinding,
        @NonNull LayoutPayDialogTitleBinding titleBinding,
        @NonNull LinearLayout contentLayout,
        @NonNull FrameLayout bottomFrame,
        @NonNull LinearLayout footerLayout,
        @NonNull LinearLayout cardLayout,
        @NonNull ScrollStateView scrollView,
        @NonNull TextView titleText,
        @NonNull TextView confirmText,
        @NonNull View expandLayout
    ) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.pollingBinding = pollingBinding;
        this.methodListLayout = methodListLayout;
        this.cashAmountBinding = cashAmountBinding;
        this.titleBinding = titleBinding;
        this.contentLayout = contentLayout;
        this.bottomFrame = bottomFrame;
        this.footerLayout = footerLayout;
        this.cardLayout = cardLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.expandLayout = expandLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added below only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_pay_selector, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaySelectorBinding bind(@NonNull View rootView) {
        MallCheckBoxView checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        if (checkBox == null) throw new NullPointerException("Missing required view with ID: checkBox");
        // The include is found as a plain View first, so a missing include is reported under its
        // own id before the nested bind checks the views inside it.
        View pollingBindingView = ViewBindings.findChildViewById(rootView, R.id.pollingBinding);
        if (pollingBindingView == null) throw new NullPointerException("Missing required view with ID: pollingBinding");
        // The nested bind searches only the included subtree and casts its root, so a wrong root
        // tag in that layout fails here.
        DialogPollingPayResultBinding pollingBinding = DialogPollingPayResultBinding.bind(pollingBindingView);
        LinearLayout methodListLayout = ViewBindings.findChildViewById(rootView, R.id.methodListLayout);
        if (methodListLayout == null) throw new NullPointerException("Missing required view with ID: methodListLayout");
        View cashAmountBindingView = ViewBindings.findChildViewById(rootView, R.id.cashAmountBinding);
        if (cashAmountBindingView == null) throw new NullPointerException("Missing required view with ID: cashAmountBinding");
        // Same pattern: look up the include, check it, then bind its inner views.
        LayoutPayCashAmountBinding cashAmountBinding = LayoutPayCashAmountBinding.bind(cashAmountBindingView);
        View titleBindingView = ViewBindings.findChildViewById(rootView, R.id.titleBinding);
        if (titleBindingView == null) throw new NullPointerException("Missing required view with ID: titleBinding");
        LayoutPayDialogTitleBinding titleBinding = LayoutPayDialogTitleBinding.bind(titleBindingView);
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, R.id.bottomFrame);
        if (bottomFrame == null) throw new NullPointerException("Missing required view with ID: bottomFrame");
        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
        if (footerLayout == null) throw new NullPointerException("Missing required view with ID: footerLayout");
        LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, R.id.cardLayout);
        if (cardLayout == null) throw new NullPointerException("Missing required view with ID: cardLayout");
        ScrollStateView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
        if (scrollView == null) throw new NullPointerException("Missing required view with ID: scrollView");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView confirmText = ViewBindings.findChildViewById(rootView, R.id.confirmText);
        if (confirmText == null) throw new NullPointerException("Missing required view with ID: confirmText");
        View expandLayout = ViewBindings.findChildViewById(rootView, R.id.expandLayout);
        if (expandLayout == null) throw new NullPointerException("Missing required view with ID: expandLayout");
        // Throws ClassCastException if the layout root is not a ShapeLinearLayout.
        return new DialogPaySelectorBinding((ShapeLinearLayout) rootView, checkBox, pollingBinding, methodListLayout, cashAmountBinding, titleBinding, contentLayout, bottomFrame, footerLayout, cardLayout, scrollView, titleText, confirmText, expandLayout);
    }
}
