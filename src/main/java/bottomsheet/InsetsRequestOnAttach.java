/*
 * Once its view is attached to a window, this listener removes itself and asks for window insets
 * to be dispatched again, so it acts only on the first attach.
 */
package bottomsheet;

import android.view.View;

import androidx.core.view.ViewCompat;

import org.jetbrains.annotations.NotNull;

public final class InsetsRequestOnAttach implements View.OnAttachStateChangeListener {
    
    @Override
    public final void onViewAttachedToWindow(@NotNull View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull View view) {}
    
}
