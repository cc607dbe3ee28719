/*
 * Show listener that does nothing when the dialog appears.
 */
package com.torveria.duapp.common.helper.update;

import android.content.DialogInterface;

public final class NoOpShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface p1) {
    }
}
