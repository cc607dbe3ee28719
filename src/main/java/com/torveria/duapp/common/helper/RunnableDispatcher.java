package com.torveria.duapp.common.helper;

import basepicker.OptionsPicker;

public final class RunnableDispatcher implements Runnable {
    public final int type;
    public final Object target;

    public RunnableDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Type 0 submits the target Runnable to DuThreadPool. Any other type treats the target as
        // an OptionsPicker and removes its view.
        switch (this.type) {
            case 0:
                DuThreadPool.execute((Runnable) this.target);
                return;
            default:
                OptionsPicker optionsPicker = (OptionsPicker) this.target;
                // Once its root is off the decor view the picker counts as not showing, so it can
                // be shown again.
                optionsPicker.decorView.removeView(optionsPicker.rootView);
                return;
        }
    }
}
