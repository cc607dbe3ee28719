/*
 * Runnable that tells RepaymentMinActivity's adapter its data changed; any Exception thrown,
 * including one from a null adapter, is caught and only printed.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

public final class ScrollAfterInstallmentRunnable implements Runnable {
    public final RepaymentMinActivity activity;

    public ScrollAfterInstallmentRunnable(RepaymentMinActivity repaymentMinActivity) {
        this.activity = repaymentMinActivity;
    }

    @Override
    public final void run() {
        try {
            this.activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
