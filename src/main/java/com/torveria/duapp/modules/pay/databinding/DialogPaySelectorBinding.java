package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateView;

/**
 * Binds this dialog's views and three nested bindings. All thirteen fields are final.
 */
public final class DialogPaySelectorBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final MallCheckBoxView checkBox;

    /**
     * This is a nested binding. Its getRoot returns the ConstraintLayout it was built with, and
     * its views are read through it.
     */
    @NonNull
    public final DialogPollingPayResultBinding pollingBinding;

    @NonNull
    public final LinearLayout methodListLayout;

    @NonNull
    public final LayoutPayCashAmountBinding cashAmountBinding;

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

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    /**
     * Four arguments are LinearLayout and two are TextView. A swap among them compiles but binds
     * each field to the other's view.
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
        @NonNull TextView confirmText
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
