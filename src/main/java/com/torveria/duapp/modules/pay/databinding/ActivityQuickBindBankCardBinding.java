package com.torveria.duapp.modules.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FlipperNoticeView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAddBankCardHeaderNewView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAddBankCardHeaderView;
import com.torveria.duapp.modules.pay.view.quickbind.QbAddBankCardViewNew;

/**
 * Both header views are separate required fields, so any caller must supply both. The
 * PlaceholderLayout here is an ordinary field, and the root is the ConstraintLayout.
 */
public final class ActivityQuickBindBankCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FsAddBankCardHeaderNewView headerNewView;
    @NonNull
    public final FsAddBankCardHeaderView headerView;
    @NonNull
    public final QbAddBankCardViewNew addBankCardView;
    @NonNull
    public final FlipperNoticeView noticeView;
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView bankList;
    @NonNull
    public final Toolbar toolbar;

    public ActivityQuickBindBankCardBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull FsAddBankCardHeaderNewView headerNewView,
                                            @NonNull FsAddBankCardHeaderView headerView,
                                            @NonNull QbAddBankCardViewNew addBankCardView,
                                            @NonNull FlipperNoticeView noticeView,
                                            @NonNull PlaceholderLayout placeholderLayout,
                                            @NonNull View dividerView,
                                            @NonNull RecyclerView bankList,
                                            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.headerNewView = headerNewView;
        this.headerView = headerView;
        this.addBankCardView = addBankCardView;
        this.noticeView = noticeView;
        this.placeholderLayout = placeholderLayout;
        this.dividerView = dividerView;
        this.bankList = bankList;
        this.toolbar = toolbar;
    }

    /**
     * Returns rootLayout, not placeholderLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
