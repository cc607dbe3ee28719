package dialogs;

/**
 * Dialog helper types shared by the app's dialog callbacks.
 */
public final class DialogHelper {
    /** A callback handed to a dialog's buttons. */
    public interface DialogCallback {
    }

    private DialogHelper() {
    }
}
