/*
 * Configuration callback that CompatDialog registers while it is attached; on each change it
 * reapplies the window settings, lets the screen container adjust to the new screen, then restores
 * padding and corners through applyStyle.
 */
package app.dialog;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.torveria.duapp.common.utils.compatscreen.CompatScreenContainerView;

import org.jetbrains.annotations.NotNull;

public final class DialogScreenConfigListener implements ComponentCallbacks {
    public final CompatDialog dialog;

    public DialogScreenConfigListener(CompatDialog compatDialog) {
        this.dialog = compatDialog;
    }

    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        this.dialog.configureWindow();
        CompatScreenContainerView screenContainer = this.dialog.screenContainer;
        if (screenContainer != null) {
            screenContainer.adjustLayoutForScreen();
        }
        // Runs last so the navigation bar height and corners are read again after the container
        // has adjusted.
        this.dialog.applyStyle();
    }

    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public final void onLowMemory() {
    }
}
