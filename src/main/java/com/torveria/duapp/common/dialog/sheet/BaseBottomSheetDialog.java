/*
 * Extends the Material BottomSheetDialog so that hide also clears the window animation resource,
 * and any exception from that extra step is swallowed.
 */
package com.torveria.duapp.common.dialog.sheet;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomSheetDialog extends BottomSheetDialog {


    public BaseBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void hide() {
        super.hide();
        try {
            if (getWindow() != null) {
                View decorView = getWindow().getDecorView();
                if (decorView == null || !decorView.isAttachedToWindow()) {
                    return;
                }
                // Zero means no animation resource for later window transitions; this is skipped
                // when the decor view is detached.
                getWindow().setWindowAnimations(0);
            }
        } catch (Exception ignored) {

        }
    }
}
