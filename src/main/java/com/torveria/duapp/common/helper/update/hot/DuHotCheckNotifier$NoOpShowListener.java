package com.torveria.duapp.common.helper.update.hot;

import android.content.DialogInterface;

/**
 * Shown-event listener that does nothing.
 */
public final class DuHotCheckNotifier$NoOpShowListener implements DialogInterface.OnShowListener {
    DuHotCheckNotifier$NoOpShowListener() {
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Nothing to do when the dialog is shown.
    }
}
