/*
 * Binds activity_select_real_name_verify_way_v2, whose LinearLayout root holds a single
 * RecyclerView. inflate builds the layout detached, attaches it if asked, and passes the root to
 * bind, which finds the list by id and stores both views.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectRealNameVerifyWayV2Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivitySelectRealNameVerifyWayV2Binding(@NonNull LinearLayout rootLayout,
                                                    @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ActivitySelectRealNameVerifyWayV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_select_real_name_verify_way_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_select_real_name_verify_way_v2's views (ids are the field names). */
    @NonNull
    public static ActivitySelectRealNameVerifyWayV2Binding bind(@NonNull View rootView) {
        // findViewById returns null for an id that is not in the tree, and that null is stored as
        // recyclerView.
        return new ActivitySelectRealNameVerifyWayV2Binding((LinearLayout) rootView, (RecyclerView) rootView.findViewById(com.melnetec.seller.R.id.recyclerView));
    }
}
