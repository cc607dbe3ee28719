/*
 * When run, scrolls the repayment-min page's list to its first pay-type item, and does nothing if
 * the activity is no longer alive.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepaymentMinBinding;
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinRepayMinPayTypeModel;

import java.util.Iterator;

public final class KeyboardShowRunnable implements Runnable {
    public final RepaymentMinActivity activity;

    public KeyboardShowRunnable(RepaymentMinActivity repaymentMinActivity) {
        this.activity = repaymentMinActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int requestCode = RepaymentMinActivity.requestCode;
        RepaymentMinActivity repaymentMinActivity = this.activity;
        // The alive check guards the adapter and binding reads in case the runnable runs after the
        // page is gone.
        if (ViewAliveKt.isActivityAlive(repaymentMinActivity)) {
            Iterator iterator = repaymentMinActivity.adapter.itemList().iterator();
            int position = 0;
            // Linear search for the first RepaymentMinRepayMinPayTypeModel. For items [header,
            // amount, payType] it stops with position 2; if no item matches, position is set to
            // -1.
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                } else if (iterator.next() instanceof RepaymentMinRepayMinPayTypeModel) {
                    break;
                } else {
                    position++;
                }
            }
            ActivityFsRepaymentMinBinding activityFsRepaymentMinBinding = repaymentMinActivity.binding;
            if (activityFsRepaymentMinBinding == null) {
                activityFsRepaymentMinBinding = null;
            }
            RecyclerView.LayoutManager layoutManager = activityFsRepaymentMinBinding.recyclerView.getLayoutManager();
            // Without a layout manager, no scroll is made.
            if (layoutManager != null) {
                layoutManager.scrollToPosition(position);
            }
        }
    }
}
