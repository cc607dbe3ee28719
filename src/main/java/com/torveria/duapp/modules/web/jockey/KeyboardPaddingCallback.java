package com.torveria.duapp.modules.web.jockey;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The keyboard watcher's callback for a web page: while the keyboard shows, the page's view gets
 * the keyboard's height as bottom padding, so the focused input stays above it; it goes back to 0
 * when the keyboard hides.
 */
public final class KeyboardPaddingCallback implements Function2<Boolean, Integer, Unit> {
    public final View view;

    public KeyboardPaddingCallback(View view) {
        this.view = view;
    }

    @Override
    public Unit invoke(Boolean visible, Integer keyboardHeight) {
        View view = this.view;
        if (view != null) {
            int bottom = Boolean.TRUE.equals(visible) && keyboardHeight != null ? keyboardHeight : 0;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        }
        return Unit.INSTANCE;
    }
}
