package com.torveria.duapp.modules.tcc.ui;

/**
 * One runnable for two deferred actions, chosen by kind.
 */
public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object t;

    public DelayedActionRunnable(Object obj, int i) {
        this.kind = i;
        this.t = obj;
    }

    @Override
    public final void run() {
        Object t = this.t;
        // Kind 0 expects a ChooseBankActivity in t; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                int i = ChooseBankActivity.DEFAULT_POS;
                ((ChooseBankActivity) t).fetchBanks(true);
                return;
            default:
                // Only kind 0 is built.
                return;
        }
    }
}
