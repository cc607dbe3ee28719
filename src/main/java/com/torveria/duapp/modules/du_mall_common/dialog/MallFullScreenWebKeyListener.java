/*
 * Serves as a key listener for the full-screen web dialog, so the back key moves back through the
 * web page's history before the dialog handles it.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torveria.duapp.libs.web.compat.ICompatWebView;

public final class MallFullScreenWebKeyListener implements DialogInterface.OnKeyListener {
    public final MallFullScreenWebDialog dialog;

    public MallFullScreenWebKeyListener(MallFullScreenWebDialog mallFullScreenWebDialog) {
        this.dialog = mallFullScreenWebDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i2, KeyEvent keyEvent) {
        // A null webPage means no page is attached yet, so the key falls through to the dialog's
        // normal handling.
        ICompatWebView iCompatWebView = this.dialog.webPage;
        // The value 4 is KeyEvent.KEYCODE_BACK. Other keys, and a page with no history left,
        // return false and leave the default behaviour in place.
        if (iCompatWebView == null || i2 != 4 || !iCompatWebView.canGoBack()) {
            return false;
        }
        // Both the down and the up event are consumed, so the dialog never sees this back press,
        // but navigation happens only on the up event. One press therefore goes back exactly one
        // page.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            iCompatWebView.goBack();
        }
        return true;
    }
}
