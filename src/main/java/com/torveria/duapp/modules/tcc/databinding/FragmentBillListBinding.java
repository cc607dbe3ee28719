package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.pinnedHeader.PinnedHeaderRecyclerView;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

/**
 * Holds the bill list fragment's views. rootLayout and listContainer are both LinearLayout but are
 * distinct fields.
 */
public final class FragmentBillListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final PinnedHeaderRecyclerView recyclerView;
    @NonNull
    public final DuSmartLayout smartLayout;

    /**
     * Parameter order is not field order: footerText is second and headerText is last. Both are
     * TextView, so passing them swapped compiles and shows header text in the footer.
     */
    public FragmentBillListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView footerText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout listContainer,
            @NonNull PinnedHeaderRecyclerView recyclerView,
            @NonNull DuSmartLayout smartLayout,
            @NonNull TextView headerText
    ) {
        this.rootLayout = rootLayout;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
