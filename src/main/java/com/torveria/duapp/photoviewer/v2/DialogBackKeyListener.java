/*
 * Routes dialog key presses: the back key is forwarded to the page adapter's current controller,
 * if there is one, and the return value decides which keys the dialog consumes.
 */
package com.torveria.duapp.photoviewer.v2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final PhotoDialogFragmentV2 fragment;

    public DialogBackKeyListener(PhotoDialogFragmentV2 photoDialogFragmentV2) {
        this.fragment = photoDialogFragmentV2;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK, and 24 and 25 below are the volume up and down keys.
        if (i == 4) {
            PhotoDialogFragmentV2 photoDialogFragmentV2 = this.fragment;
            // The current controller can be null, in which case the back key is consumed with no
            // further action.
            PhotoPageController controller = photoDialogFragmentV2.getPageAdapter().currentController;
            if (controller != null) {
                controller.onBackPressed();
            }
        }
        // Volume keys pass through, every other key is consumed
        return i != 24 && i != 25;
    }
}
