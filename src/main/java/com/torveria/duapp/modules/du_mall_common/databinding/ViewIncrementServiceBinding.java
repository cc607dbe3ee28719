/*
 * Holds the views of a service section, a constraint-layout root with a list, an icon text and a
 * title, each set once by the constructor and then copied into an alias field. As a result the
 * list, icon and title each answer to two final names. There is no inflate or bind factory, so
 * callers find the views and pass them in.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ViewIncrementServiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView serviceList;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView titleText;

    /** The same views under the ids their users read. */
    @NonNull
    public final RecyclerView serviceRecyclerView;
    @NonNull
    public final DuIconsTextView tvServiceDesc;
    @NonNull
    public final TextView tvServiceName;

    public ViewIncrementServiceBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView serviceList, @NonNull DuIconsTextView iconText, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.serviceList = serviceList;
        this.iconText = iconText;
        this.titleText = titleText;
        // The aliases read the fields assigned above, so they must stay after those assignments;
        // since all the fields are final, the pairs can never drift apart.
        this.serviceRecyclerView = this.serviceList;
        this.tvServiceDesc = this.iconText;
        this.tvServiceName = this.titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
