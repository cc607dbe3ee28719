/*
 * Customizes the bill date picker's layout once the picker hands over its view. Both buttons are
 * found by id, given the default typeface, and wired to listeners that call back into the owning
 * BillListFragment.
 */
package com.torveria.duapp.modules.tcc.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.extension.ViewExtensionKt;

import picker.PickerCustomLayoutListener;

public final class DatePickerViewListener implements PickerCustomLayoutListener {
    public final BillListFragment fragment;

    public DatePickerViewListener(BillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void customLayout(View view) {
        BillListFragment fragment = this.fragment;
        View btnSubmit = view.findViewById(R.id.btnSubmit);
        // The view is cast to Button, so the layout must hold a Button under btnSubmit; the same
        // holds for btnCancel below.
        TextView textView = (Button) btnSubmit;
        Typeface typeface = Typeface.DEFAULT;
        textView.setTypeface(typeface);
        ViewExtensionKt.setClickListener(btnSubmit, new BillDatePickerConfirmListener(fragment));
        View btnCancel = view.findViewById(R.id.btnCancel);
        ((Button) btnCancel).setTypeface(typeface);
        ViewExtensionKt.setClickListener(btnCancel, new BillDatePickerCancelListener(fragment));
    }
}
