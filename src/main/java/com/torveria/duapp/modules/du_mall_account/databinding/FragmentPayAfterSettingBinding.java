/*
 * Binds fragment_pay_after_setting: a ConstraintLayout whose bound child is a RecyclerView.
 * inflate builds it detached, attaches it to parent on request, and hands the root to bind, which
 * looks up the list and stores both views.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPayAfterSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentPayAfterSettingBinding(@NonNull ConstraintLayout rootLayout,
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
     * With attachToParent true, parent must be non-null. With false, the inflater uses parent only
     * to supply layout parameters for the root.
     */
    @NonNull
    public static FragmentPayAfterSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_pay_after_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_pay_after_setting's views (ids are the field names). */
    @NonNull
    public static FragmentPayAfterSettingBinding bind(@NonNull View rootView) {
        // rootView is cast to ConstraintLayout and the RecyclerView is found by id. A missing id
        // leaves recyclerView null.
        return new FragmentPayAfterSettingBinding((ConstraintLayout) rootView, (RecyclerView) rootView.findViewById(com.melnetec.seller.R.id.recyclerView));
    }
}
