package com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview;

import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.imebugfixer.ImeDelBugFixedEditText;

/**
 * The grid's backspace listener on its hidden input: ImeDelBugFixedEditText clears the last filled
 * cell of this$0 (the grid) when the keyboard sends a delete.
 */
public final class FsGridPasswordView$DelKeyEventListener implements ImeDelBugFixedEditText.OnDelKeyListener {
    public final FsGridPasswordView this$0;

    public FsGridPasswordView$DelKeyEventListener(FsGridPasswordView view) {
        this.this$0 = view;
    }
}
