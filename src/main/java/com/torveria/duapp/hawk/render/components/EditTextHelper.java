/*
 * Sets a HawkEditTextView's justification mode to 0, which Android defines as no justification.
 */
package com.torveria.duapp.hawk.render.components;

import com.torveria.duapp.hawk.render.view.edit.HawkEditTextView;

public final class EditTextHelper {
    public static void applyDefaultJustification(HawkEditTextView view) {
        view.setJustificationMode(0);
    }
}
