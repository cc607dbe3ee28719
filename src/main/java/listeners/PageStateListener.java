package listeners;

import androidx.annotation.NonNull;

import app.refresh2.RefreshContainer;

/**
 * Told when a DuSmartLayout loads its next page.
 */
public interface PageStateListener {
    void onShow(@NonNull RefreshContainer page);
}
