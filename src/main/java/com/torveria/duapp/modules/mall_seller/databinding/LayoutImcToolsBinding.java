/*
 * Holds a root LinearLayout, a RecyclerView and a title TextView, with no inflate or bind method,
 * so whoever constructs it must supply the views.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutImcToolsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView toolsList;
    @NonNull
    public final TextView titleText;

    /**
     * Takes titleText before toolsList, which is the reverse of the field order.
     */
    public LayoutImcToolsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull RecyclerView toolsList) {
        this.rootView = rootView;
        this.toolsList = toolsList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
