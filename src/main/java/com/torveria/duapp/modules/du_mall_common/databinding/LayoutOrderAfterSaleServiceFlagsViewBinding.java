/*
 * Binds a FlowLayout root holding a nested FlowLayout. inflate builds it from the layout resource,
 * bind finds the nested one by id, and getRoot returns the outer one.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;

public final class LayoutOrderAfterSaleServiceFlagsViewBinding implements ViewBinding {
    @NonNull
    public final FlowLayout flagsFlow;
    @NonNull
    public final FlowLayout rootFlow;

    public LayoutOrderAfterSaleServiceFlagsViewBinding(@NonNull FlowLayout rootFlow, @NonNull FlowLayout flagsFlow) {
        this.rootFlow = rootFlow;
        this.flagsFlow = flagsFlow;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFlow;
    }

    @NonNull
    public static LayoutOrderAfterSaleServiceFlagsViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses a null parent, so the root's layout params from the resource are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderAfterSaleServiceFlagsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. addView attaches it when attachToParent is true, so parent must
        // then be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_order_after_sale_service_flags_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderAfterSaleServiceFlagsViewBinding bind(@NonNull View rootView) {
        // The only lookup. Without flagsFlow in the layout, bind throws NullPointerException
        // naming that id.
        View flagsFlowView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flagsFlow);
        if (flagsFlowView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.flagsFlow));
        }
        // Both views are cast to FlowLayout, so flagsFlow and the root must be that class; the two
        // fields hold different objects.
        return new LayoutOrderAfterSaleServiceFlagsViewBinding((FlowLayout) rootView, (FlowLayout) flagsFlowView);
    }
}
