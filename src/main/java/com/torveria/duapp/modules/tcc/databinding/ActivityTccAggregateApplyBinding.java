package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the aggregate apply layout, including the agreement CheckBox. The fields are
 * fixed at construction.
 */
public final class ActivityTccAggregateApplyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    /**
     * Stores the views as given. No argument is checked for null here.
     */
    public ActivityTccAggregateApplyBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull TextView firstTextView, @NonNull CheckBox agreementCheckBox,
                                             @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView,
                                             @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.agreementCheckBox = agreementCheckBox;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
