package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a LinearLayout that holds the two date lists.
 */
public final class DialogOnDatePickerViewBinding implements ViewBinding {

    @NonNull
    public final RecyclerView endDateList;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView startDateList;

    /**
     * Both lists are RecyclerViews, so order decides the field: the first becomes startDateList,
     * the second endDateList.
     */
    public DialogOnDatePickerViewBinding(@NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
        this.rootLayout = linearLayout;
        this.startDateList = recyclerView;
        this.endDateList = recyclerView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
