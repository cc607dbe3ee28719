package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAliPasswordFreeUnSignReasonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View separatorView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final ConstraintLayout reasonListContainer;
    @NonNull
    public final RecyclerView reasonList;
    @NonNull
    public final TextView submitText;

    /**
     * rootLayout and reasonListContainer share the ConstraintLayout type, as do the TextViews
     * among themselves. Swapped arguments therefore still compile.
     */
    public ActivityAliPasswordFreeUnSignReasonBinding(@NonNull ConstraintLayout rootLayout,
                                                      @NonNull TextView titleText,
                                                      @NonNull TextView subtitleText,
                                                      @NonNull View separatorView,
                                                      @NonNull View emptyView,
                                                      @NonNull ConstraintLayout reasonListContainer,
                                                      @NonNull RecyclerView reasonList,
                                                      @NonNull TextView submitText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separatorView = separatorView;
        this.emptyView = emptyView;
        this.reasonListContainer = reasonListContainer;
        this.reasonList = reasonList;
        this.submitText = submitText;
    }

    /**
     * Returns rootLayout, never reasonListContainer.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
