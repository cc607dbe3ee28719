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
     * titleText comes before toolsList here, the opposite of the field order. Callers must pass
     * arguments in this signature's order.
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

    @androidx.annotation.NonNull
    public static LayoutImcToolsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcToolsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcToolsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View toolsListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolsList);
        if (toolsListView == null) throw new NullPointerException("Missing required view with ID: toolsList");
        return new LayoutImcToolsBinding((android.widget.LinearLayout) rootView, (android.widget.TextView) titleTextView, (androidx.recyclerview.widget.RecyclerView) toolsListView);
    }
}
