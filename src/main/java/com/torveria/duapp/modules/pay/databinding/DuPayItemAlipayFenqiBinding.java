/*
 * Binds a pay item whose LinearLayout root holds an installment view and a PayItemView. The static
 * inflate loads its layout without attaching it, looks up both children by id in order, and builds
 * the binding from them. The constructor can also wrap views obtained some other way. getRoot
 * returns the LinearLayout.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.view.CashierInstallmentView;
import com.torveria.duapp.modules.pay.view.PayItemView;

public final class DuPayItemAlipayFenqiBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CashierInstallmentView installmentView;
    @NonNull
    public final PayItemView methodHuabeiFenqiItem;

    public DuPayItemAlipayFenqiBinding(@NonNull LinearLayout rootView, @NonNull CashierInstallmentView installmentView, @NonNull PayItemView methodHuabeiFenqiItem) {
        this.rootView = rootView;
        this.installmentView = installmentView;
        this.methodHuabeiFenqiItem = methodHuabeiFenqiItem;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DuPayItemAlipayFenqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflates with attachToParent false, so parent only supplies layout params and the caller
        // must add getRoot() to a container itself.
        View rootView = inflater.inflate(R.layout.du_pay_item_alipay_fenqi, parent, false);
        // id is reassigned before each lookup, so after a failed lookup it still holds the id of
        // the view that was missing.
        int id = R.id.installmentView;
        CashierInstallmentView installmentView = (CashierInstallmentView) ViewBindings.findChildViewById(rootView, id);
        if (installmentView != null) {
            id = R.id.method_huabei_fenqi_item;
            PayItemView methodHuabeiFenqiItem = (PayItemView) ViewBindings.findChildViewById(rootView, id);
            if (methodHuabeiFenqiItem != null) {
                return new DuPayItemAlipayFenqiBinding((LinearLayout) rootView, installmentView, methodHuabeiFenqiItem);
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the failing id into its
        // full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
