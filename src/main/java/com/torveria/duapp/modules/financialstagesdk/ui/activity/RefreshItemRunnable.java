/*
 * Posted work that refreshes one row of RepaymentMinActivity's adapter at the stored position; it
 * is skipped when the activity is no longer alive, so a late run does not touch a finished screen.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.extension.ViewAliveKt;

public final class RefreshItemRunnable implements Runnable {

    public final RepaymentMinActivity activity;
    public final int position;

    public RefreshItemRunnable(RepaymentMinActivity repaymentMinActivity, int position) {
        this.activity = repaymentMinActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (ViewAliveKt.isActivityAlive(this.activity)) {
            this.activity.adapter.notifyItemChanged(this.position);
        }
    }
}
