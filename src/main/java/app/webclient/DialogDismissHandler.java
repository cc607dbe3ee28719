/*
 * Handles a dialog's single-button click by recording a click event with fixed identifiers and
 * then dismissing that dialog.
 */
package app.webclient;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.libs.web.view.BaseWebView;

import tracking.DataStatistics;

public final class DialogDismissHandler implements BaseWebView.DialogCallback, MaterialDialog.SingleButtonCallback {

    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        DataStatistics.trackClick("300105", "1", null);
        dialog.dismiss();
    }
}
