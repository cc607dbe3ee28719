/*
 * A dialog dismiss listener that does nothing, for places that require a listener but need no
 * dismiss behaviour.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // nothing to do on dismiss
    }
}
