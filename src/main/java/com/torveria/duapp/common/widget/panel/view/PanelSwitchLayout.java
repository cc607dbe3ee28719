package com.torveria.duapp.common.widget.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import ui.input.InputViewHost;

/**
 * Switches the area under an input between the soft keyboard and the panels (emoji, more...) that
 * it holds as children: panel ids are the children's view ids, {@link #PANEL_KEYBOARD} is the
 * keyboard and {@link #PANEL_NONE} shows neither.
 */
public class PanelSwitchLayout extends FrameLayout {
    public static final int PANEL_NONE = -1;
    public static final int PANEL_KEYBOARD = 0;

    /** What is shown now: a panel's view id, the keyboard or none. */
    public int panelId = PANEL_NONE;

    /** The input that the keyboard serves; set by the screen that hosts this layout. */
    public InputViewHost inputViewHost;

    public PanelSwitchLayout(Context context) {
        super(context);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True for a panel id: neither the keyboard nor none. */
    public static boolean isPanelState(int panelId) {
        return panelId != PANEL_NONE && panelId != PANEL_KEYBOARD;
    }

    /**
     * Shows the given panel (or the keyboard, or none): the child with that id shows, the others
     * hide, and the keyboard opens only for {@link #PANEL_KEYBOARD}. Returns false when it is
     * shown already.
     */
    public static boolean checkoutPanel(PanelSwitchLayout layout, int panelId) {
        if (layout.panelId == panelId) {
            return false;
        }
        layout.panelId = panelId;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setVisibility(isPanelState(panelId) && child.getId() == panelId ? View.VISIBLE : View.GONE);
        }
        EditText input = layout.inputViewHost == null ? null : layout.inputViewHost.getInputActionImpl().findEditText();
        if (input != null) {
            InputMethodManager imm = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (panelId == PANEL_KEYBOARD) {
                input.requestFocus();
                imm.showSoftInput(input, 0);
            } else {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }
        return true;
    }

    /**
     * The input was clicked or focused: the keyboard takes the panel's place. flags is the
     * callers' argument mask (3: every argument left at its default).
     */
    public static void switchPanel(PanelSwitchLayout layout, int flags) {
        checkoutPanel(layout, PANEL_KEYBOARD);
    }
}
