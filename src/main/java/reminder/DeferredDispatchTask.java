/*
 * Runs one of three unrelated deferred actions chosen by kind, casting the two untyped fields to
 * what that kind expects. Kind 0 is the periodic tick scheduled by ImportMessagePoller: while a
 * user is logged in it queries for an import message and hands the reply to an
 * ImportMessageCallback. Kind 1 shows a keyboard popup over a dialog, and any other kind passes a
 * list to a download listener.
 */
package reminder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.activity.fix.PopupWindowWrapper;
import app.download2.DownloadProgressState;
import app.keyboard2.KeyboardPopup;
import app.router.ServiceLocator;

import com.torveria.duapp.libs.seller_homes.http.HomeFacade;
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailBaseDialog;

import java.util.List;

public final class DeferredDispatchTask implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public DeferredDispatchTask(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        Object secondary = this.secondary;

        switch (kind) {
            case 0: {
                if (ServiceLocator.getLoginModuleService().isLoggedIn()) {
                    // primary carries the interval the timer was started with, so the callback can
                    // tell whether the server asks for a different one.
                    HomeFacade.INSTANCE.queryImportMessage(new ImportMessageCallback((Long) primary, (ImportMessagePoller) secondary));
                }
                return;
            }
            case 1: {

                QsnDetailBaseDialog qsnDetailBaseDialog = (QsnDetailBaseDialog) primary;
                // A destroyed dialog is skipped, so the popup is not shown over a torn-down
                // screen.
                if (qsnDetailBaseDialog.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    KeyboardPopup popup = (KeyboardPopup) secondary;
                    if (!popup.isShowing()) {
                        // Only show once the anchor view is attached to a window
                        if (popup.rootView.getWindowToken() != null) {
                            popup.setBackgroundDrawable(new ColorDrawable(0));

                            PopupWindowWrapper.showPopupSafely(popup, (View) popup.rootView, 0, 0, 0);
                        }
                    }
                }
                return;
            }
            default: {
                ((DownloadProgressState) primary).listener.onSuccess((List) secondary);
                return;
            }
        }
    }
}
