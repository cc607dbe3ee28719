package listeners;

import androidx.annotation.NonNull;

import app.refresh2.RefreshContainer;

/**
 * Told when the user pulls a DuSmartLayout down to refresh.
 */
public interface RefreshListener {
    void onDismiss(@NonNull RefreshContainer page);
}
