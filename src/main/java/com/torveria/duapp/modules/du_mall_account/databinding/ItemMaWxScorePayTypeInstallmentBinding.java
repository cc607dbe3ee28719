/*
 * Binds the item_ma_wx_score_pay_type_installment layout, a ShapeFrameLayout root around one
 * TextView. inflate creates the layout without attaching it and adds it to the parent only when
 * attachToParent is true. It then hands the root to bind, which finds the label by id and calls
 * the constructor.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;

public final class ItemMaWxScorePayTypeInstallmentBinding implements ViewBinding {
    @NonNull
    public final ShapeFrameLayout rootView;

    @NonNull
    public final TextView label;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView tvTitle;

    public ItemMaWxScorePayTypeInstallmentBinding(@NonNull ShapeFrameLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
        // tvTitle copies the stored label reference, so setting text through either field changes
        // the same view.
        this.tvTitle = this.label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaWxScorePayTypeInstallmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_ma_wx_score_pay_type_installment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds item_ma_wx_score_pay_type_installment's views (ids are the field names). */
    @NonNull
    public static ItemMaWxScorePayTypeInstallmentBinding bind(@NonNull View rootView) {
        // Casting the root to ShapeFrameLayout throws ClassCastException if the layout's top
        // element has any other type.
        return new ItemMaWxScorePayTypeInstallmentBinding((ShapeFrameLayout) rootView, (TextView) rootView.findViewById(com.melnetec.seller.R.id.label));
    }
}
