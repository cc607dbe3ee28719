/*
 * Window-insets listener for a QsnDetailBaseDialog. Each dispatch logs the bottom insets. While
 * the dialog has a view, it passes the stable bottom inset to setBottomOffset and also uses it as
 * the bottom margin of the binding's content layout. The insets are returned unchanged.
 */
package com.torveria.duapp.libs.videoplayer;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.log2.AppLogger;

import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.qsn_common.databinding.DialogQsnQuestionDetailBinding;
import com.torveria.duapp.modules.qsn_common.ui.QsnDetailBaseDialog;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Object target;

    public InsetsListener(Object obj) {
        this.target = obj;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        String message = "OnApplyWindowInsetsListener: systemWindowInsetBottom:" + windowInsetsCompat.getSystemWindowInsetBottom()
                + ", stableInsetBottom:" + windowInsetsCompat.getStableInsetBottom() + ",";
        AppLogger.tag("QsnLogger").error(message);
        // The target must be a QsnDetailBaseDialog, or the cast throws.
        QsnDetailBaseDialog dialog = (QsnDetailBaseDialog) this.target;
        // Insets can arrive while the dialog has no view; then the offset and binding are left
        // alone and only the log line is written.
        if (dialog.getView() != null) {
            dialog.setBottomOffset(windowInsetsCompat.getStableInsetBottom());
            DialogQsnQuestionDetailBinding binding = dialog.binding;
            // only the bottom value is passed, the others keep their defaults
            ViewExtensionsKt.setMargins(binding.contentLayout, null, null, null, windowInsetsCompat.getStableInsetBottom(), null, null, null, null, null, null);
        }
        return windowInsetsCompat;
    }
}
