/*
 * Refreshes the adapter of RepaymentMinActivity when posted. Any exception from
 * notifyDataSetChanged is printed and swallowed, so it does not propagate to the thread running
 * this runnable.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

public final class NotifyDataSetChangedRunnable implements Runnable {
    public final RepaymentMinActivity activity;

    public NotifyDataSetChangedRunnable(RepaymentMinActivity repaymentMinActivity) {
        this.activity = repaymentMinActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RepaymentMinActivity repaymentMinActivity = this.activity;
        try {
            repaymentMinActivity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
