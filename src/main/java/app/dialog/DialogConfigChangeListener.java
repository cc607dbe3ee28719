/*
 * Configuration callback for PhotoPickerDialog that first calls the dialog's updateLayout and then
 * resets its content background. The dialog's useShadowBackground flag chooses between the shadow
 * drawable and a plain opaque white color.
 */
package app.dialog;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.torveria.duapp.R;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

import org.jetbrains.annotations.NotNull;

public final class DialogConfigChangeListener implements ComponentCallbacks {
    public final PhotoPickerDialog dialog;

    public DialogConfigChangeListener(PhotoPickerDialog photoPickerDialog) {
        this.dialog = photoPickerDialog;
    }

    @Override
    public final void onConfigurationChanged(@NotNull Configuration configuration) {
        this.dialog.updateLayout();
        if (this.dialog.useShadowBackground) {
            this.dialog.contentView.setBackground(ContextCompat.getDrawable(DuDCGlobal.getContext(), R.drawable.album_select_center_shadow));
        } else {
            // -1 is 0xFFFFFFFF, opaque white.
            this.dialog.contentView.setBackground(new ColorDrawable(-1));
        }
    }

    /**
     * Low-memory events are ignored.
     */
    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public final void onLowMemory() {
    }
}
