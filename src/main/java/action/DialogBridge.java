/*
 * Two dialog entry points with the same shape: an activity, a non-null title, body and two button
 * labels, and optional callbacks, a no-argument one for confirm and a one-argument Function1 for
 * cancel.
 */
package action;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DialogBridge {

    void showPrimaryDialog(@NotNull Activity activity, @NotNull String title, @NotNull String
            content, @NotNull String confirmLabel, @NotNull String cancelLabel, @Nullable Function0 onConfirm, @Nullable Function1 onCancel);

    void showSecondaryDialog(@NotNull Activity activity, @NotNull String title, @NotNull String
            content, @NotNull String confirmLabel, @NotNull String cancelLabel, @Nullable Function0 onConfirm, @Nullable Function1 onCancel);
}
