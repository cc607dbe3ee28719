package edgeaiutil;

import com.torveria.duapp.libs.zenreTia.exception.ZenreTiaException;

import org.jetbrains.annotations.NotNull;

/**
 * Names the kind of an on-device model engine error for reports.
 */
public final class ZenreTiaErrors {
    private ZenreTiaErrors() {
    }

    /** The exception's own errorType, or its class name when it sets none. */
    @NotNull
    public static String errorType(@NotNull ZenreTiaException throwable) {
        String errorType = throwable.getErrorType();
        return errorType != null ? errorType : throwable.getClass().getSimpleName();
    }
}
