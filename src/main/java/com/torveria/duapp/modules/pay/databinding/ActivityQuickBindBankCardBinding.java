/*
 * Binds the activity_quick_bind_bank_card layout, rooted in a ConstraintLayout, to typed fields
 * for two headers, an add-card view, a notice view, a placeholder, a divider, a bank list and a
 * toolbar. bind finds eight children by id and passes them to the constructor. The constructor
 * also stores three of them a second time under other field names, so twelve fields refer to nine
 * distinct objects.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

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

public final class ActivityQuickBindBankCardBinding implements ViewBinding {
    /**
     * recyclerView is the same RecyclerView object as bankList, so adapter, scroll or layout
     * changes made through one are seen through the other.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * proxyStatusBar holds the view with id dividerView, the same object as dividerView, typed as
     * a plain View.
     */
    @NonNull
    public final android.view.View proxyStatusBar;
    /**
     * addBankCardViewNew and addBankCardView are one QbAddBankCardViewNew instance, found under id
     * addBankCardView.
     */
    @NonNull
    public final QbAddBankCardViewNew addBankCardViewNew;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * headerNewView and headerView are different classes with separate ids, and both must be
     * present in the layout.
     */
    @NonNull
    public final FsAddBankCardHeaderNewView headerNewView;
    @NonNull
    public final FsAddBankCardHeaderView headerView;
    @NonNull
    public final QbAddBankCardViewNew addBankCardView;
    @NonNull
    public final FlipperNoticeView noticeView;
    /**
     * placeholderLayout is a PlaceholderLayout found below the root, not the root itself; getRoot
     * returns rootLayout.
     */
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView bankList;
    /**
     * Typed as the androidx appcompat Toolbar, so the view with id toolbar must be that class or a
     * subclass for bind's assignment to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes nine views, the root and the eight children, in the order bind passes them; the three
     * alias fields get no parameters of their own.
     */
    public ActivityQuickBindBankCardBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull FsAddBankCardHeaderNewView headerNewView,
                                            @NonNull FsAddBankCardHeaderView headerView,
                                            @NonNull QbAddBankCardViewNew addBankCardView,
                                            @NonNull FlipperNoticeView noticeView,
                                            @NonNull PlaceholderLayout placeholderLayout,
                                            @NonNull View dividerView,
                                            @NonNull RecyclerView bankList,
                                            @NonNull Toolbar toolbar) {
        // The same views under their layout ids' names, which QuickBindCardActivity reads.
        this.recyclerView = bankList;
        this.proxyStatusBar = dividerView;
        this.addBankCardViewNew = addBankCardView;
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

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityQuickBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuickBindBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_quick_bind_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuickBindBankCardBinding bind(@NonNull View rootView) {
        FsAddBankCardHeaderNewView headerNewView = ViewBindings.findChildViewById(rootView, R.id.headerNewView);
        if (headerNewView == null) throw new NullPointerException("Missing required view with ID: headerNewView");
        FsAddBankCardHeaderView headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: headerView");
        QbAddBankCardViewNew addBankCardView = ViewBindings.findChildViewById(rootView, R.id.addBankCardView);
        if (addBankCardView == null) throw new NullPointerException("Missing required view with ID: addBankCardView");
        FlipperNoticeView noticeView = ViewBindings.findChildViewById(rootView, R.id.noticeView);
        if (noticeView == null) throw new NullPointerException("Missing required view with ID: noticeView");
        PlaceholderLayout placeholderLayout = ViewBindings.findChildViewById(rootView, R.id.placeholderLayout);
        if (placeholderLayout == null) throw new NullPointerException("Missing required view with ID: placeholderLayout");
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        RecyclerView bankList = ViewBindings.findChildViewById(rootView, R.id.bankList);
        if (bankList == null) throw new NullPointerException("Missing required view with ID: bankList");
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: toolbar");
        // The cast requires the layout root to be a ConstraintLayout.
        return new ActivityQuickBindBankCardBinding((ConstraintLayout) rootView, headerNewView, headerView, addBankCardView, noticeView, placeholderLayout, dividerView, bankList, toolbar);
    }
}
