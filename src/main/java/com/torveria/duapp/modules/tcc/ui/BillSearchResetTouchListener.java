/*
 * Resets the bill search screen on touch. It shows the tip text again, hides the clear button, and
 * empties the adapter's results, notifying the adapter so the list redraws. It returns false, so
 * the touch is not consumed.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.modules.tcc.adapter.BillListAdapter;
import com.torveria.duapp.modules.tcc.databinding.ActivityBillSearchBinding;

public final class BillSearchResetTouchListener implements View.OnTouchListener {
    public final BillSearchActivity activity;

    public BillSearchResetTouchListener(BillSearchActivity billSearchActivity) {
        this.activity = billSearchActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // onTouch receives every motion event of a gesture, not just taps, so one touch with down,
        // move and up events runs this reset several times.
        BillSearchActivity billSearchActivity = this.activity;
        ActivityBillSearchBinding activityBillSearchBinding = billSearchActivity.binding;
        if (activityBillSearchBinding == null) {
            activityBillSearchBinding = null;
        }
        activityBillSearchBinding.tipTextView.setVisibility(0);
        ActivityBillSearchBinding activityBillSearchBinding2 = billSearchActivity.binding;
        if (activityBillSearchBinding2 == null) {
            activityBillSearchBinding2 = null;
        }
        activityBillSearchBinding2.clearImageView.setVisibility(8);
        BillListAdapter billListAdapter = billSearchActivity.adapter;
        billListAdapter.items.clear();
        // The notify call must follow the clear, or the list would keep showing rows the adapter
        // no longer holds.
        billListAdapter.notifyDataSetChanged();
        return false;
    }
}
