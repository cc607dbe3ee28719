/*
 * Forwards the library's progress-bar show and hide requests to a Context that passes
 * SafetyUtil.isObjectSafe and implements ScEventListener.
 */
package app.adapter;

import android.content.Context;

import app.event2.ScEventListener;
import app.log2.AppLogger;
import app.safety.SafetyUtil;

import com.torveria.duapp.libs.fenriria.adapter.UiAdapter;

import org.jetbrains.annotations.Nullable;

public final class AppUiAdapter implements UiAdapter {
    @Override
    public final void hideProgressBar(@Nullable Context context) {
        // Any other context is ignored without logging, unlike showProgressBar.
        if (SafetyUtil.isObjectSafe(context) && (context instanceof ScEventListener)) {
            ((ScEventListener) context).onShow();
        }
    }

    @Override
    public final void showProgressBar(@Nullable Context context, @Nullable String str) {
        // Shared prefix for both failure messages below; a null str is appended as "null", e.g.
        // "showProgressBar null fail: unsafe".
        String str2 = "showProgressBar ";
        if (SafetyUtil.isObjectSafe(context)) {
            if (context instanceof ScEventListener) {
                // Listeners receive an empty string instead of null.
                if (str == null) {
                    str = "";
                }
                ((ScEventListener) context).onTitleChanged(str);
            } else {
                // Example: str "Loading" logs "showProgressBar Loading fail: not viewController".
                StringBuilder stringBuilder = new StringBuilder(str2);
                stringBuilder.append(str);
                stringBuilder.append(" fail: not viewController");
                AppLogger.info(stringBuilder.toString());
            }
        } else {
            StringBuilder stringBuilder2 = new StringBuilder(str2);
            stringBuilder2.append(str);
            stringBuilder2.append(" fail: unsafe");
            AppLogger.info(stringBuilder2.toString());
        }
    }
}
