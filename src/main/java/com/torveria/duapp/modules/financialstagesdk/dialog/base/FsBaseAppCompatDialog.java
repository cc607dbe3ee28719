/*
 * Dialog that sets a fixed window animation resource just before hiding, and on show either
 * records the window's animation attribute the first time or posts a DialogWindowAnimationRunnable
 * built with itself to the decor view.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class FsBaseAppCompatDialog extends AppCompatDialog {
    public static final int DEFAULT_STATE = 0;
    public int savedWindowAnimations = DEFAULT_STATE;

    public FsBaseAppCompatDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void hide() {
        if (getWindow() != null) {
            getWindow().setWindowAnimations(2131820906);
        }
        super.hide();
    }

    @Override
    public final void show() {
        super.show();
        if (getWindow() != null) {
            // A recorded value of zero cannot be told apart from none, so this branch repeats
            // while the attribute reads zero.
            if (savedWindowAnimations == DEFAULT_STATE) {
                savedWindowAnimations = getWindow().getAttributes().windowAnimations;
            } else {
                getWindow().getDecorView().post(new DialogWindowAnimationRunnable(this));
            }
        }
    }
}
