/*
 * Runs one of two follow-ups on an activity, chosen by kind. Kind 0 makes a
 * FeedDetailDragFloatingActivity set up its translucent window; any other kind shows the soft
 * keyboard for the search field of a BillSearchActivity. The activity passed in must be of the
 * class that the kind expects.
 */
package com.torveria.duapp.common.base.floating;

import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.modules.tcc.databinding.ActivityBillSearchBinding;
import com.torveria.duapp.modules.tcc.ui.BillSearchActivity;

import app.display.KeyboardUtils;

public final class FloatingActivityRunnable implements Runnable {
    /**
     * Selects the branch in run; only 0 has its own case, and every other value takes the
     * BillSearchActivity path.
     */
    public final int kind;
    public final BaseActivity activity;

    public FloatingActivityRunnable(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // If the activity is of the other class, the cast in the chosen branch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                FeedDetailDragFloatingActivity feedDetailDragFloatingActivity = (FeedDetailDragFloatingActivity) this.activity;
                int defaultFlag = FeedDetailDragFloatingActivity.DEFAULT_FLAG;
                feedDetailDragFloatingActivity.setupTranslucentWindow();
                return;
            default:
                BillSearchActivity billSearchActivity = (BillSearchActivity) this.activity;
                ActivityBillSearchBinding binding = billSearchActivity.binding;
                // binding must already be set when this runs, or reading etSearch throws
                // NullPointerException.
                KeyboardUtils.showKeyboard(binding.etSearch, billSearchActivity);
                return;
        }
    }
}
