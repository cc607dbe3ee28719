/*
 * Checks a class name and a function name for emptiness with TextUtils.isEmpty, which treats a
 * null and a zero-length string alike.
 */
package app.check;

import android.text.TextUtils;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ArgsCheck {

    @JvmStatic
    public static final void checkArguments(@NotNull String className, @NotNull String functionName) {
        if (!TextUtils.isEmpty(className)) {
            if (TextUtils.isEmpty(functionName)) {

            }
        }
    }

}
